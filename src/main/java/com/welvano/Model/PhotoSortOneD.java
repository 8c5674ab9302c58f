/*
 * Wraps the list of images, each with an id and a url, that one album type returns. Every field
 * has a getter only.
 */
package com.welvano.Model;

import java.util.ArrayList;
import java.util.List;

/**
 * The images of one shop album type.
 */
public class PhotoSortOneD {

    private ResultObjBean resultObj;

    public ResultObjBean getResultObj() {
        return resultObj;
    }

    public static class ResultObjBean {

        /**
         * Typed as ArrayList rather than List, so callers get the concrete class and the stored
         * instance back.
         */
        private ArrayList<ImgsBean> imgs;

        public ArrayList<ImgsBean> getImgs() {
            return imgs;
        }

        public static class ImgsBean {

            private String id;
            private String url;

            public String getId() {
                return id;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
