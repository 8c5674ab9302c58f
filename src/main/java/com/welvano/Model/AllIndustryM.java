/*
 * Holds the industry list reply: a result code plus a list of entries, each giving an id, a name,
 * a logo and an industrytype string.
 */
package com.welvano.Model;

import java.util.List;

/**
 * All industries, shown as the home category grid.
 */
public class AllIndustryM {

    private String resultCode;
    /**
     * Null when nothing fills it; getResultObj returns this list itself, so changes made through
     * it change this object.
     */
    private List<ResultObjBean> resultObj;

    public String getResultCode() {
        return resultCode;
    }

    public List<ResultObjBean> getResultObj() {
        return resultObj;
    }

    public static class ResultObjBean {

        private String id;
        private String name;
        private String logo;
        private String industrytype;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public String getIndustrytype() {
            return industrytype;
        }
    }
}
