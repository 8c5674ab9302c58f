package com.welvano.Model;

/**
 * Answer of a skill/major certification submission.
 */
public class IdentifyMajorM {

    /**
     * Only the message is kept. No result code is mapped, so success can't be told from this
     * object alone.
     */
    private String message;

    public String getMessage() {
        return message;
    }
}
