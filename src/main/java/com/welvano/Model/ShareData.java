package com.welvano.Model;

/**
 * What to share for a technician, shop or project: link, title, text and logo.
 */
public class ShareData {

    /**
     * Has no initializer and no setter, so it stays null unless the reply fills it; check it
     * before reading the share fields.
     */
    private ResultObjBean resultObj;

    public ResultObjBean getResultObj() {
        return resultObj;
    }

    public static class ResultObjBean {

        private String logo;
        private String spreadUrl;
        private String title;
        private String content;

        public String getLogo() {
            return logo;
        }

        public String getSpreadUrl() {
            return spreadUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
