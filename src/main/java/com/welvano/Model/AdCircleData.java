/*
 * Data holder for a response of circle posts: a result code, a message and a list of posts. Each
 * post has author fields, text, pictures, a timestamp, a watch count, flags for ownership and
 * liking, and two nested lists, userlist and commentList. Top-level fields have getters only.
 * Inside a post, only isthumbsup, userlist and commentList have setters, and the nested beans have
 * setters, so those are the parts callers can change after the object is built.
 */
package com.welvano.Model;

import java.util.List;

/**
 * One page of circle (moments) posts, each with its likes and comments.
 */
public class AdCircleData {

    /**
     * Kept as text, so success checks compare strings such as "000".
     */
    private String resultCode;
    private String message;
    /**
     * Null when the answer has no post list.
     */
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

        private String id;
        private String loginid;
        private String headimg;
        private String nickname;
        private String content;
        /**
         * Picture URLs joined with commas; empty when the post has none.
         */
        private String imgurl;
        /**
         * Creation time in milliseconds.
         */
        private long create_date;
        /**
         * Held as an int, unlike the string flags next to it.
         */
        private int watch;
        /**
         * "1" when the post belongs to the signed-in user.
         */
        private String isPersion;
        /**
         * "1" when the signed-in user liked the post, "0" otherwise.
         */
        private String isthumbsup;
        /**
         * Each entry holds a user's loginid, headimg and nickname.
         */
        private List<UserlistBean> userlist;
        /**
         * Each entry holds only a nickname and a comment text.
         */
        private List<CommentListBean> commentList;

        public String getId() {
            return id;
        }

        public String getLoginid() {
            return loginid;
        }

        public String getHeadimg() {
            return headimg;
        }

        public String getNickname() {
            return nickname;
        }

        public String getContent() {
            return content;
        }

        public String getImgurl() {
            return imgurl;
        }

        public long getCreate_date() {
            return create_date;
        }

        public int getWatch() {
            return watch;
        }

        public String getIsPersion() {
            return isPersion;
        }

        public String getIsthumbsup() {
            return isthumbsup;
        }

        /**
         * Lets callers switch the flag between "1" and "0" on the shown post without reloading.
         */
        public void setIsthumbsup(String isthumbsup) {
            this.isthumbsup = isthumbsup;
        }

        public List<UserlistBean> getUserlist() {
            return userlist;
        }

        /**
         * Replaces the whole user list of this post.
         */
        public void setUserlist(List<UserlistBean> userlist) {
            this.userlist = userlist;
        }

        public List<CommentListBean> getCommentList() {
            return commentList;
        }

        /**
         * Replaces the whole comment list of this post.
         */
        public void setCommentList(List<CommentListBean> commentList) {
            this.commentList = commentList;
        }

        public static class UserlistBean {

            private String loginid;
            private String headimg;
            private String nickname;

            public String getLoginid() {
                return loginid;
            }

            public void setLoginid(String loginid) {
                this.loginid = loginid;
            }

            public void setHeadimg(String headimg) {
                this.headimg = headimg;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }
        }

        public static class CommentListBean {

            private String nickname;
            private String content;

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
