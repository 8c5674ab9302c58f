/*
 * Holds an income-record reply: a result code and a read-only list of records. Each record carries
 * amounts split into goodsmoney, addclockmoney, roadmoney and shareamount, order and project
 * identifiers, jishiname and jishiphone, and an optional coupon that reuses CouponM's bean. All
 * amounts are strings, so totals need parsing.
 */
package com.welvano.Model;

import java.util.List;

/**
 * Income records of a technician or agent; discount is the coupon used on the order, if any.
 */
public class ShouRuM {

    private String resultCode;
    private List<ResultObjBean> resultObj;

    public String getResultCode() {
        return resultCode;
    }

    public List<ResultObjBean> getResultObj() {
        return resultObj;
    }

    public static class ResultObjBean {

        private String id;
        /**
         * type and transtype are two separate codes, both kept as strings.
         */
        private String type;
        private String transtype;
        private String price;
        private String create_date;
        private String orderno;
        private String projectname;
        /**
         * Each money part is its own string; a sum such as "50.00" + "10.00" + "5.00" = 65.00
         * needs every part parsed.
         */
        private String goodsmoney;
        private String addclockmoney;
        private String roadmoney;
        private String shareamount;
        /**
         * Shares CouponM.ResultObjBean, so any change to that bean alters the shape of this record
         * too; it may be null when no coupon applies.
         */
        private CouponM.ResultObjBean discount;
        private String jishiname;
        private String projectprice;
        private String jishiphone;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getTranstype() {
            return transtype;
        }

        public String getPrice() {
            return price;
        }

        public String getCreate_date() {
            return create_date;
        }

        public String getOrderno() {
            return orderno;
        }

        public String getProjectname() {
            return projectname;
        }

        public String getGoodsmoney() {
            return goodsmoney;
        }

        public String getAddclockmoney() {
            return addclockmoney;
        }

        public String getRoadmoney() {
            return roadmoney;
        }

        public String getShareamount() {
            return shareamount;
        }

        public CouponM.ResultObjBean getDiscount() {
            return discount;
        }

        public String getJishiname() {
            return jishiname;
        }

        public String getProjectprice() {
            return projectprice;
        }

        public String getJishiphone() {
            return jishiphone;
        }
    }
}
