/*
 * Wraps a technician's certification state as a single string, ridestatus, inside resultObj;
 * either level may be null when read.
 */
package com.welvano.Model;

/**
 * The technician's certification state.
 */
public class JishiAuthM {

    private ResultObjBean resultObj;

    public ResultObjBean getResultObj() {
        return resultObj;
    }

    public static class ResultObjBean {

        private String ridestatus;

        public String getRidestatus() {
            return ridestatus;
        }
    }
}
