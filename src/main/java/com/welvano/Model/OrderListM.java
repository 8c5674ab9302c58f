/*
 * Holds an order-list result as plain data. OrderListM carries resultCode and message beside a
 * ResultObjBean, which carries isbuyer and an ArrayList of OrderhomepageBean entries. Data goes in
 * only through the setters and comes out only through the getters. No method validates or parses a
 * value, or links one field to another, so codes, amounts, coordinates and times stay as the text
 * they were set with, apart from three numeric fields. Readers walk down getResultObj, then
 * getOrderhomepage, then each bean, and any level may be null if its setter was never called. Of
 * the three types, only OrderhomepageBean implements Serializable.
 */
package com.welvano.Model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Top level of the result. Both strings and the nested object start as null, and nothing here
 * checks that resultCode and resultObj agree with each other.
 */
public class OrderListM {

    /**
     * Kept as a String, so comparisons must be text comparisons: a stored "0" never equals the int
     * 0 through equals.
     */
    private String resultCode;
    private String message;
    /**
     * A single nested object rather than a list; it is null until setResultObj is called.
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

    /**
     * Returns the stored reference as is. A caller chaining getResultObj().getOrderhomepage()
     * throws NullPointerException if setResultObj was never called or was given null.
     */
    public ResultObjBean getResultObj() {
        return resultObj;
    }

    public void setResultObj(ResultObjBean resultObj) {
        this.resultObj = resultObj;
    }

    /**
     * Middle level of the result. It does not implement Serializable, so writing it, or the
     * OrderListM that holds it, through ObjectOutputStream throws NotSerializableException, even
     * though the beans in its list are serializable.
     */
    public static class ResultObjBean {

        /**
         * Held as text rather than as a boolean. Nothing here turns it into a flag, so callers
         * decide which strings count as true.
         */
        private String isbuyer;
        /**
         * Declared as the concrete ArrayList type, so the setter accepts only an ArrayList or
         * null, not another List implementation.
         */
        private ArrayList<OrderhomepageBean> orderhomepage;

        public String getIsbuyer() {
            return isbuyer;
        }

        public void setIsbuyer(String isbuyer) {
            this.isbuyer = isbuyer;
        }

        /**
         * Returns the same list object this bean stores, not a copy, so adding or removing entries
         * through the result changes this bean too. Returns null if the list was never set.
         */
        public ArrayList<OrderhomepageBean> getOrderhomepage() {
            return orderhomepage;
        }

        /**
         * Stores the caller's list by reference, so later changes the caller makes to that list
         * show up through getOrderhomepage.
         */
        public void setOrderhomepage(ArrayList<OrderhomepageBean> orderhomepage) {
            this.orderhomepage = orderhomepage;
        }

        /**
         * Flat record of fifty-eight fields. It implements Serializable without declaring
         * serialVersionUID, so the JVM derives that id from the class shape. Adding, removing or
         * retyping a field changes the id, and bytes written before the change then fail to read
         * back with InvalidClassException.
         */
        public static class OrderhomepageBean implements Serializable {

            /**
             * Every field is a String except createtime (long) and ispingjia and isfrozen (int).
             * The String fields start as null and the numeric ones as 0.
             */
            private String industryname;
            private String destance;
            private String orderpicture;
            private String publisherloginid;
            private String status;
            private String img;
            private String lng;
            private String ordertype;
            private String isallocation;
            private String type;
            private String starlevel;
            private String endplace;
            private String ordertext;
            /**
             * A primitive long, so an unset value reads as 0 and cannot be told apart from an
             * explicit 0.
             */
            private long createtime;
            private String id;
            private String shopid;
            private String commentcount;
            private String isnotice;
            private String originaddress;
            private String shippingfee;
            private String topay;
            private String name;
            private String industryid;
            private String orderid;
            /**
             * lat and lng are kept as text, and nothing here parses them. A caller must convert a
             * value such as "31.2" itself, and Double.parseDouble fails on an empty or null value.
             */
            private String lat;
            private String asksendtime;
            private String destancetwo;
            private String deliverytype;
            private String ordergoodsinfoStr;
            private String orderconsumetypeStr;
            private String ordermsg;
            private String shopphone;
            private String shopindustry;
            private String shopsort;
            private String countnum;
            private String phone;
            private String consignee;
            private String isrider;
            private String iscomment;
            /**
             * couponmoney, addtimemoney and roadmoney are amounts held as text, and their getters
             * return an empty string in place of null.
             */
            private String couponmoney;
            private String addtimemoney;
            private String roadmoney;
            private String starttime;
            private String endtime;
            private String addtime;
            private String ordergotime;
            /**
             * An int that reads 0 until set. Unlike the String iscomment, it has no null case at
             * all.
             */
            private int ispingjia;
            /**
             * thumbImg and thumb_img are two independent fields with their own accessors. Setting
             * one leaves the other unchanged, so code that reads the image must choose which one
             * to read.
             */
            private String thumbImg;
            private String thumb_img;
            private String endplacedetail;
            private String isbid;
            /**
             * An int, so getIsfrozen returns 0 both when the value was set to 0 and when it was
             * never set.
             */
            private int isfrozen;
            /**
             * A second coordinate pair, stored apart from lat and lng and also held as text; no
             * method here relates the two pairs.
             */
            private String lng2;
            private String lat2;
            /**
             * paytime, goodsmoney, riderloginid and jishiname are declared after lat2 and do not
             * appear in the toString output.
             */
            private String paytime;
            private String goodsmoney;
            private String riderloginid;
            private String jishiname;

            /**
             * Returns the raw field, so the result can be null; unlike getAddtime, it does not
             * substitute an empty string.
             */
            public String getPaytime() {
                return paytime;
            }

            public void setPaytime(String paytime) {
                this.paytime = paytime;
            }

            public String getGoodsmoney() {
                return goodsmoney;
            }

            public void setGoodsmoney(String goodsmoney) {
                this.goodsmoney = goodsmoney;
            }

            public String getRiderloginid() {
                return riderloginid;
            }

            public void setRiderloginid(String riderloginid) {
                this.riderloginid = riderloginid;
            }

            public String getJishiname() {
                return jishiname;
            }

            public void setJishiname(String jishiname) {
                this.jishiname = jishiname;
            }

            public String getLng2() {
                return lng2;
            }

            public void setLng2(String lng2) {
                this.lng2 = lng2;
            }

            public String getLat2() {
                return lat2;
            }

            public void setLat2(String lat2) {
                this.lat2 = lat2;
            }

            public int getIsfrozen() {
                return isfrozen;
            }

            public void setIsfrozen(int isfrozen) {
                this.isfrozen = isfrozen;
            }

            public String getIsbid() {
                return isbid;
            }

            public void setIsbid(String isbid) {
                this.isbid = isbid;
            }

            public String getEndplacedetail() {
                return endplacedetail;
            }

            public void setEndplacedetail(String endplacedetail) {
                this.endplacedetail = endplacedetail;
            }

            /**
             * Reads only the underscore field, so a value set through setThumbImg is not seen
             * here.
             */
            public String getThumb_img() {
                return thumb_img;
            }

            public void setThumb_img(String thumb_img) {
                this.thumb_img = thumb_img;
            }

            /**
             * Reads only thumbImg, so a value set through setThumb_img is not seen here.
             */
            public String getThumbImg() {
                return thumbImg;
            }

            public void setThumbImg(String thumbImg) {
                this.thumbImg = thumbImg;
            }

            /**
             * Returns the stored int, which is 0 if setIspingjia was never called.
             */
            public int getIspingjia() {
                return ispingjia;
            }

            public void setIspingjia(int ispingjia) {
                this.ispingjia = ispingjia;
            }

            public String getOrdergotime() {
                return ordergotime;
            }

            public void setOrdergotime(String ordergotime) {
                this.ordergotime = ordergotime;
            }

            /**
             * First of eighteen consecutive getters, ending at getIsrider, that map a null field
             * to "". Callers can call length or equals on the result without a null check, and a
             * field that was never set yields "".
             */
            public String getAddtime() {
                return addtime == null ? "" : addtime;
            }

            /**
             * Stores null as given. The empty-string default applies only when reading through
             * getAddtime, not to the field itself or to toString.
             */
            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            /**
             * Because null becomes "", a caller that parses the amount must still handle the empty
             * case: Double.parseDouble("") throws NumberFormatException.
             */
            public String getCouponmoney() {
                return couponmoney == null ? "" : couponmoney;
            }

            public void setCouponmoney(String couponmoney) {
                this.couponmoney = couponmoney;
            }

            public String getAddtimemoney() {
                return addtimemoney == null ? "" : addtimemoney;
            }

            public void setAddtimemoney(String addtimemoney) {
                this.addtimemoney = addtimemoney;
            }

            public String getRoadmoney() {
                return roadmoney == null ? "" : roadmoney;
            }

            public void setRoadmoney(String roadmoney) {
                this.roadmoney = roadmoney;
            }

            public String getStarttime() {
                return starttime == null ? "" : starttime;
            }

            public void setStarttime(String starttime) {
                this.starttime = starttime;
            }

            public String getEndtime() {
                return endtime == null ? "" : endtime;
            }

            public void setEndtime(String endtime) {
                this.endtime = endtime;
            }

            public String getIscomment() {
                return iscomment == null ? "" : iscomment;
            }

            public void setIscomment(String iscomment) {
                this.iscomment = iscomment;
            }

            public String getShopindustry() {
                return shopindustry == null ? "" : shopindustry;
            }

            public void setShopindustry(String shopindustry) {
                this.shopindustry = shopindustry;
            }

            public String getShopsort() {
                return shopsort == null ? "" : shopsort;
            }

            public void setShopsort(String shopsort) {
                this.shopsort = shopsort;
            }

            public String getCountnum() {
                return countnum == null ? "" : countnum;
            }

            public void setCountnum(String countnum) {
                this.countnum = countnum;
            }

            /**
             * An empty result means either that no phone was set or that an empty string was set;
             * the two cases cannot be told apart.
             */
            public String getPhone() {
                return phone == null ? "" : phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getConsignee() {
                return consignee == null ? "" : consignee;
            }

            public void setConsignee(String consignee) {
                this.consignee = consignee;
            }

            public String getShopphone() {
                return shopphone == null ? "" : shopphone;
            }

            public void setShopphone(String shopphone) {
                this.shopphone = shopphone;
            }

            public String getOrdermsg() {
                return ordermsg == null ? "" : ordermsg;
            }

            public void setOrdermsg(String ordermsg) {
                this.ordermsg = ordermsg;
            }

            public String getDeliverytype() {
                return deliverytype == null ? "" : deliverytype;
            }

            public void setDeliverytype(String deliverytype) {
                this.deliverytype = deliverytype;
            }

            public String getOrdergoodsinfoStr() {
                return ordergoodsinfoStr == null ? "" : ordergoodsinfoStr;
            }

            public void setOrdergoodsinfoStr(String ordergoodsinfoStr) {
                this.ordergoodsinfoStr = ordergoodsinfoStr;
            }

            public String getOrderconsumetypeStr() {
                return orderconsumetypeStr == null ? "" : orderconsumetypeStr;
            }

            public void setOrderconsumetypeStr(String orderconsumetypeStr) {
                this.orderconsumetypeStr = orderconsumetypeStr;
            }

            /**
             * Last of the null-to-empty getters. The getters after it return their fields
             * unchanged and may return null.
             */
            public String getIsrider() {
                return isrider == null ? "" : isrider;
            }

            public void setIsrider(String isrider) {
                this.isrider = isrider;
            }

            /**
             * A raw getter that returns null when the field is unset, unlike the getIsrider just
             * above it.
             */
            public String getDestancetwo() {
                return destancetwo;
            }

            public void setDestancetwo(String destancetwo) {
                this.destancetwo = destancetwo;
            }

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
             * Returns the stored long as is; nothing here converts it to a date or checks its
             * range.
             */
            public long getCreatetime() {
                return createtime;
            }

            public void setCreatetime(long createtime) {
                this.createtime = createtime;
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

            /**
             * Returns the stored text or null. For the same unset state, getCouponmoney gives ""
             * while this getter gives null.
             */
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

            /**
             * Reads the fields directly, not through the getters, so a null addtime prints as
             * addtime='null' even though getAddtime returns "". String values are wrapped in
             * single quotes, while createtime, ispingjia and isfrozen are printed bare; for
             * example, createtime=0 when unset.
             */
            @Override
            public String toString() {
                // Fields appear in the same order as their declarations, from industryname through
                // lat2. A new field shows up here only if it is also appended to this expression.
                return "OrderhomepageBean{" +
                        "industryname='" + industryname + '\'' +
                        ", destance='" + destance + '\'' +
                        ", orderpicture='" + orderpicture + '\'' +
                        ", publisherloginid='" + publisherloginid + '\'' +
                        ", status='" + status + '\'' +
                        ", img='" + img + '\'' +
                        ", lng='" + lng + '\'' +
                        ", ordertype='" + ordertype + '\'' +
                        ", isallocation='" + isallocation + '\'' +
                        ", type='" + type + '\'' +
                        ", starlevel='" + starlevel + '\'' +
                        ", endplace='" + endplace + '\'' +
                        ", ordertext='" + ordertext + '\'' +
                        ", createtime=" + createtime +
                        ", id='" + id + '\'' +
                        ", shopid='" + shopid + '\'' +
                        ", commentcount='" + commentcount + '\'' +
                        ", isnotice='" + isnotice + '\'' +
                        ", originaddress='" + originaddress + '\'' +
                        ", shippingfee='" + shippingfee + '\'' +
                        ", topay='" + topay + '\'' +
                        ", name='" + name + '\'' +
                        ", industryid='" + industryid + '\'' +
                        ", orderid='" + orderid + '\'' +
                        ", lat='" + lat + '\'' +
                        ", asksendtime='" + asksendtime + '\'' +
                        ", destancetwo='" + destancetwo + '\'' +
                        ", deliverytype='" + deliverytype + '\'' +
                        ", ordergoodsinfoStr='" + ordergoodsinfoStr + '\'' +
                        ", orderconsumetypeStr='" + orderconsumetypeStr + '\'' +
                        ", ordermsg='" + ordermsg + '\'' +
                        ", shopphone='" + shopphone + '\'' +
                        ", shopindustry='" + shopindustry + '\'' +
                        ", shopsort='" + shopsort + '\'' +
                        ", countnum='" + countnum + '\'' +
                        ", phone='" + phone + '\'' +
                        ", consignee='" + consignee + '\'' +
                        ", isrider='" + isrider + '\'' +
                        ", iscomment='" + iscomment + '\'' +
                        ", couponmoney='" + couponmoney + '\'' +
                        ", addtimemoney='" + addtimemoney + '\'' +
                        ", roadmoney='" + roadmoney + '\'' +
                        ", starttime='" + starttime + '\'' +
                        ", endtime='" + endtime + '\'' +
                        ", addtime='" + addtime + '\'' +
                        ", ordergotime='" + ordergotime + '\'' +
                        ", ispingjia=" + ispingjia +
                        ", thumbImg='" + thumbImg + '\'' +
                        ", thumb_img='" + thumb_img + '\'' +
                        ", endplacedetail='" + endplacedetail + '\'' +
                        ", isbid='" + isbid + '\'' +
                        ", isfrozen=" + isfrozen +
                        ", lng2='" + lng2 + '\'' +
                        ", lat2='" + lat2 + '\'' +
                        '}';
            }
        }
    }
}
