/*
 * Holds one profile-page reply with four parts: the viewed user (GeneralUserBean), a single post
 * (GeneralUserListBean), the skill labels, and the shop summary. The relationship flags isfriends,
 * isself and isHasShop are strings, not booleans. Every bean here is read-only.
 */
package com.welvano.Model;

import java.util.List;

/**
 * Another user's profile page: the user, their skills, shop and latest circle post.
 */
public class UserInfoDetailData {

    private ResultObjBean resultObj;

    public ResultObjBean getResultObj() {
        return resultObj;
    }

    public static class ResultObjBean {

        /**
         * These flags are strings, so tests must compare text with equals rather than treat them
         * as booleans, and calling equals on a null flag throws.
         */
        private String isfriends;
        private String isself;
        private String isHasShop;
        private GeneralUserBean generalUser;
        /**
         * Declared as a single bean though named like a list; it holds at most one post.
         */
        private GeneralUserListBean generalUserList;
        private List<UserSkillListBean> userSkillList;
        /**
         * Kept apart from isHasShop and nothing here keeps the two consistent, so check userShop
         * for null before reading it.
         */
        private UserShopBean userShop;

        public String getIsfriends() {
            return isfriends;
        }

        public String getIsself() {
            return isself;
        }

        public String getIsHasShop() {
            return isHasShop;
        }

        public GeneralUserBean getGeneralUser() {
            return generalUser;
        }

        public GeneralUserListBean getGeneralUserList() {
            return generalUserList;
        }

        public List<UserSkillListBean> getUserSkillList() {
            return userSkillList;
        }

        public UserShopBean getUserShop() {
            return userShop;
        }

        /**
         * Basic public fields of the viewed user; sex, city, industry and the rest are plain
         * strings with no checks here.
         */
        public static class GeneralUserBean {

            private String headimg;
            private String nickname;
            private String sex;
            private String userid;
            private String city;
            private String industry;
            private String company;
            private String signature;

            public String getHeadimg() {
                return headimg;
            }

            public String getNickname() {
                return nickname;
            }

            public String getSex() {
                return sex;
            }

            public String getUserid() {
                return userid;
            }

            public String getCity() {
                return city;
            }

            public String getIndustry() {
                return industry;
            }

            public String getCompany() {
                return company;
            }

            public String getSignature() {
                return signature;
            }
        }

        public static class GeneralUserListBean {

            private String id;
            /**
             * A long while every other field here is a string, so it can be compared or sorted
             * numerically without parsing.
             */
            private long create_date;
            private String content;
            private String industryname;
            private String isgood;
            private String watch;

            public String getId() {
                return id;
            }

            public long getCreate_date() {
                return create_date;
            }

            public String getContent() {
                return content;
            }

            public String getIndustryname() {
                return industryname;
            }

            public String getIsgood() {
                return isgood;
            }

            public String getWatch() {
                return watch;
            }
        }

        /**
         * A one-field bean, so showing the skills means mapping each entry to getLabel().
         */
        public static class UserSkillListBean {

            private String label;

            public String getLabel() {
                return label;
            }
        }

        /**
         * distance and starlevel are strings; a star display needs parsing, e.g. "4.5" becomes
         * 4.5.
         */
        public static class UserShopBean {

            private String shopid;
            private String shopname;
            private String shopheadpic;
            private String shopaddress;
            private String distance;
            private String starlevel;

            public String getShopid() {
                return shopid;
            }

            public String getShopname() {
                return shopname;
            }

            public String getShopheadpic() {
                return shopheadpic;
            }

            public String getShopaddress() {
                return shopaddress;
            }

            public String getDistance() {
                return distance;
            }

            public String getStarlevel() {
                return starlevel;
            }
        }
    }
}
