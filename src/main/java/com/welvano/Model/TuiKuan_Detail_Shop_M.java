/*
 * Holds an order record with its refund fields as a plain mutable object graph. The top level
 * carries a message, a result code and a ResultObjBean payload. That payload holds one
 * OrderDetailBean and a list of GoodsspecBeanX entries. No method in these types computes,
 * validates or converts anything, so unset String and object fields read back as null, and unset
 * long and int fields read back as 0. Setters keep the exact reference passed in and getters hand
 * it back, so the goods list and nested beans are shared with whoever holds them.
 */
package com.welvano.Model;

import java.util.ArrayList;

/**
 * Top of the graph; resultObj stays null until setResultObj is called, so a chain such as
 * getResultObj().getOrderDetail() throws NullPointerException unless the caller checks each level
 * first.
 */
public class TuiKuan_Detail_Shop_M {

    private String message;
    /**
     * The result code is text, not a number, so a caller comparing it to a status must match the
     * exact characters with equals; no parsing happens here.
     */
    private String resultCode;
    /**
     * Single payload object; replacing it with setResultObj drops the previous order detail and
     * goods list together.
     */
    private ResultObjBean resultObj;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public ResultObjBean getResultObj() {
        return resultObj;
    }

    public void setResultObj(ResultObjBean resultObj) {
        this.resultObj = resultObj;
    }

    public static class ResultObjBean {

        /**
         * At most one order detail per payload; it is null until setOrderDetail is called.
         */
        private OrderDetailBean orderDetail;

        /**
         * Declared as the concrete ArrayList type, so a setter caller must pass an ArrayList, not
         * just any List.
         */
        private ArrayList<GoodsspecBeanX> goodsspec;

        public OrderDetailBean getOrderDetail() {
            return orderDetail;
        }

        public void setOrderDetail(OrderDetailBean orderDetail) {
            this.orderDetail = orderDetail;
        }

        /**
         * Returns the stored list itself, so adding or removing items through the returned
         * reference changes this bean's contents directly. Returns null when nothing was set.
         */
        public ArrayList<GoodsspecBeanX> getGoodsspec() {
            return goodsspec;
        }

        /**
         * Stores the given reference without copying, so later changes the caller makes to that
         * list show up here. Passing null clears the goods list.
         */
        public void setGoodsspec(ArrayList<GoodsspecBeanX> goodsspec) {
            this.goodsspec = goodsspec;
        }

        /**
         * Flat record of order, buyer, shop and refund values. Every field is a String except
         * refundtime, so amounts such as paytotal, packfee, shippingfee, goodsmoney, refundmoney,
         * poundage and liquidatedmoney must be parsed by the caller before any arithmetic.
         */
        public static class OrderDetailBean {

            private String nickname;
            /**
             * Text amount; for example, a stored "12.50" must go through a numeric parse before it
             * can be added to packfee or shippingfee.
             */
            private String paytotal;
            private String packfee;
            private String citycode;
            private String phone;
            private String masterloginid;
            private String liquidatedmoney;
            private String refundmoney;
            private String headimg;
            private String sex;
            private String refundid;
            private String buyerloginid;
            /**
             * Kept as one String; nothing here splits it, so any format holding several images is
             * left to the caller to interpret.
             */
            private String refundimg;
            private String addressdetail;
            private String refundpeople;
            private String ratetag;
            private String address;
            private String shopname;
            private String shopheadpic;
            private String poundage;
            private String shopaddressdetail;
            private String refundreason;
            private String orderid;
            private String ordertype;
            private String refundstatus;
            private String shopaddress;
            /**
             * Latitude and longitude are both text, so using them as coordinates requires parsing
             * each one. A null or non-numeric value is not rejected here and only fails at the
             * caller's parse.
             */
            private String shoplatitude;
            private String shoplongitude;
            private String startingprice;
            private String shippingfee;
            private String refundgoods;
            private String sellerloginid;
            private String shopid;
            private String refundtype;
            /**
             * The only numeric field in this class; it defaults to 0 when never set, so a 0 read
             * back cannot be told apart from an explicit zero.
             */
            private long refundtime;
            private String goodsmoney;
            private String sales;
            /**
             * Count held as text; it is not an int, so it cannot be incremented or summed without
             * parsing.
             */
            private String comment_count;
            private String refundtext;
            /**
             * Held as text while refundtime is a long, so comparing the two times requires
             * converting one of them first.
             */
            private String ordertime;
            private String shopphone;

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getPaytotal() {
                return paytotal;
            }

            public void setPaytotal(String paytotal) {
                this.paytotal = paytotal;
            }

            public String getPackfee() {
                return packfee;
            }

            public void setPackfee(String packfee) {
                this.packfee = packfee;
            }

            public String getCitycode() {
                return citycode;
            }

            public void setCitycode(String citycode) {
                this.citycode = citycode;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getMasterloginid() {
                return masterloginid;
            }

            public void setMasterloginid(String masterloginid) {
                this.masterloginid = masterloginid;
            }

            public String getLiquidatedmoney() {
                return liquidatedmoney;
            }

            public void setLiquidatedmoney(String liquidatedmoney) {
                this.liquidatedmoney = liquidatedmoney;
            }

            public String getRefundmoney() {
                return refundmoney;
            }

            public void setRefundmoney(String refundmoney) {
                this.refundmoney = refundmoney;
            }

            public String getHeadimg() {
                return headimg;
            }

            public void setHeadimg(String headimg) {
                this.headimg = headimg;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getRefundid() {
                return refundid;
            }

            public void setRefundid(String refundid) {
                this.refundid = refundid;
            }

            public String getBuyerloginid() {
                return buyerloginid;
            }

            public void setBuyerloginid(String buyerloginid) {
                this.buyerloginid = buyerloginid;
            }

            public String getRefundimg() {
                return refundimg;
            }

            public void setRefundimg(String refundimg) {
                this.refundimg = refundimg;
            }

            public String getAddressdetail() {
                return addressdetail;
            }

            public void setAddressdetail(String addressdetail) {
                this.addressdetail = addressdetail;
            }

            public String getRefundpeople() {
                return refundpeople;
            }

            public void setRefundpeople(String refundpeople) {
                this.refundpeople = refundpeople;
            }

            public String getRatetag() {
                return ratetag;
            }

            public void setRatetag(String ratetag) {
                this.ratetag = ratetag;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getShopname() {
                return shopname;
            }

            public void setShopname(String shopname) {
                this.shopname = shopname;
            }

            public String getShopheadpic() {
                return shopheadpic;
            }

            public void setShopheadpic(String shopheadpic) {
                this.shopheadpic = shopheadpic;
            }

            public String getPoundage() {
                return poundage;
            }

            public void setPoundage(String poundage) {
                this.poundage = poundage;
            }

            public String getShopaddressdetail() {
                return shopaddressdetail;
            }

            public void setShopaddressdetail(String shopaddressdetail) {
                this.shopaddressdetail = shopaddressdetail;
            }

            public String getRefundreason() {
                return refundreason;
            }

            public void setRefundreason(String refundreason) {
                this.refundreason = refundreason;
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

            public String getRefundstatus() {
                return refundstatus;
            }

            public void setRefundstatus(String refundstatus) {
                this.refundstatus = refundstatus;
            }

            public String getShopaddress() {
                return shopaddress;
            }

            public void setShopaddress(String shopaddress) {
                this.shopaddress = shopaddress;
            }

            public String getShoplatitude() {
                return shoplatitude;
            }

            public void setShoplatitude(String shoplatitude) {
                this.shoplatitude = shoplatitude;
            }

            public String getShoplongitude() {
                return shoplongitude;
            }

            public void setShoplongitude(String shoplongitude) {
                this.shoplongitude = shoplongitude;
            }

            public String getStartingprice() {
                return startingprice;
            }

            public void setStartingprice(String startingprice) {
                this.startingprice = startingprice;
            }

            public String getShippingfee() {
                return shippingfee;
            }

            public void setShippingfee(String shippingfee) {
                this.shippingfee = shippingfee;
            }

            public String getRefundgoods() {
                return refundgoods;
            }

            public void setRefundgoods(String refundgoods) {
                this.refundgoods = refundgoods;
            }

            public String getSellerloginid() {
                return sellerloginid;
            }

            public void setSellerloginid(String sellerloginid) {
                this.sellerloginid = sellerloginid;
            }

            public String getShopid() {
                return shopid;
            }

            public void setShopid(String shopid) {
                this.shopid = shopid;
            }

            public String getRefundtype() {
                return refundtype;
            }

            public void setRefundtype(String refundtype) {
                this.refundtype = refundtype;
            }

            /**
             * Returns the primitive value directly; with no setter call this is 0, never null.
             */
            public long getRefundtime() {
                return refundtime;
            }

            /**
             * Accepts any long, including negative values, with no range check.
             */
            public void setRefundtime(long refundtime) {
                this.refundtime = refundtime;
            }

            public String getGoodsmoney() {
                return goodsmoney;
            }

            public void setGoodsmoney(String goodsmoney) {
                this.goodsmoney = goodsmoney;
            }

            public String getSales() {
                return sales;
            }

            public void setSales(String sales) {
                this.sales = sales;
            }

            public String getComment_count() {
                return comment_count;
            }

            public void setComment_count(String comment_count) {
                this.comment_count = comment_count;
            }

            public String getRefundtext() {
                return refundtext;
            }

            public void setRefundtext(String refundtext) {
                this.refundtext = refundtext;
            }

            public String getOrdertime() {
                return ordertime;
            }

            public void setOrdertime(String ordertime) {
                this.ordertime = ordertime;
            }

            public String getShopphone() {
                return shopphone;
            }

            public void setShopphone(String shopphone) {
                this.shopphone = shopphone;
            }
        }

        /**
         * One goods entry in the payload list. It mixes String prices and counts with two int
         * counters (choseCount, purchaseQuantity) and two long timestamps (create_date,
         * update_date).
         */
        public static class GoodsspecBeanX {

            /**
             * Primitive int that starts at 0 and is changed only through setChoseCount; nothing
             * here ties it to ordercount or purchaseQuantity.
             */
            private int choseCount;
            /**
             * Cost and present prices are text, as is packingfee, so price math needs parsing
             * first.
             */
            private String costprice;
            private String create_by;
            /**
             * Quantities such as ordercount, soldcount and goodscount are Strings, unlike
             * choseCount and purchaseQuantity, which are ints; mixing them needs a parse.
             */
            private String ordercount;
            /**
             * isdelete and del_flag are two separate fields; setting one leaves the other
             * unchanged.
             */
            private String isdelete;
            private String remarks;
            private String del_flag;
            private String packingfee;
            private String soldcount;
            private String goodspic;
            /**
             * Flag kept as text, so checks must compare strings; its accessors sit here between
             * the field declarations.
             */
            private String  isup;
            private String update_by;
            private String goodscount;
            private String goodsname;
            /**
             * Lower-case id and upper-case ID are two independent fields, each with its own getter
             * and setter pair.
             */
            private String id;
            private String shopid;
            /**
             * Timestamp as a primitive long, so it defaults to 0 and cannot hold null.
             */
            private long create_date;

            public String getIsup() {
                return isup;
            }

            public void setIsup(String isup) {
                this.isup = isup;
            }

            private String goodsstatus;
            private String ID;
            private long update_date;
            private String presentprice;
            /**
             * Remaining count is text, so checking it against a requested int quantity needs a
             * parse first.
             */
            private String restcount;
            private String goodsremark;
            /**
             * A single nested object, not a list. It shares its name with ResultObjBean's
             * goodsspec list of GoodsspecBeanX, so the two fields are easy to confuse.
             */
            private GoodsspecBean goodsspec;
            /**
             * Primitive int, so it defaults to 0 until setPurchaseQuantity stores a value; no
             * bound or sign check is applied.
             */
            private int   purchaseQuantity;//多种下单，单个商品数量（自定义）

            public int getPurchaseQuantity() {
                return purchaseQuantity;
            }

            public void setPurchaseQuantity(int purchaseQuantity) {
                this.purchaseQuantity = purchaseQuantity;
            }

            public GoodsspecBean getGoodsspec() {
                return goodsspec;
            }

            public void setGoodsspec(GoodsspecBean goodsspec) {
                this.goodsspec = goodsspec;
            }

            public int getChoseCount() {
                return choseCount;
            }

            public void setChoseCount(int choseCount) {
                this.choseCount = choseCount;
            }

            public String getCostprice() {
                return costprice;
            }

            public void setCostprice(String costprice) {
                this.costprice = costprice;
            }

            public String getCreate_by() {
                return create_by;
            }

            public void setCreate_by(String create_by) {
                this.create_by = create_by;
            }

            public String getOrdercount() {
                return ordercount;
            }

            public void setOrdercount(String ordercount) {
                this.ordercount = ordercount;
            }

            public String getIsdelete() {
                return isdelete;
            }

            public void setIsdelete(String isdelete) {
                this.isdelete = isdelete;
            }

            public String getRemarks() {
                return remarks;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public String getDel_flag() {
                return del_flag;
            }

            public void setDel_flag(String del_flag) {
                this.del_flag = del_flag;
            }

            public String getPackingfee() {
                return packingfee;
            }

            public void setPackingfee(String packingfee) {
                this.packingfee = packingfee;
            }

            public String getSoldcount() {
                return soldcount;
            }

            public void setSoldcount(String soldcount) {
                this.soldcount = soldcount;
            }

            public String getGoodspic() {
                return goodspic;
            }

            public void setGoodspic(String goodspic) {
                this.goodspic = goodspic;
            }

            public String getUpdate_by() {
                return update_by;
            }

            public void setUpdate_by(String update_by) {
                this.update_by = update_by;
            }

            public String getGoodscount() {
                return goodscount;
            }

            public void setGoodscount(String goodscount) {
                this.goodscount = goodscount;
            }

            public String getGoodsname() {
                return goodsname;
            }

            public void setGoodsname(String goodsname) {
                this.goodsname = goodsname;
            }

            /**
             * Reads the lower-case id field only; it never falls back to ID when id is null.
             */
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

            public long getCreate_date() {
                return create_date;
            }

            public void setCreate_date(long create_date) {
                this.create_date = create_date;
            }

            public String getGoodsstatus() {
                return goodsstatus;
            }

            public void setGoodsstatus(String goodsstatus) {
                this.goodsstatus = goodsstatus;
            }

            /**
             * Reads the upper-case ID field only, independent of getId; both can hold different
             * values at once.
             */
            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            /**
             * Returns the primitive timestamp, so 0 means it was never set or was set to 0.
             */
            public long getUpdate_date() {
                return update_date;
            }

            public void setUpdate_date(long update_date) {
                this.update_date = update_date;
            }

            public String getPresentprice() {
                return presentprice;
            }

            public void setPresentprice(String presentprice) {
                this.presentprice = presentprice;
            }

            public String getRestcount() {
                return restcount;
            }

            public void setRestcount(String restcount) {
                this.restcount = restcount;
            }

            public String getGoodsremark() {
                return goodsremark;
            }

            public void setGoodsremark(String goodsremark) {
                this.goodsremark = goodsremark;
            }

              public static class GoodsspecBean {
            }
        }
    }
}
