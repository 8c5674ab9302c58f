/*
 * Holds a list of posted needs, each described by eight string fields that include the need text,
 * a comma-joined picture list and a comma-joined industry list. The outer class only wraps the
 * list in resultObj. Each ResultObjBean exposes getters only, and nothing in either class assigns
 * a field.
 */
package com.welvano.Model;

import java.util.List;

/**
 * Published needs of an industry.
 */
public class HangYeM {

    private List<ResultObjBean> resultObj;

    public List<ResultObjBean> getResultObj() {
        return resultObj;
    }

    public static class ResultObjBean {

        private String orderid;
        private String nickname;
        private String headimg;
        private String createDate;
        private String destance;
        private String ordertext;
        /**
         * Picture URLs joined with commas.
         */
        private String orderpicutre;
        /**
         * Industry names joined with commas.
         */
        private String industryname;

        public String getOrderid() {
            return orderid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeadimg() {
            return headimg;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getDestance() {
            return destance;
        }

        public String getOrdertext() {
            return ordertext;
        }

        /**
         * Returns the joined string as held, without splitting it. A caller that needs single
         * picture URLs must split it on commas itself.
         */
        public String getOrderpicutre() {
            return orderpicutre;
        }

        public String getIndustryname() {
            return industryname;
        }
    }
}
