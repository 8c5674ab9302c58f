package com.welvano.Model;

/**
 * Answer of a password change.
 */
public class ChangePwdM {

    /**
     * Only the message is mapped; other fields of the answer are dropped.
     */
    private String message;

    public String getMessage() {
        return message;
    }
}
