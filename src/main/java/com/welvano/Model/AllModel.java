package com.welvano.Model;

/**
 * Plain answer envelope used where only the result code and message matter.
 */
public class AllModel {

    private String resultCode;
    private String message;
    /**
     * Kept as whatever JSON value the server sends (string, boolean, object...).
     */
    private Object resultObj;

    public String getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }

    /**
     * The payload as text, e.g. "false" for the unpaid answer of the payment check; null when
     * absent.
     */
    public String getResultObj() {
        // Null is checked first so that an absent payload gives null, not the text "null" that
        // String.valueOf(null) returns.
        return resultObj == null ? null : String.valueOf(resultObj);
    }
}
