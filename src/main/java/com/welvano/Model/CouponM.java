package com.welvano.Model;

import java.io.Serializable;
import java.util.List;

/**
 * Coupons: the coupon center, the user's coupons and those an order can use.
 */
public class CouponM {

    private String resultCode;
    private List<ResultObjBean> resultObj;

    public String getResultCode() {
        return resultCode;
    }

    public List<ResultObjBean> getResultObj() {
        return resultObj;
    }

    /**
     * One coupon; passed back to the order screen as a Serializable extra.
     */
    public static class ResultObjBean implements Serializable {

        private String id;
        private String name;
        /**
         * money and end_time are text as sent; parse them before comparing amounts or dates.
         */
        private String money;
        private String end_time;
        private String remarks;
        /**
         * 0 for any technician; otherwise only for the technician named by nickname.
         */
        private int category;
        private String nickname;
        private String jsloginid;
        /**
         * "1" once the user has taken the coupon.
         */
        private String del_flag;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getMoney() {
            return money;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getRemarks() {
            return remarks;
        }

        /**
         * An int, so an absent category reads as 0, the same as any technician.
         */
        public int getCategory() {
            return category;
        }

        public String getNickname() {
            return nickname;
        }

        public String getJsloginid() {
            return jsloginid;
        }

        public String getDel_flag() {
            return del_flag;
        }

        /**
         * The only setter, so a coupon can be marked as taken in place without reloading the list.
         */
        public void setDel_flag(String del_flag) {
            this.del_flag = del_flag;
        }
    }
}
