/*
 * Holds a withdrawal-record reply: a result code and a read-only list of records, each with id,
 * posetype, money and real_money, bank name, isok status and creation and update dates, all as
 * strings.
 */
package com.welvano.Model;

import java.util.List;

/**
 * Withdrawal records (isok 1 = paid out).
 */
public class TiXianM {

    private String resultCode;
    private List<ResultObjBean> resultObj;

    public String getResultCode() {
        return resultCode;
    }

    public List<ResultObjBean> getResultObj() {
        return resultObj;
    }

    public static class ResultObjBean {

        private String userbalancedetailsid;
        private String posetype;
        /**
         * money and real_money are separate strings; a difference between them, e.g. "100.00" and
         * "99.40" leaving 0.60, is only found by parsing both.
         */
        private String money;
        private String real_money;
        private String bankName;
        /**
         * Text, so a check must compare against the string "1" rather than the number 1.
         */
        private String isok;
        private String create_date;
        private String update_date;

        public String getUserbalancedetailsid() {
            return userbalancedetailsid;
        }

        public String getPosetype() {
            return posetype;
        }

        public String getMoney() {
            return money;
        }

        public String getReal_money() {
            return real_money;
        }

        public String getBankName() {
            return bankName;
        }

        public String getIsok() {
            return isok;
        }

        public String getCreate_date() {
            return create_date;
        }

        public String getUpdate_date() {
            return update_date;
        }
    }
}
