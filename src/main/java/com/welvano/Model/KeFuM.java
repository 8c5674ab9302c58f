/*
 * Holds customer service entries as a list of title and text pairs, with the server's resultCode
 * beside them. All values are strings read through getters.
 */
package com.welvano.Model;

import java.util.List;

/**
 * Customer service entries (title and text).
 */
public class KeFuM {

    private String resultCode;
    private List<ResultObjBean> resultObj;

    public String getResultCode() {
        return resultCode;
    }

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
