package com.welvano.Model;

/**
 * Insurance screen: the picture URL to show.
 */
public class BaoxianM {

    /**
     * The payload is the URL string itself, not an object.
     */
    private String resultObj;

    public String getResultObj() {
        return resultObj;
    }
}
