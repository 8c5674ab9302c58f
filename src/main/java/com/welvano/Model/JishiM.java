/*
 * Holds a technician's profile: follow state and several counts in resultObj, and personal details
 * in the nested userinfo. All values are strings read through getters. There are no setters, and
 * nothing here turns the counts or flags into numbers or booleans.
 */
package com.welvano.Model;

/**
 * A technician's profile page.
 */
public class JishiM {

    private ResultObjBean resultObj;

    public ResultObjBean getResultObj() {
        return resultObj;
    }

    public static class ResultObjBean {

        /**
         * A flag held as text, so test it with equals on the expected value rather than as a
         * boolean. A null means no value was received.
         */
        private String isfollow;
        private String countcollection;
        private String firstTime;
        private String saleOrders;
        private String pingjiacounts;
        /**
         * A nested object. Null-check it before calling any of its getters, since getUserinfo
         * returns whatever is held.
         */
        private UserinfoBean userinfo;

        public String getIsfollow() {
            return isfollow;
        }

        public String getCountcollection() {
            return countcollection;
        }

        public String getFirstTime() {
            return firstTime;
        }

        public String getSaleOrders() {
            return saleOrders;
        }

        public String getPingjiacounts() {
            return pingjiacounts;
        }

        public UserinfoBean getUserinfo() {
            return userinfo;
        }

        /**
         * Personal and qualification details shown on the profile, including the certificate and
         * shop qualification fields, all as text.
         */
        public static class UserinfoBean {

            private String nickname;
            private String headimg;
            private String sex;
            private String starlevel;
            private String usertag;
            private String usertpye;
            private String lifeintroduce;
            private String lifeimage;
            private String open;
            private String qualificationcertificate;
            private String shopqualification;

            public String getNickname() {
                return nickname;
            }

            public String getHeadimg() {
                return headimg;
            }

            public String getSex() {
                return sex;
            }

            public String getStarlevel() {
                return starlevel;
            }

            public String getUsertag() {
                return usertag;
            }

            public String getUsertpye() {
                return usertpye;
            }

            public String getLifeintroduce() {
                return lifeintroduce;
            }

            public String getLifeimage() {
                return lifeimage;
            }

            public String getOpen() {
                return open;
            }

            public String getQualificationcertificate() {
                return qualificationcertificate;
            }

            public String getShopqualification() {
                return shopqualification;
            }
        }
    }
}
