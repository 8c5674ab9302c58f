/*
 * Holds the reply of a lookup by phone number: a result code, a message, and a nested object whose
 * loginid identifies the user found.
 */
package com.welvano.Model;

/**
 * User found by phone number.
 */
public class ByPhoneGetMsgD {

    private String resultCode;
    private String message;
    private ResultObjBean resultObj;

    public String getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Null when nothing fills it, so check it before reading loginid.
     */
    public ResultObjBean getResultObj() {
        return resultObj;
    }

    public static class ResultObjBean {

        private String loginid;

        public String getLoginid() {
            return loginid;
        }
    }
}
