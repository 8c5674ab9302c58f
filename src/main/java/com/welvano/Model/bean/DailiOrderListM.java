/*
 * Holds a server reply made of a result code, a message and a list of order rows, all reached
 * through plain getters and setters. Each row is a flat set of String fields plus two
 * java.util.Date fields. Every getter returns the stored value directly, with no null fallback.
 * This differs from the single-order reply earlier in the document, where many getters map null to
 * "". Nothing here validates, sorts or converts values.
 */
package com.welvano.Model.bean;

import java.util.ArrayList;
import java.util.Date;

/**
 * Envelope for a reply that carries many orders; the code and message describe the whole list, not
 * each row.
 */
public class DailiOrderListM {

    private String resultCode;
    private String message;
    /**
     * Null until setResultObj is called, and an empty list means the reply had no rows. Callers
     * need to handle both cases before iterating.
     */
    private ArrayList<ResultObjBean> resultObj;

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

    /**
     * Returns the stored list itself, so adding or removing rows through this reference changes
     * this object's list.
     */
    public ArrayList<ResultObjBean> getResultObj() {
        return resultObj;
    }

    /**
     * Keeps the passed list reference as is; later changes the caller makes to that list show up
     * here.
     */
    public void setResultObj(ArrayList<ResultObjBean> resultObj) {
        this.resultObj = resultObj;
    }

    /**
     * One order row. All getters return the raw field, so any of them may return null, including
     * the money and time fields.
     */
    public static class ResultObjBean {

        private String paytotal;
        private String ordersiteid;
        private String abouttime;
        private String id;
        private String newordertype;
        private String ispay;
        private String orderpay;
        private String orderid;
        private String ordertype;
        private String orderstatus;
        private String endplacedetail;
        private String siteid;
        private String shopname;
        private String ridername;
        private String loginid;
        private String goodsmoney;
        private String packfee;
        private String citycode;
        private String ridercitycode;
        private String shippingfee;
        private String usercitycode;
        /**
         * Stored as a Date object, unlike the many time-like fields held as text, so formatting it
         * is left to the caller.
         */
        private Date date;
        private String label;
        private String tip;
        private String paytime;
        private String ordersuccesstime;
        private String shopid;
        private String shopaddressdetail;
        private String riderloginid;
        private String systemexaminestatus;
        /**
         * Kept as its own field beside date; neither is set from the other.
         */
        private Date create_date;
        private String paytype;
        private String isallocation;
        private String endplace;
        private String sendtime;
        private String shopaddress;
        private String riderphone;
        private String subtime;

        /**
         * The shopphone accessors sit above the field declaration; placement in the class body has
         * no effect on them.
         */
        public String getShopphone() {
            return shopphone;
        }

        public void setShopphone(String shopphone) {
            this.shopphone = shopphone;
        }

        private String shopphone;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getUserphone() {
            return userphone;
        }

        public void setUserphone(String userphone) {
            this.userphone = userphone;
        }

        public String getIsrider() {
            return isrider;
        }

        public void setIsrider(String isrider) {
            this.isrider = isrider;
        }

        public String getRiderloginid() {
            return riderloginid;
        }

        public void setRiderloginid(String riderloginid) {
            this.riderloginid = riderloginid;
        }

        /**
         * Declared after their accessors; Java resolves fields regardless of order.
         */
        private String username;
        private String userphone;
        private String isrider;
        private String refundstatus;
        private String systemexamine;
        private String sitename;

        /**
         * Amounts such as paytotal, goodsmoney, packfee, shippingfee, tip and poundage are text.
         * No total is computed here, and a caller that parses them must handle null and
         * non-numeric values.
         */
        public String getPaytotal() {
            return paytotal;
        }

        public void setPaytotal(String paytotal) {
            this.paytotal = paytotal;
        }

        public String getOrdersiteid() {
            return ordersiteid;
        }

        public void setOrdersiteid(String ordersiteid) {
            this.ordersiteid = ordersiteid;
        }

        /**
         * There are three separate city codes (citycode, ridercitycode, usercitycode). Each has
         * its own accessor and none falls back to another.
         */
        public String getUsercitycode() {
            return usercitycode;
        }

        public void setUsercitycode(String usercitycode) {
            this.usercitycode = usercitycode;
        }

        public String getRidercitycode() {
            return ridercitycode;
        }

        public void setRidercitycode(String ridercitycode) {
            this.ridercitycode = ridercitycode;
        }

        /**
         * Returns the same mutable Date instance that is stored, so changing it through the
         * returned reference changes this row too.
         */
        public Date getDate() {
            return date;
        }

        /**
         * Stores the caller's Date reference without copying it.
         */
        public void setDate(Date date) {
            this.date = date;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getNewordertype() {
            return newordertype;
        }

        public void setNewordertype(String newordertype) {
            this.newordertype = newordertype;
        }

        public String getIspay() {
            return ispay;
        }

        public void setIspay(String ispay) {
            this.ispay = ispay;
        }

        public String getOrderpay() {
            return orderpay;
        }

        public void setOrderpay(String orderpay) {
            this.orderpay = orderpay;
        }

        public String getTip() {
            return tip;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }

        public String getShippingfee() {
            return shippingfee;
        }

        public void setShippingfee(String shippingfee) {
            this.shippingfee = shippingfee;
        }

        public String getPackfee() {
            return packfee;
        }

        public void setPackfee(String packfee) {
            this.packfee = packfee;
        }

        /**
         * Raw getter; poundage is null until set.
         */
        public String getPoundage() {
            return poundage;
        }

        public void setPoundage(String poundage) {
            this.poundage = poundage;
        }

        private String poundage;
        /**
         * The riderordertime accessors follow directly after the field. Like the other times it is
         * text with no format check.
         */
        private String riderordertime;
        public String getRiderordertime() {
            return riderordertime;
        }

        public void setRiderordertime(String riderordertime) {
            this.riderordertime = riderordertime;
        }
        public String getAbouttime() {
            return abouttime;
        }

        public void setAbouttime(String abouttime) {
            this.abouttime = abouttime;
        }

        public String getPaytime() {
            return paytime;
        }

        public void setPaytime(String paytime) {
            this.paytime = paytime;
        }
        public String getOrdersuccesstime() {
            return ordersuccesstime;
        }

        public void setOrdersuccesstime(String ordersuccesstime) {
            this.ordersuccesstime = ordersuccesstime;
        }
        public String getGoodsmoney() {
            return goodsmoney;
        }

        public void setGoodsmoney(String goodsmoney) {
            this.goodsmoney = goodsmoney;
        }

        public String getCitycode() {
            return citycode;
        }

        public void setCitycode(String citycode) {
            this.citycode = citycode;
        }
        /**
         * refundstatus, systemexamine and systemexaminestatus are three independent text fields;
         * nothing here links one value to another.
         */
        public String getRefundstatus() {
            return refundstatus;
        }

        public void setRefundstatus(String refundstatus) {
            this.refundstatus = refundstatus;
        }

        public String getSystemexamine() {
            return systemexamine;
        }

        public void setSystemexamine(String systemexamine) {
            this.systemexamine = systemexamine;
        }

        public String getSystemexaminestatus() {
            return systemexaminestatus;
        }

        public void setSystemexaminestatus(String systemexaminestatus) {
            this.systemexaminestatus = systemexaminestatus;
        }

        public String getRidername() {
            return ridername;
        }

        public void setRidername(String ridername) {
            this.ridername = ridername;
        }

        public String getRiderphone() {
            return riderphone;
        }

        public void setRiderphone(String riderphone) {
            this.riderphone = riderphone;
        }


        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSitename() {
            return sitename;
        }

        public void setSitename(String sitename) {
            this.sitename = sitename;
        }

        public String getShopname() {
            return shopname;
        }

        public void setShopname(String shopname) {
            this.shopname = shopname;
        }

        public String getLoginid() {
            return loginid;
        }

        public void setLoginid(String loginid) {
            this.loginid = loginid;
        }

        public String getOrderid() {
            return orderid;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }

        public String getOrdertype() {
            return ordertype;
        }

        public void setOrdertype(String ordertype) {
            this.ordertype = ordertype;
        }

        public String getOrderstatus() {
            return orderstatus;
        }

        public void setOrderstatus(String orderstatus) {
            this.orderstatus = orderstatus;
        }

        public String getEndplace() {
            return endplace;
        }

        public void setEndplace(String endplace) {
            this.endplace = endplace;
        }

        public String getEndplacedetail() {
            return endplacedetail;
        }

        public void setEndplacedetail(String endplacedetail) {
            this.endplacedetail = endplacedetail;
        }

        /**
         * Same sharing rule as getDate: the stored Date object is returned directly.
         */
        public Date getCreate_date() {
            return create_date;
        }

        public void setCreate_date(Date create_date) {
            this.create_date = create_date;
        }

        public String getPaytype() {
            return paytype;
        }

        public void setPaytype(String paytype) {
            this.paytype = paytype;
        }

        public String getIsallocation() {
            return isallocation;
        }

        public void setIsallocation(String isallocation) {
            this.isallocation = isallocation;
        }

        public String getSiteid() {
            return siteid;
        }

        public void setSiteid(String siteid) {
            this.siteid = siteid;
        }

        public String getSendtime() {
            return sendtime;
        }

        public void setSendtime(String sendtime) {
            this.sendtime = sendtime;
        }

        public String getShopaddress() {
            return shopaddress;
        }

        public void setShopaddress(String shopaddress) {
            this.shopaddress = shopaddress;
        }

        public String getShopaddressdetail() {
            return shopaddressdetail;
        }

        public void setShopaddressdetail(String shopaddressdetail) {
            this.shopaddressdetail = shopaddressdetail;
        }

        public String getShopid() {
            return shopid;
        }

        public void setShopid(String shopid) {
            this.shopid = shopid;
        }

        /**
         * Last accessor of the row. Like every getter in this class it can return null.
         */
        public String getSubtime() {
            return subtime;
        }

        public void setSubtime(String subtime) {
            this.subtime = subtime;
        }

    }
}
