/*
 * Lists the users a shop's distributor recommended, with two int counts and a result code. Each
 * Detail holds head image, nickname, phone, creation date, spread users, income and last position.
 */
package com.welvano.Model;

import java.util.List;

/**
 * Users recommended by a shop's distributor, with monthly and total counts.
 */
public class RecommendUserM {

    private String resultCode;
    private ResultObjBean resultObj;

    public String getResultCode() {
        return resultCode;
    }

    public ResultObjBean getResultObj() {
        return resultObj;
    }

    public static class ResultObjBean {

        /**
         * Detail is nested in the outer class rather than in ResultObjBean, so callers name it
         * RecommendUserM.Detail.
         */
        private List<Detail> mySpreadDetails;
        /**
         * Both counts are ints and read 0 when unset.
         */
        private int count;
        private int zcount;

        public List<Detail> getMySpreadDetails() {
            return mySpreadDetails;
        }

        public int getCount() {
            return count;
        }

        public int getZcount() {
            return zcount;
        }
    }

    public static class Detail {

        private String headimg;
        private String nickname;
        private String phone;
        private String create_date;
        private String spreadusers;
        private String income;
        private String lastposition;

        public String getHeadimg() {
            return headimg;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPhone() {
            return phone;
        }

        public String getCreate_date() {
            return create_date;
        }

        public String getSpreadusers() {
            return spreadusers;
        }

        public String getIncome() {
            return income;
        }

        /**
         * income is the only Detail field with a setter, so it alone can be replaced after the
         * object is built.
         */
        public void setIncome(String income) {
            this.income = income;
        }

        public String getLastposition() {
            return lastposition;
        }
    }
}
