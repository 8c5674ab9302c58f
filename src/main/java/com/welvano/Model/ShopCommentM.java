/*
 * Holds a review-list reply as read-only data: a result code and message, then a list of review
 * entries, each with author, text, date, avatar and pictures. No setters exist, so every value
 * comes from whatever fills the fields directly.
 */
package com.welvano.Model;

import java.util.List;

/**
 * Shop/dish reviews (findShopComment); image is a comma-separated list of picture URLs.
 */
public class ShopCommentM {

    private String resultCode;
    private String message;
    private List<ResultObjBean> resultObj;

    public String getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }

    public List<ResultObjBean> getResultObj() {
        return resultObj;
    }

    public static class ResultObjBean {

        private String username;
        private String comment;
        private String createDate;
        private String userlogo;
        private String image;

        public String getUsername() {
            return username;
        }

        public String getComment() {
            return comment;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getUserlogo() {
            return userlogo;
        }

        /**
         * Returned unsplit; splitting on commas is left to the caller.
         */
        public String getImage() {
            return image;
        }
    }
}
