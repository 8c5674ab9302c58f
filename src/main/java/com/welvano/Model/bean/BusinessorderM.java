/*
 * Holds one server reply made of a result code, a message and a single order record, with every
 * value reached through a plain getter and setter. The nested record is a flat set of mostly
 * String fields. Some of its getters turn null into an empty string so callers can use the value
 * directly. The rest return the stored value as it is, which may be null. Nothing here checks or
 * converts values; parsing numbers, times and coordinates is left to the caller.
 */
package com.welvano.Model.bean;

/**
 * Envelope for a reply that carries one order; the result code and message sit beside the record
 * rather than inside it.
 */
public class BusinessorderM {

    private String resultCode;
    private String message;
    /**
     * A single record, not a list. It stays null until setResultObj is called, so callers should
     * check it before reading order fields.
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
     * Flat record of one order's fields. Getters fall into two groups. One group maps null to ""
     * (addtime, couponmoney, addtimemoney, roadmoney, starttime, endtime, iscomment, shopindustry,
     * shopsort, countnum, phone, consignee, shopphone, ordermsg, deliverytype, ordergoodsinfoStr,
     * orderconsumetypeStr, isrider). The other group returns the raw field and can return null.
     * Moving a getter between groups changes what callers must null-check.
     */
    public static class ResultObjBean {

        private String iscomment;
        private String name;
        private String status;
        private String type;
        private String isrider;
        private String img;
        private String lng;
        private String ordertype;
        private String isallocation;
        private String orderid;
        private String lat;
        /**
         * The only non-String field. As a primitive long it reads 0 until setCreatetime is called,
         * so "not set" and "zero" look the same.
         */
        private long createtime;
        /**
         * Kept apart from destancetwo; each has its own getter and setter, and neither is derived
         * from the other.
         */
        private String destance;
        private String asksendtime;
        private String shopphone;
        private String roadmoney;
        private String couponmoney;
        private String industryname;
        private String addtime;
        private String consignee;
        private String endtime;
        private String starttime;
        private String ordergotime;
        private String phone;

        /**
         * The getter and setter for id sit above the field declaration; Java field order does not
         * affect them.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        private String id;
        private String countnum;
        private String shippingfee;
        private String starlevel;
        private String endplace;
        private String ordertext;
        private String addtimemoney;
        private String shopsort;
        private String publisherloginid;
        private String orderpicture;
        private String deliverytype;
        private String industryid;
        private String ordermsg;
        private String commentcount;
        private String isnotice;
        private String originaddress;
        private String shopid;
        private String shopindustry;
        private String topay;

        /**
         * Returns the raw field, so it is null until set, unlike the getIscomment group that maps
         * null to "".
         */
        public String getIspingjia() {
            return ispingjia;
        }

        public void setIspingjia(String ispingjia) {
            this.ispingjia = ispingjia;
        }

        private String ispingjia;

        public String getOrdergotime() {
            return ordergotime;
        }

        public void setOrdergotime(String ordergotime) {
            this.ordergotime = ordergotime;
        }

        /**
         * Null becomes "", so callers can call String methods without a check. The cost is that an
         * unset value and an empty value cannot be told apart.
         */
        public String getAddtime() {
            return addtime==null?"":addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        /**
         * Money is kept as text. A caller that parses it must handle the "" returned for null,
         * because Double.parseDouble("") throws NumberFormatException.
         */
        public String getCouponmoney() {
            return couponmoney==null?"":couponmoney;
        }

        public void setCouponmoney(String couponmoney) {
            this.couponmoney = couponmoney;
        }

        public String getAddtimemoney() {
            return addtimemoney==null?"":addtimemoney;
        }

        public void setAddtimemoney(String addtimemoney) {
            this.addtimemoney = addtimemoney;
        }

        /**
         * Same null-to-"" rule as the other money getters; any sum across couponmoney,
         * addtimemoney and roadmoney has to be computed by the caller.
         */
        public String getRoadmoney() {
            return roadmoney==null?"":roadmoney;
        }

        public void setRoadmoney(String roadmoney) {
            this.roadmoney = roadmoney;
        }

        /**
         * Start and end times are stored as text with no format check. Comparing them is up to the
         * caller, and for an unset value they return "".
         */
        public String getStarttime() {
            return starttime==null?"":starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public String getEndtime() {
            return endtime==null?"":endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public String getIscomment() {
            return iscomment==null?"":iscomment;
        }

        public void setIscomment(String iscomment) {
            this.iscomment = iscomment;
        }

        public String getShopindustry() {
            return shopindustry==null?"":shopindustry;
        }

        public void setShopindustry(String shopindustry) {
            this.shopindustry = shopindustry;
        }

        public String getShopsort() {
            return shopsort==null?"":shopsort;
        }

        public void setShopsort(String shopsort) {
            this.shopsort = shopsort;
        }

        public String getCountnum() {
            return countnum==null?"":countnum;
        }

        public void setCountnum(String countnum) {
            this.countnum = countnum;
        }

        public String getPhone() {
            return phone==null?"":phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getConsignee() {
            return consignee==null?"":consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }
        public String getShopphone() {
            return shopphone==null?"":shopphone;
        }

        public void setShopphone(String shopphone) {
            this.shopphone = shopphone;
        }

        public String getOrdermsg() {
            return ordermsg==null?"":ordermsg;
        }

        public void setOrdermsg(String ordermsg) {
            this.ordermsg = ordermsg;
        }

        public String getDeliverytype() {
            return deliverytype==null?"":deliverytype;
        }

        public void setDeliverytype(String deliverytype) {
            this.deliverytype = deliverytype;
        }

        /**
         * Holds goods information already flattened into one string; this class never builds or
         * splits it.
         */
        public String getOrdergoodsinfoStr() {
            return ordergoodsinfoStr==null?"":ordergoodsinfoStr;
        }

        public void setOrdergoodsinfoStr(String ordergoodsinfoStr) {
            this.ordergoodsinfoStr = ordergoodsinfoStr;
        }

        public String getOrderconsumetypeStr() {
            return orderconsumetypeStr==null?"":orderconsumetypeStr;
        }

        public void setOrderconsumetypeStr(String orderconsumetypeStr) {
            this.orderconsumetypeStr = orderconsumetypeStr;
        }

        public String getIsrider() {
            return isrider==null?"":isrider;
        }

        public void setIsrider(String isrider) {
            this.isrider = isrider;
        }

        /**
         * Raw getter: null until set, with no empty-string fallback.
         */
        public String getDestancetwo() {
            return destancetwo;
        }

        public void setDestancetwo(String destancetwo) {
            this.destancetwo = destancetwo;
        }

        private String destancetwo;
        private String ordergoodsinfoStr;
        private String orderconsumetypeStr;

        /**
         * Raw getter for the requested send time. It may be null, unlike getStarttime and
         * getEndtime.
         */
        public String getAsksendtime() {
            return asksendtime;
        }

        public void setAsksendtime(String asksendtime) {
            this.asksendtime = asksendtime;
        }

        public String getIndustryname() {
            return industryname;
        }

        public void setIndustryname(String industryname) {
            this.industryname = industryname;
        }

        public String getDestance() {
            return destance;
        }

        public void setDestance(String destance) {
            this.destance = destance;
        }

        public String getOrderpicture() {
            return orderpicture;
        }

        public void setOrderpicture(String orderpicture) {
            this.orderpicture = orderpicture;
        }

        public String getPublisherloginid() {
            return publisherloginid;
        }

        public void setPublisherloginid(String publisherloginid) {
            this.publisherloginid = publisherloginid;
        }

        /**
         * Status comes back exactly as stored, possibly null. Comparisons are safer written as
         * "value".equals(getStatus()) than calling equals on the result.
         */
        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }


        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        /**
         * Longitude is text. Turning it into a number needs a parse that can fail on null or badly
         * formed input. The same holds for getLat.
         */
        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getOrdertype() {
            return ordertype;
        }

        public void setOrdertype(String ordertype) {
            this.ordertype = ordertype;
        }

        public String getIsallocation() {
            return isallocation;
        }

        public void setIsallocation(String isallocation) {
            this.isallocation = isallocation;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getStarlevel() {
            return starlevel;
        }

        public void setStarlevel(String starlevel) {
            this.starlevel = starlevel;
        }


        public String getEndplace() {
            return endplace;
        }

        public void setEndplace(String endplace) {
            this.endplace = endplace;
        }


        public String getOrdertext() {
            return ordertext;
        }

        public void setOrdertext(String ordertext) {
            this.ordertext = ordertext;
        }


        /**
         * Returns 0 when never set (see the createtime field), so callers treating it as a
         * timestamp should treat 0 as absent.
         */
        public long getCreatetime() {
            return createtime;
        }

        public void setCreatetime(long createtime) {
            this.createtime = createtime;
        }

        public String getShopid() {
            return shopid;
        }

        public void setShopid(String shopid) {
            this.shopid = shopid;
        }

        public String getCommentcount() {
            return commentcount;
        }

        public void setCommentcount(String commentcount) {
            this.commentcount = commentcount;
        }

        public String getIsnotice() {
            return isnotice;
        }

        public void setIsnotice(String isnotice) {
            this.isnotice = isnotice;
        }


        public String getOriginaddress() {
            return originaddress;
        }

        public void setOriginaddress(String originaddress) {
            this.originaddress = originaddress;
        }

        public String getShippingfee() {
            return shippingfee;
        }

        public void setShippingfee(String shippingfee) {
            this.shippingfee = shippingfee;
        }

        public String getTopay() {
            return topay;
        }

        public void setTopay(String topay) {
            this.topay = topay;
        }


        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }


        public String getIndustryid() {
            return industryid;
        }

        public void setIndustryid(String industryid) {
            this.industryid = industryid;
        }

        /**
         * Raw getter; the order id is null until the reply fills it.
         */
        public String getOrderid() {
            return orderid;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }
    }
}
