/*
 * Holds a result code, a message and one ResultObjBean whose fields are all Strings, each set and
 * read through a plain setter and getter pair. The bean implements Serializable, so it can be
 * written with Java serialization, while the outer holder does not. No field is derived from
 * another. The only getter that changes a value is getPickupcode, which turns null into an empty
 * string. Nothing here checks or parses values, so callers must handle null and convert numbers or
 * coordinates themselves.
 */
package com.welvano.Model;

import java.io.Serializable;

public class XuQiuOrderDetailM {

    /**
     * Kept as a String, so callers compare it as text; it is null until setResultCode runs.
     */
    private String resultCode;
    private String message;
    /**
     * A single bean rather than a list; null until setResultObj is called, and the getter returns
     * this same object, so changes made through it show in the holder.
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
     * Every field is a String, and String is Serializable, so default serialization covers the
     * whole bean. No serialVersionUID is declared, so the runtime derives one from the class's
     * members; adding, removing or renaming a field changes that value, and bytes written before
     * the change then fail to read.
     */
    public static class ResultObjBean implements Serializable {

        /**
         * Each field starts null and stays null until its setter runs; getters other than
         * getPickupcode pass null straight through.
         */
        private String orderid;
        private String ordertext;
        private String orderpicture;
        private String orderstatus;
        private String ordertype;
        private String publisherloginid;
        /**
         * nickname, headimg and phone sit beside bider-prefixed fields of similar names; the two
         * sets are stored separately and neither is copied from the other.
         */
        private String nickname;
        private String headimg;
        private String endplace;
        /**
         * Date and time fields such as createdate, sendtime, riderordertime and paytime are held
         * as text in whatever form they were set; no parsing or ordering check is done here.
         */
        private String createdate;
        private String phone;
        private String industryid;
        private String industryname;
        private String endplacedetail;
        /**
         * Coordinates are stored as text and never parsed here, so a caller converting them to
         * numbers must handle null and non-numeric values; setters accept anything.
         */
        private String destinationlongitude;
        private String destinationlatitude;
        private String originaddress;
        /**
         * The biderlongitude and biderlatitude pair uses the same text form as the destination
         * pair and is set independently, so one pair may be filled while the other is null.
         */
        private String biderlongitude;
        private String biderlatitude;
        private String biderphone;
        private String biderheadimg;
        private String bidernickname;
        private String myadvantage;
        /**
         * The price and fee fields, along with poundage and topay, are held as text; nothing here
         * adds them or checks them against each other, so any total must be parsed and computed by
         * the caller.
         */
        private String bidprice;
        private String shippingfee;
        private String sendtime;
        private String goodsspec;
        private String poundage;
        private String topay;
        private String subinfo;
        private String name;
        private String paytype;
        private String shopname;
        private String shopaddressdetail;
        private String shopphone;
        private String riderordertime;
        private String riderphone;
        /**
         * riderdestance and destance are separate fields with no link in this class; setting one
         * leaves the other unchanged.
         */
        private String riderdestance;
        private String paytime;
        private String abouttime;
        private String destance;
        /**
         * refundstatus and iscomment hold codes as text, and no set of allowed values is checked
         * here, so callers compare them as strings and must allow for null.
         */
        private String refundstatus;
        private String iscomment;
        /**
         * The only field whose getter substitutes a default.
         */
        private String pickupcode;

        public String getPickupcode() {
            // Returns "" when pickupcode is null, so callers can call length() or compare it
            // without a null check; an explicit empty string and an unset field read the same.
            return pickupcode==null?"":pickupcode;
        }

        /**
         * Stores null as given. The empty-string substitution happens only on read, so
         * serialization writes the raw null.
         */
        public void setPickupcode(String pickupcode) {
            this.pickupcode = pickupcode;
        }

        public String getIscomment() {
            return iscomment;
        }

        public void setIscomment(String iscomment) {
            this.iscomment = iscomment;
        }

        public String getRefundstatus() {
            return refundstatus;
        }

        public void setRefundstatus(String refundstatus) {
            this.refundstatus = refundstatus;
        }

        public String getOrderid() {
            return orderid;
        }

        public void setOrderid(String orderid) {
            // No format or uniqueness check is made; two beans with the same orderid are still
            // unequal, because equals is not overridden.
            this.orderid = orderid;
        }

        public String getOrdertext() {
            return ordertext;
        }

        public void setOrdertext(String ordertext) {
            this.ordertext = ordertext;
        }

        public String getOrderpicture() {
            return orderpicture;
        }

        public void setOrderpicture(String orderpicture) {
            this.orderpicture = orderpicture;
        }

        public String getEndplace() {
            return endplace;
        }

        public void setEndplace(String endplace) {
            this.endplace = endplace;
        }

        public String getOrderstatus() {
            return orderstatus;
        }

        public void setOrderstatus(String orderstatus) {
            this.orderstatus = orderstatus;
        }

        public String getOrdertype() {
            return ordertype;
        }

        public void setOrdertype(String ordertype) {
            this.ordertype = ordertype;
        }

        public String getPublisherloginid() {
            return publisherloginid;
        }

        public void setPublisherloginid(String publisherloginid) {
            this.publisherloginid = publisherloginid;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public String getCreatedate() {
            return createdate;
        }

        public void setCreatedate(String createdate) {
            this.createdate = createdate;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getIndustryid() {
            return industryid;
        }

        public void setIndustryid(String industryid) {
            this.industryid = industryid;
        }

        public String getIndustryname() {
            return industryname;
        }

        public void setIndustryname(String industryname) {
            this.industryname = industryname;
        }


        public String getDestinationlongitude() {
            return destinationlongitude;
        }

        public void setDestinationlongitude(String destinationlongitude) {
            this.destinationlongitude = destinationlongitude;
        }

        public String getDestinationlatitude() {
            return destinationlatitude;
        }

        public void setDestinationlatitude(String destinationlatitude) {
            this.destinationlatitude = destinationlatitude;
        }

        public String getEndplacedetail() {
            return endplacedetail;
        }

        public void setEndplacedetail(String endplacedetail) {
            this.endplacedetail = endplacedetail;
        }

        public String getOriginaddress() {
            return originaddress;
        }

        public void setOriginaddress(String originaddress) {
            this.originaddress = originaddress;
        }

        public String getBiderlongitude() {
            return biderlongitude;
        }

        public void setBiderlongitude(String biderlongitude) {
            this.biderlongitude = biderlongitude;
        }

        public String getBiderlatitude() {
            return biderlatitude;
        }

        public void setBiderlatitude(String biderlatitude) {
            this.biderlatitude = biderlatitude;
        }

        public String getBiderphone() {
            return biderphone;
        }

        public void setBiderphone(String biderphone) {
            this.biderphone = biderphone;
        }

        public String getBiderheadimg() {
            return biderheadimg;
        }

        public void setBiderheadimg(String biderheadimg) {
            this.biderheadimg = biderheadimg;
        }

        public String getBidernickname() {
            return bidernickname;
        }

        public void setBidernickname(String bidernickname) {
            this.bidernickname = bidernickname;
        }

        public String getMyadvantage() {
            return myadvantage;
        }

        public void setMyadvantage(String myadvantage) {
            this.myadvantage = myadvantage;
        }

        public String getBidprice() {
            return bidprice;
        }

        public void setBidprice(String bidprice) {
            this.bidprice = bidprice;
        }

        public String getShippingfee() {
            return shippingfee;
        }

        public void setShippingfee(String shippingfee) {
            this.shippingfee = shippingfee;
        }

        public String getSendtime() {
            return sendtime;
        }

        public void setSendtime(String sendtime) {
            this.sendtime = sendtime;
        }

        public String getGoodsspec() {
            return goodsspec;
        }

        public void setGoodsspec(String goodsspec) {
            this.goodsspec = goodsspec;
        }

        public String getPoundage() {
            return poundage;
        }

        public void setPoundage(String poundage) {
            this.poundage = poundage;
        }

        public String getTopay() {
            return topay;
        }

        public void setTopay(String topay) {
            this.topay = topay;
        }

        public String getSubinfo() {
            return subinfo;
        }

        public void setSubinfo(String subinfo) {
            this.subinfo = subinfo;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPaytype() {
            return paytype;
        }

        public void setPaytype(String paytype) {
            this.paytype = paytype;
        }

        public String getShopname() {
            return shopname;
        }

        public void setShopname(String shopname) {
            this.shopname = shopname;
        }

        public String getShopaddressdetail() {
            return shopaddressdetail;
        }

        public void setShopaddressdetail(String shopaddressdetail) {
            this.shopaddressdetail = shopaddressdetail;
        }

        public String getShopphone() {
            return shopphone;
        }

        public void setShopphone(String shopphone) {
            this.shopphone = shopphone;
        }

        public String getRiderordertime() {
            return riderordertime;
        }

        public void setRiderordertime(String riderordertime) {
            this.riderordertime = riderordertime;
        }

        public String getRiderphone() {
            return riderphone;
        }

        public void setRiderphone(String riderphone) {
            this.riderphone = riderphone;
        }

        public String getRiderdestance() {
            return riderdestance;
        }

        public void setRiderdestance(String riderdestance) {
            this.riderdestance = riderdestance;
        }

        public String getPaytime() {
            return paytime;
        }

        public void setPaytime(String paytime) {
            this.paytime = paytime;
        }

        public String getAbouttime() {
            return abouttime;
        }

        public void setAbouttime(String abouttime) {
            this.abouttime = abouttime;
        }

        public String getDestance() {
            return destance;
        }

        public void setDestance(String destance) {
            this.destance = destance;
        }
    }
}
