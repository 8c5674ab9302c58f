package com.welvano.Model;

/**
 * Reply of an image upload: the stored file URL(s).
 */
public class UpLoadHeadImgM {

    private ResultObjBean resultObj;

    public ResultObjBean getResultObj() {
        return resultObj;
    }

    public static class ResultObjBean {

        /**
         * A single string even when several files were stored; a caller needing each URL must
         * split it.
         */
        private String urls;

        public String getUrls() {
            return urls;
        }
    }
}
