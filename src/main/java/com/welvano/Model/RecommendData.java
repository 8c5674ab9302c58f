/*
 * Holds a spread code and its url, both read-only strings inside resultObj.
 */
package com.welvano.Model;

public class RecommendData {

    private ResultObjBean resultObj;

    public ResultObjBean getResultObj() {
        return resultObj;
    }

    public static class ResultObjBean {

        private String spreadCode;
        private String spreadUrl;

        public String getSpreadCode() {
            return spreadCode;
        }

        public String getSpreadUrl() {
            return spreadUrl;
        }
    }
}
