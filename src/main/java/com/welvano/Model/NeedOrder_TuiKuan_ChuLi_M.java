/*
 * Holds a refund-handling response: a result code, a message and a ResultObjBean that pairs a
 * refundgoods string with one UserRefundBean. UserRefundBean is a flat record of one refund and
 * its order, covering buyer, seller, shop and order ids, money amounts, statuses, reasons, texts,
 * images and three long timestamps. Every accessor only reads or writes its own field, with no
 * checks, conversion or derived values. None of the three classes implements Serializable, unlike
 * the shopping-cart beans.
 */
package com.welvano.Model;

public class NeedOrder_TuiKuan_ChuLi_M {

    /**
     * Null until set, so a caller must check it before reading userRefund or refundgoods.
     */
    private ResultObjBean resultObj;
    private String message;
    private String resultCode;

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
     * Carries its own refundgoods string beside the nested record. UserRefundBean also has a field
     * named refundgoods, and the two are separate, so setting one leaves the other unchanged.
     */
    public static class ResultObjBean {
        private UserRefundBean userRefund;
        private String refundgoods;

        /**
         * Null until setUserRefund runs, since nothing creates a default record.
         */
        public UserRefundBean getUserRefund() {
            return userRefund;
        }

        public void setUserRefund(UserRefundBean userRefund) {
            this.userRefund = userRefund;
        }

        public String getRefundgoods() {
            return refundgoods;
        }

        public void setRefundgoods(String refundgoods) {
            this.refundgoods = refundgoods;
        }

        /**
         * One refund record. Every field except the three timestamps is a string, and no setter
         * rejects null or empty values.
         */
        public static class UserRefundBean {

            private String refundstatus;
            private String shopid;
            private String packfee;
            private String sendTime;
            /**
             * update_date, refundtime and create_date are longs that default to 0, while ordertime
             * and sendTime are strings. The two groups are read and written in different forms.
             */
            private long update_date;
            /**
             * money, refundmoney, paytotal, goodsmoney, liquidatedmoney, packfee, shippingfee and
             * poundage are all strings. Any arithmetic between them needs parsing first.
             */
            private String money;
            private String refundmoney;
            private String update_by;
            private long refundtime;
            private String remarks;
            private String ordertime;
            /**
             * buyerlloginid and buyerloginid are two distinct fields, each with its own getter and
             * setter. A value written through one is never seen through the other.
             */
            private String buyerlloginid;
            private String shippingfee;
            private String ordertext;
            private String orderstatus;
            private String refundreason;
            private String del_flag;
            private String id;
            private String refundpeople;
            private String ordertype;
            private long create_date;
            private String buyerloginid;
            private String nickname;
            private String create_by;
            private String refundtype;
            private String refundimg;
            private String sellerloginid;
            private String paytotal;
            private String headimg;
            private String goodsmoney;
            private String orderid;
            private String liquidatedmoney;
            private String refundtext;
            /**
             * Shares its name with ResultObjBean.refundgoods but is stored independently.
             */
            private String refundgoods;
            private String poundage;

            public String getOrderstatus() {
                return orderstatus;
            }

            public void setOrderstatus(String orderstatus) {
                this.orderstatus = orderstatus;
            }

            public String getBuyerloginid() {
                return buyerloginid;
            }

            /**
             * Writes only buyerloginid and leaves buyerlloginid as it was.
             */
            public void setBuyerloginid(String buyerloginid) {
                this.buyerloginid = buyerloginid;
            }

            public String getCreate_by() {
                return create_by;
            }

            public void setCreate_by(String create_by) {
                this.create_by = create_by;
            }

            public String getPackfee() {
                return packfee;
            }

            public void setPackfee(String packfee) {
                this.packfee = packfee;
            }

            public String getRefundpeople() {
                return refundpeople;
            }

            public void setRefundpeople(String refundpeople) {
                this.refundpeople = refundpeople;
            }

            public String getRemarks() {
                return remarks;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public String getOrdertime() {
                return ordertime;
            }

            public void setOrdertime(String ordertime) {
                this.ordertime = ordertime;
            }

            public String getUpdate_by() {
                return update_by;
            }

            public void setUpdate_by(String update_by) {
                this.update_by = update_by;
            }

            public String getBuyerlloginid() {
                return buyerlloginid;
            }

            /**
             * Writes only buyerlloginid. getBuyerloginid keeps returning its own field.
             */
            public void setBuyerlloginid(String buyerlloginid) {
                this.buyerlloginid = buyerlloginid;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getShopid() {
                return shopid;
            }

            public void setShopid(String shopid) {
                this.shopid = shopid;
            }

            /**
             * Returns 0 when the date was never set.
             */
            public long getCreate_date() {
                return create_date;
            }

            public void setCreate_date(long create_date) {
                this.create_date = create_date;
            }

            public String getShippingfee() {
                return shippingfee;
            }

            public void setShippingfee(String shippingfee) {
                this.shippingfee = shippingfee;
            }

            public String getPoundage() {
                return poundage;
            }

            public void setPoundage(String poundage) {
                this.poundage = poundage;
            }

            public String getRefundtype() {
                return refundtype;
            }

            public void setRefundtype(String refundtype) {
                this.refundtype = refundtype;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getLiquidatedmoney() {
                return liquidatedmoney;
            }

            public void setLiquidatedmoney(String liquidatedmoney) {
                this.liquidatedmoney = liquidatedmoney;
            }

            public String getRefundtext() {
                return refundtext;
            }

            public void setRefundtext(String refundtext) {
                this.refundtext = refundtext;
            }

            public String getSellerloginid() {
                return sellerloginid;
            }

            public void setSellerloginid(String sellerloginid) {
                this.sellerloginid = sellerloginid;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getRefundstatus() {
                return refundstatus;
            }

            public void setRefundstatus(String refundstatus) {
                this.refundstatus = refundstatus;
            }

            public String getHeadimg() {
                return headimg;
            }

            public void setHeadimg(String headimg) {
                this.headimg = headimg;
            }

            public String getRefundreason() {
                return refundreason;
            }

            public void setRefundreason(String refundreason) {
                this.refundreason = refundreason;
            }

            public String getRefundgoods() {
                return refundgoods;
            }

            public void setRefundgoods(String refundgoods) {
                this.refundgoods = refundgoods;
            }

            public String getSendTime() {
                return sendTime;
            }

            public void setSendTime(String sendTime) {
                this.sendTime = sendTime;
            }

            public String getPaytotal() {
                return paytotal;
            }

            public void setPaytotal(String paytotal) {
                this.paytotal = paytotal;
            }

            public String getOrdertype() {
                return ordertype;
            }

            public void setOrdertype(String ordertype) {
                this.ordertype = ordertype;
            }

            public String getDel_flag() {
                return del_flag;
            }

            public void setDel_flag(String del_flag) {
                this.del_flag = del_flag;
            }

            /**
             * Returns 0 when no refund time was set, because the field is a primitive long.
             */
            public long getRefundtime() {
                return refundtime;
            }

            public void setRefundtime(long refundtime) {
                this.refundtime = refundtime;
            }

            public String getOrdertext() {
                return ordertext;
            }

            public void setOrdertext(String ordertext) {
                this.ordertext = ordertext;
            }

            public String getGoodsmoney() {
                return goodsmoney;
            }

            public void setGoodsmoney(String goodsmoney) {
                this.goodsmoney = goodsmoney;
            }

            public String getRefundmoney() {
                return refundmoney;
            }

            public void setRefundmoney(String refundmoney) {
                this.refundmoney = refundmoney;
            }

            public String getRefundimg() {
                return refundimg;
            }

            public void setRefundimg(String refundimg) {
                this.refundimg = refundimg;
            }

            public long getUpdate_date() {
                return update_date;
            }

            public void setUpdate_date(long update_date) {
                this.update_date = update_date;
            }

            /**
             * orderid and id are separate fields, and nothing here links or checks one against the
             * other.
             */
            public String getOrderid() {
                return orderid;
            }

            public void setOrderid(String orderid) {
                this.orderid = orderid;
            }
        }


    }
}
