/*
 * Holds what a rating page shows: the rider's login id, nickname and head image, two tag lists to
 * pick from, and any comment and star count already given. Only the tag beans have setters, so
 * selecting tags is the one state the page changes locally. RiderCommentM reuses the same tag type
 * for the tags in its ratings.
 */
package com.welvano.Model;

import java.util.List;

/**
 * Rating page data for an order: rider info, the good/bad tags to pick from and an existing
 * rating.
 */
public class PingLunM {

    private ResultObjBean resultObj;

    public ResultObjBean getResultObj() {
        return resultObj;
    }

    public static class ResultObjBean {

        private List<RiderratetagBean> riderratetag;
        /**
         * Both tag lists share RiderratetagBean, so one adapter and selection flag can serve
         * either list.
         */
        private List<RiderratetagBean> bandcommenttag;
        private RiderinfoBean riderinfo;
        private String comment;
        /**
         * A float, so half stars fit, and it reads 0 when no rating exists.
         */
        private float starnum;

        public List<RiderratetagBean> getRiderratetag() {
            return riderratetag;
        }

        public List<RiderratetagBean> getBandcommenttag() {
            return bandcommenttag;
        }

        public RiderinfoBean getRiderinfo() {
            return riderinfo;
        }

        public String getComment() {
            return comment;
        }

        public float getStarnum() {
            return starnum;
        }

        public static class RiderratetagBean {

            private String id;
            private String label;
            /**
             * Defaults to false; setSelected is how the picked tags are marked before they are
             * read back.
             */
            private boolean selected;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }

        public static class RiderinfoBean {

            private String riderloginid;
            private String ridernickname;
            private String riderheadimg;

            public String getRiderloginid() {
                return riderloginid;
            }

            public String getRidernickname() {
                return ridernickname;
            }

            public String getRiderheadimg() {
                return riderheadimg;
            }
        }
    }
}
