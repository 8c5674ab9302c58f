package com.welvano.Model;

/**
 * Result of grabbing a red packet: code 200 means got it (redMoney), otherwise notice says why.
 */
public class RobRedBagData {

    private ResultObjBean resultObj;

    public ResultObjBean getResultObj() {
        return resultObj;
    }

    public static class ResultObjBean {

        /**
         * A String, so compare it with "200", not with the number 200.
         */
        private String code;
        /**
         * Also a String. Parse it before any arithmetic.
         */
        private String redMoney;
        private String notice;

        public String getCode() {
            return code;
        }

        public String getRedMoney() {
            return redMoney;
        }

        public String getNotice() {
            return notice;
        }
    }
}
