/*
 * Holds one period's agent counts in a single nested object: countusers, countjishs and
 * countorders. All three arrive as strings and must be parsed before any arithmetic.
 */
package com.welvano.Model;

/**
 * Agent statistics for one period: new users, technicians and orders.
 */
public class AgentM {

    private ResultObjBean resultObj;

    public ResultObjBean getResultObj() {
        return resultObj;
    }

    public static class ResultObjBean {

        private String countusers;
        private String countjishs;
        private String countorders;

        public String getCountusers() {
            return countusers;
        }

        public String getCountjishs() {
            return countjishs;
        }

        public String getCountorders() {
            return countorders;
        }
    }
}
