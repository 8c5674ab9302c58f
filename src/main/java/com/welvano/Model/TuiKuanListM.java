/*
 * Holds a refund-request list reply. Unlike the List fields elsewhere, resultObj is declared as
 * ArrayList, so callers get ArrayList methods directly. Each entry holds order and refund ids,
 * types and status, the requester's phone, avatar and nickname, times and refund money, all as
 * strings; refundtype is the only field that can be changed.
 */
package com.welvano.Model;

import java.util.ArrayList;
import java.util.List;

/**
 * Refund requests list.
 */
public class TuiKuanListM {

    private ArrayList<ResultObjBean> resultObj;

    public ArrayList<ResultObjBean> getResultObj() {
        return resultObj;
    }

    public static class ResultObjBean {

        private String orderid;
        private String ordertype;
        private String refundid;
        private String refundtype;
        private String refundstatus;
        private String phone;
        private String headimg;
        private String nickname;
        private String ordertime;
        private String refundtime;
        private String refundmoney;

        public String getOrderid() {
            return orderid;
        }

        public String getOrdertype() {
            return ordertype;
        }

        public String getRefundid() {
            return refundid;
        }

        public String getRefundtype() {
            return refundtype;
        }

        /**
         * The only setter; it overwrites refundtype on a received entry without touching the other
         * fields.
         */
        public void setRefundtype(String refundtype) {
            this.refundtype = refundtype;
        }

        public String getRefundstatus() {
            return refundstatus;
        }

        public String getPhone() {
            return phone;
        }

        public String getHeadimg() {
            return headimg;
        }

        public String getNickname() {
            return nickname;
        }

        public String getOrdertime() {
            return ordertime;
        }

        public String getRefundtime() {
            return refundtime;
        }

        public String getRefundmoney() {
            return refundmoney;
        }
    }
}
