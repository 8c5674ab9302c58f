/*
 * Holds a result envelope made of a code string, a message string and a nested object of shop
 * statistics. Every value is reached through plain getters and setters, with no checks or derived
 * values. ResultObjBean mixes int counts with String amounts and statuses, and it keeps a list of
 * OtherBean entries that each pair a shown number with its label. Instances share no state, and
 * setters may be called in any order.
 */
package com.welvano.Model;

import java.util.List;

public class OrderCount_JishiManagerM {

    /**
     * The result code is kept as a String, so callers must compare it as text, and no value is
     * checked here.
     */
    private String resultCode;
    private String message;
    /**
     * This stays null until setResultObj is called, so callers of getResultObj must handle null
     * before reading statistics.
     */
    private ResultObjBean resultObj;

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ResultObjBean getResultObj() {
        return resultObj;
    }

    public void setResultObj(ResultObjBean resultObj) {
        this.resultObj = resultObj;
    }

    /**
     * As a static nested class it can be created on its own, without an enclosing
     * OrderCount_JishiManagerM instance.
     */
    public static class ResultObjBean {

        private String statecontent;//状态内容
        private String jiazhongrateformat;//加盟比例
        private String starlevelformat;//商铺评分
        private String iswork;//工作状态
        private String usertype;//用户类型
        private String iscommit;//是否完善银行卡信息
        /**
         * The int counts here and below default to 0 when never set, so a zero cannot be told
         * apart from a missing value.
         */
        private int orderCount;//全部订单数量
        private int fensinum;//粉丝数
        private String shopname;//店名
        private int wantConfirmOrderCount;//待确认订单
        /**
         * Today's money and count are Strings, unlike the int counts, so any arithmetic needs
         * parsing by the caller, and non-numeric text fails at that point.
         */
        private String todayOrderMoney;//今日交易金额
        private String todayOrderCount;//今日交易数量

        /**
         * The list is stored by reference: setOther keeps the caller's list object and getOther
         * returns that same object, so changes made through either are seen by both. It is null
         * until set.
         */
        private List<OtherBean> other;

        public String getStatecontent() {
            return statecontent;
        }

        public void setStatecontent(String statecontent) {
            this.statecontent = statecontent;
        }

        public String getIswork() {
            return iswork;
        }

        public void setIswork(String iswork) {
            this.iswork = iswork;
        }

        public String getUsertype() {
            return usertype;
        }

        public void setUsertype(String usertype) {
            this.usertype = usertype;
        }

        public String getIscommit() {
            return iscommit;
        }

        public void setIscommit(String iscommit) {
            this.iscommit = iscommit;
        }

        public int getOrderCount() {
            return orderCount;
        }

        public void setOrderCount(int orderCount) {
            this.orderCount = orderCount;
        }

        public int getFensinum() {
            return fensinum;
        }

        public void setFensinum(int fensinum) {
            this.fensinum = fensinum;
        }

        public String getJiazhongrateformat() {
            return jiazhongrateformat;
        }

        public void setJiazhongrateformat(String jiazhongrateformat) {
            this.jiazhongrateformat = jiazhongrateformat;
        }

        public String getStarlevelformat() {
            return starlevelformat;
        }

        public void setStarlevelformat(String starlevelformat) {
            this.starlevelformat = starlevelformat;
        }

        public int getWantConfirmOrderCount() {
            return wantConfirmOrderCount;
        }

        public void setWantConfirmOrderCount(int wantConfirmOrderCount) {
            this.wantConfirmOrderCount = wantConfirmOrderCount;
        }

        public String getTodayOrderMoney() {
            return todayOrderMoney;
        }

        public void setTodayOrderMoney(String todayOrderMoney) {
            this.todayOrderMoney = todayOrderMoney;
        }

        public String getShopname() {
            return shopname;
        }

        public void setShopname(String shopname) {
            this.shopname = shopname;
        }

        public String getTodayOrderCount() {
            return todayOrderCount;
        }

        public void setTodayOrderCount(String todayOrderCount) {
            this.todayOrderCount = todayOrderCount;
        }

        public List<OtherBean> getOther() {
            return other;
        }

        public void setOther(List<OtherBean> other) {
            this.other = other;
        }

        /**
         * Each entry is one label and value pair, and the entries come in whatever order the list
         * holds them.
         */
        public static class OtherBean {
            /**
             * showNum : 27
             * showStr : 总服务订单量
             */

            private String showNum;
            private String showStr;

            /**
             * The number is returned as text, for example "27" from the sample above, with no
             * conversion or validation.
             */
            public String getShowNum() {
                return showNum;
            }

            public void setShowNum(String showNum) {
                this.showNum = showNum;
            }

            public String getShowStr() {
                return showStr;
            }

            public void setShowStr(String showStr) {
                this.showStr = showStr;
            }
        }
    }
}
