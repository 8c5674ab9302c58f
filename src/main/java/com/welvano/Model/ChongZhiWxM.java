/*
 * Holds, inside one nested object, the six values WeChat Pay's app payment request needs: appid,
 * partnerid, prepayid, noncestr, timestamp and sign, all as strings.
 */
package com.welvano.Model;

/**
 * WeChat Pay order parameters answered by the pay requests.
 */
public class ChongZhiWxM {

    private ResultObjBean resultObj;

    public ResultObjBean getResultObj() {
        return resultObj;
    }

    public static class ResultObjBean {

        private String appid;
        private String noncestr;
        private String partnerid;
        private String prepayid;
        private String timestamp;
        /**
         * Signature computed over the other values. Pass all of them to the payment request
         * unchanged, because altering any one makes the signature fail to match.
         */
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
