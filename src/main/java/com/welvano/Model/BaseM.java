package com.welvano.Model;

/**
 * Answer envelope whose message carries the text to show.
 */
public class BaseM {

    /**
     * The result code is text; compare it as a string.
     */
    private String resultCode;
    private String message;

    public String getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }
}
