package com.welvano.Model;

/**
 * Links to the terms of service and the privacy policy.
 */
public class FuWuData {

    private ResultObjBean resultObj;

    public ResultObjBean getResultObj() {
        return resultObj;
    }

    /**
     * Both links are kept as sent; either is null if the answer omits it.
     */
    public static class ResultObjBean {

        private String serviceClauseUrl;
        private String privacyUrl;

        public String getServiceClauseUrl() {
            return serviceClauseUrl;
        }

        public String getPrivacyUrl() {
            return privacyUrl;
        }
    }
}
