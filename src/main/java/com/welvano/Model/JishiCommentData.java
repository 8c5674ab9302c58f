/*
 * Holds the comments on a technician as resultObj.commentlist, with one CommentlistBean per
 * comment carrying names, dates, text, a star count and rating tags. Every value is a string
 * except the ratetag list. No getter changes or converts what it holds.
 */
package com.welvano.Model;

import java.util.List;

/**
 * Comments on a technician.
 */
public class JishiCommentData {

    private ResultObjBean resultObj;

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
            /**
             * createDate and createtime are two separate fields, each with its own getter.
             */
            private String createDate;
            private String comment;
            private String servicename;
            private String projectname;
            private String createtime;
            /**
             * The star count is text. Parse it before use: Integer.parseInt("4") gives 4, while a
             * null or non-numeric value throws NumberFormatException.
             */
            private String starnum;
            private List<RatetagBean> ratetag;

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

            public String getServicename() {
                return servicename;
            }

            public String getProjectname() {
                return projectname;
            }

            public String getCreatetime() {
                return createtime;
            }

            public String getStarnum() {
                return starnum;
            }

            public List<RatetagBean> getRatetag() {
                return ratetag;
            }

            /**
             * One rating tag with how many times it was given; count is text too.
             */
            public static class RatetagBean {

                private String label;
                private String count;

                public String getLabel() {
                    return label;
                }

                public String getCount() {
                    return count;
                }
            }
        }
    }
}
