package com.welvano.Model;

/**
 * Reply of the IM account registration: the IM token.
 */
public class RegisterYiYun {

    private String resultCode;
    private ResultObjBean resultObj;

    public String getResultCode() {
        return resultCode;
    }

    public ResultObjBean getResultObj() {
        return resultObj;
    }

    public static class ResultObjBean {

        /**
         * The IM token. It is null when the response has none, so check it before use.
         */
        private String token;

        public String getToken() {
            return token;
        }
    }
}
