/*
 * Holds a result code and a list of comments on a shop. Each comment has the commenter's logo and
 * name, a creation date, the text and a star count. All fields are read-only through getters.
 */
package com.welvano.Model;

import java.util.List;

/**
 * Comments on the user's own shop (toShopComment), shaped like JishiCommentData for technicians.
 */
public class ShopCommentData {

    private String resultCode;
    private ResultObjBean resultObj;

    public String getResultCode() {
        return resultCode;
    }

    public ResultObjBean getResultObj() {
        return resultObj;
    }

    public static class ResultObjBean {

        private List<CommentlistBean> commentlist;

        public List<CommentlistBean> getCommentlist() {
            return commentlist;
        }

        public static class CommentlistBean {

            private String userlogo;
            private String username;
            private String createDate;
            private String comment;
            /**
             * The star count is a string, so callers must parse it before using it as a number; it
             * is null when absent.
             */
            private String starnum;

            public String getUserlogo() {
                return userlogo;
            }

            public String getUsername() {
                return username;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getComment() {
                return comment;
            }

            public String getStarnum() {
                return starnum;
            }
        }
    }
}
