/*
 * Carries a shop manager's dashboard: the shop name, today's order count and money, a count of
 * orders awaiting confirmation, and a list of extra label/number pairs for a grid. Fields are
 * private and only have getters.
 */
package com.welvano.Model;

import java.util.List;

/**
 * Shop manager dashboard: today's figures and the extra counters shown in a grid.
 */
public class OrderCount_ShopManagerM {

    private ResultObjBean resultObj;

    public ResultObjBean getResultObj() {
        return resultObj;
    }

    public static class ResultObjBean {

        private String shopname;
        private String todayOrderCount;
        private String todayOrderMoney;
        /**
         * This is an int while today's figures are strings, so it reads 0 when unset, where the
         * string fields read null.
         */
        private int wantConfirmOrderCount;
        /**
         * The getter returns this same list rather than a copy, so it may be null, and a caller
         * that edits it edits this object.
         */
        private List<OtherBean> other;

        public String getShopname() {
            return shopname;
        }

        public String getTodayOrderCount() {
            return todayOrderCount;
        }

        public String getTodayOrderMoney() {
            return todayOrderMoney;
        }

        public int getWantConfirmOrderCount() {
            return wantConfirmOrderCount;
        }

        public List<OtherBean> getOther() {
            return other;
        }

        public static class OtherBean {

            private String showNum;
            private String showStr;

            public String getShowNum() {
                return showNum;
            }

            public String getShowStr() {
                return showStr;
            }
        }
    }
}
