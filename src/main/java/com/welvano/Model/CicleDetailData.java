/*
 * Holds one circle post reply: a result code and a message at the top, with the post author's
 * nickname and the post's text content in the nested object.
 */
package com.welvano.Model;

/**
 * Answer type of the circle detail request: one post.
 */
public class CicleDetailData {

    private String resultCode;
    private String message;
    /**
     * Null when the reply carries no post, so check it before reading nickname or content.
     */
    private ResultObjBean resultObj;

    public String getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }

    public ResultObjBean getResultObj() {
        return resultObj;
    }

    public static class ResultObjBean {

        private String nickname;
        private String content;

        public String getNickname() {
            return nickname;
        }

        public String getContent() {
            return content;
        }
    }
}
