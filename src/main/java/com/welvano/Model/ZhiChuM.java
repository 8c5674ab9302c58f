/*
 * Holds a result code, a message and a list of ResultObjBean records, whose fields are all
 * Strings. Most fields have a getter and setter pair, but type, addclockmoney, roadmoney and
 * projectname have getters only. getBankName is the one derived value, built from openbank and
 * cardnum.
 */
package com.welvano.Model;

import java.util.List;

/**
 * 交易记录
 */
public class ZhiChuM {

    private String resultCode;
    private String message;
    /**
     * Declared as List, so any List implementation can be set; null until setResultObj is called.
     */
    private List<ResultObjBean> resultObj;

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

    public List<ResultObjBean> getResultObj() {
        return resultObj;
    }

    public void setResultObj(List<ResultObjBean> resultObj) {
        this.resultObj = resultObj;
    }

    /**
     * Amount fields such as price, real_money and money are text; no arithmetic or parsing happens
     * in this class.
     */
    public static class ResultObjBean {

        private String cardnum;
        private String create_date;
        private String id;
        private String isok;
        private String loginid;
        private String openbank;
        private String orderno;
        private String paytype;
        private String price;
        private String real_money;
        private String transtype;
        private String update_date;
        private String money;
        private String type;
        private String addclockmoney;
        private String roadmoney;
        private String projectname;

        /**
         * This getter and the next three have no matching setter, so no method of this class
         * assigns these fields; they stay null unless the fields are written directly.
         */
        public String getType() {
            return type;
        }

        public String getAddclockmoney() {
            return addclockmoney;
        }

        public String getRoadmoney() {
            return roadmoney;
        }

        public String getProjectname() {
            return projectname;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getCardnum() {
            return cardnum;
        }

        public void setCardnum(String cardnum) {
            this.cardnum = cardnum;
        }

        public String getOrderno() {
            return orderno;
        }

        public void setOrderno(String orderno) {
            this.orderno = orderno;
        }

        public String getLoginid() {
            return loginid;
        }

        public void setLoginid(String loginid) {
            this.loginid = loginid;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getTranstype() {
            return transtype;
        }

        public void setTranstype(String transtype) {
            this.transtype = transtype;
        }

        public String getOpenbank() {
            return openbank;
        }

        public void setOpenbank(String openbank) {
            this.openbank = openbank;
        }

        public String getIsok() {
            return isok;
        }

        public void setIsok(String isok) {
            this.isok = isok;
        }

        public String getReal_money() {
            return real_money;
        }

        public void setReal_money(String real_money) {
            this.real_money = real_money;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCreate_date() {
            return create_date;
        }

        public void setCreate_date(String create_date) {
            this.create_date = create_date;
        }

        public String getPaytype() {
            return paytype;
        }

        public void setPaytype(String paytype) {
            this.paytype = paytype;
        }

        public String getUpdate_date() {
            return update_date;
        }

        public void setUpdate_date(String update_date) {
            this.update_date = update_date;
        }

        /**
         * 银行卡：开户行加卡号后四位
         */
        public String getBankName() {

            // Concatenates openbank, an opening parenthesis, the last four characters of cardnum
            // and a closing parenthesis; for openbank "Bank A" and cardnum "6222001234" it gives
            // "Bank A(1234)". cardnum must be non-null and at least four characters long. A null
            // cardnum throws NullPointerException, and a shorter one gives a negative begin index
            // that throws StringIndexOutOfBoundsException. A null openbank prints as "null".
            return openbank+"("+cardnum.substring(cardnum.length()-4)+")";
        }
    }
}
