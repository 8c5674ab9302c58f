/*
 * Describes the users someone recommended: a list of details plus a count of people and a prize
 * total. Each detail holds the person's head image, nickname, creation date, phone, city,
 * district, work flag, user type and login id. All fields are read-only through getters.
 */
package com.welvano.Model;

import java.util.List;

/**
 * The people a user has recommended, with totals.
 */
public class RecommendDData {

    private ResultObjBean resultObj;

    public ResultObjBean getResultObj() {
        return resultObj;
    }

    public static class ResultObjBean {

        private List<MySpreadDetailsBean> mySpreadDetails;
        /**
         * countpeople is an int that defaults to 0, while countprize is a string that defaults to
         * null.
         */
        private int countpeople;
        private String countprize;

        public List<MySpreadDetailsBean> getMySpreadDetails() {
            return mySpreadDetails;
        }

        public int getCountpeople() {
            return countpeople;
        }

        public String getCountprize() {
            return countprize;
        }

        public static class MySpreadDetailsBean {

            private String headimg;
            private String nickname;
            /**
             * The field keeps its underscore name, and so does its getter.
             */
            private String create_date;
            private String phone;
            private String cityName;
            private String districtformat;
            /**
             * iswork and usertype are kept as raw strings; this class gives them no meaning.
             */
            private String iswork;
            private String usertype;
            /**
             * Any lookup of this person by login id would use this value.
             */
            private String sploginid;

            public String getHeadimg() {
                return headimg;
            }

            public String getNickname() {
                return nickname;
            }

            public String getCreate_date() {
                return create_date;
            }

            public String getPhone() {
                return phone;
            }

            public String getCityName() {
                return cityName;
            }

            public String getDistrictformat() {
                return districtformat;
            }

            public String getIswork() {
                return iswork;
            }

            public String getUsertype() {
                return usertype;
            }

            public String getSploginid() {
                return sploginid;
            }
        }
    }
}
