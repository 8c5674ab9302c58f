package com.welvano.Model;

/**
 * Answer of a complaint/appeal submission.
 */
public class AppealM {

    /**
     * Only the message is mapped; other fields of the answer are dropped.
     */
    private String message;

    public String getMessage() {
        return message;
    }
}
