/*
 * Holds a result code and the ratings a rider received. Each rating carries the rider and user
 * names, the project name, a creation date, a comment, a star count and its tags.
 */
package com.welvano.Model;

import java.util.ArrayList;
import java.util.List;

/**
 * Ratings a technician/rider received.
 */
public class RiderCommentM {

    private String resultCode;
    private List<ResultObjBean> resultObj;

    public String getResultCode() {
        return resultCode;
    }

    public List<ResultObjBean> getResultObj() {
        return resultObj;
    }

    public static class ResultObjBean {

        private String ridername;
        private String projectname;
        private String createDate;
        private String comment;
        /**
         * Stored as a string here, whereas PingLunM keeps starnum as a float, so callers must
         * parse it.
         */
        private String starnum;
        private String username;
        /**
         * Tags reuse PingLunM's RiderratetagBean, so each one carries an id, a label and a
         * selected flag.
         */
        private ArrayList<PingLunM.ResultObjBean.RiderratetagBean> riderratetag;

        public String getRidername() {
            return ridername;
        }

        public String getProjectname() {
            return projectname;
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

        public String getUsername() {
            return username;
        }

        public ArrayList<PingLunM.ResultObjBean.RiderratetagBean> getRiderratetag() {
            return riderratetag;
        }

        public static class RiderratetagBean {
        }
    }
}
