package com.welvano.Model;

import java.util.List;

/**
 * Answer of the "keywords" request: a list of titled texts (service phone, agreements, FAQ...).
 */
public class AboutUsM {

    /**
     * Only getters exist, so the values come solely from the parsed answer. The list stays null
     * when the answer has none.
     */
    private List<ResultObjBean> resultObj;

    public List<ResultObjBean> getResultObj() {
        return resultObj;
    }

    public static class ResultObjBean {

        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
