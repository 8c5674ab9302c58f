/*
 * Holds a three-part result as plain mutable data: a message string, a resultCode string and a
 * ResultObjBean, which pairs one UserRefundBean with a list of RefundgoodsBean items. No method
 * computes anything; each getter returns its field as stored and each setter overwrites it, with
 * no checks, copies or defaults beyond Java's own (null for objects, 0 for long and int). Every
 * class here has only the implicit no-argument constructor, so an object starts empty and is
 * filled through setters, by hand or by any tool that uses bean-style accessors. Reaching a nested
 * value takes a chain such as getResultObj().getUserRefund().getRefundmoney(), and any link may be
 * null if it was never set.
 */
package com.welvano.Model;

import java.util.ArrayList;

/**
 * Top-level envelope; ShoppingCartM uses the same three names message, resultCode and resultObj,
 * but there resultObj is a list rather than a single object.
 */
public class ShopOrder_TuiKuan_ChuLi_M {

    private String message;
    /**
     * Kept as a String, so a check against an expected code has to use equals rather than ==, and
     * null means it was never set.
     */
    private String resultCode;
    /**
     * Null until setResultObj is called, since nothing here creates it; code that drills into it
     * must test for null first.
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

    /**
     * Static nested, so it can be created with new ShopOrder_TuiKuan_ChuLi_M.ResultObjBean()
     * without an outer instance.
     */
    public static class ResultObjBean {

        private UserRefundBean userRefund;
        /**
         * Declared as the concrete ArrayList rather than List, so only an ArrayList or a subclass
         * of it can be stored here.
         */
        private ArrayList<RefundgoodsBean> refundgoods;

        public UserRefundBean getUserRefund() {
            return userRefund;
        }

        public void setUserRefund(UserRefundBean userRefund) {
            this.userRefund = userRefund;
        }

        public ArrayList<RefundgoodsBean> getRefundgoods() {
            return refundgoods;
        }

        /**
         * Keeps the caller's list object itself, so later changes to that list show up through
         * getRefundgoods, and removing items from the returned list changes this bean.
         */
        public void setRefundgoods(ArrayList<RefundgoodsBean> refundgoods) {
            this.refundgoods = refundgoods;
        }

        /**
         * Flat record of scalar values; every amount-like field (goodsmoney, packfee, shippingfee,
         * poundage, money, liquidatedmoney, refundmoney, paytotal) is a String, so arithmetic
         * needs the caller to parse it, for example new BigDecimal(getRefundmoney()), which throws
         * NumberFormatException on non-numeric text and NullPointerException on null.
         */
        public static class UserRefundBean {

            private String userrefundid;
            private String goodsmoney;
            private String packfee;
            private String shippingfee;
            private String poundage;
            private String money;
            private String liquidatedmoney;
            private String refundmoney;
            private String paytotal;
            private String refundpeople;
            private String sellerloginid;
            private String orderid;
            private String orderstatus;
            private String refundstatus;
            private String schedulestatus;
            private String scheduletime;
            private String schedulename;
            private String schedulenote;
            /**
             * A String here, unrelated in type to the refundgoods list one level up in
             * ResultObjBean, even though both share the same name.
             */
            private String refundgoods;
            private String refundreason;
            private String ordertime;
            /**
             * refundtime, create_date and update_date are primitive longs, so an unset value reads
             * as 0 rather than null and cannot be told apart from an explicit 0; ordertime and
             * scheduletime, by contrast, are Strings.
             */
            private long refundtime;
            private String ordertype;
            private String refundtext;
            private String refundtype;
            private String remarks;
            private long create_date;
            private String create_by;
            private long update_date;
            private String update_by;
            private String del_flag;
            private String shopid;
            private String shopname;
            /**
             * buyerlloginid and buyerloginid are two separate fields with separate accessor pairs;
             * setting one never changes the other, so code must read the one that was actually
             * filled.
             */
            private String buyerlloginid;
            private String buyerloginid;
            private String refundimg;
            /**
             * userrefundid, orderid, shopid and id are independent Strings; nothing here checks
             * that they agree with each other or with the ids in the refundgoods list.
             */
            private String id;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getOrderstatus() {
                return orderstatus;
            }

            public void setOrderstatus(String orderstatus) {
                this.orderstatus = orderstatus;
            }

            public String getBuyerloginid() {
                return buyerloginid;
            }

            public void setBuyerloginid(String buyerloginid) {
                this.buyerloginid = buyerloginid;
            }

            public String getCreate_by() {
                return create_by;
            }

            public void setCreate_by(String create_by) {
                this.create_by = create_by;
            }

            public String getSchedulename() {
                return schedulename;
            }

            public void setSchedulename(String schedulename) {
                this.schedulename = schedulename;
            }

            public String getPackfee() {
                return packfee;
            }

            public void setPackfee(String packfee) {
                this.packfee = packfee;
            }

            public String getRemarks() {
                return remarks;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public String getRefundpeople() {
                return refundpeople;
            }

            public void setRefundpeople(String refundpeople) {
                this.refundpeople = refundpeople;
            }

            public String getOrdertime() {
                return ordertime;
            }

            public void setOrdertime(String ordertime) {
                this.ordertime = ordertime;
            }

            public String getShopname() {
                return shopname;
            }

            public void setShopname(String shopname) {
                this.shopname = shopname;
            }

            public String getBuyerlloginid() {
                return buyerlloginid;
            }

            public void setBuyerlloginid(String buyerlloginid) {
                this.buyerlloginid = buyerlloginid;
            }

            public String getUpdate_by() {
                return update_by;
            }

            public void setUpdate_by(String update_by) {
                this.update_by = update_by;
            }

            public String getShopid() {
                return shopid;
            }

            public void setShopid(String shopid) {
                this.shopid = shopid;
            }

            public String getUserrefundid() {
                return userrefundid;
            }

            public void setUserrefundid(String userrefundid) {
                this.userrefundid = userrefundid;
            }

            public long getCreate_date() {
                return create_date;
            }

            public void setCreate_date(long create_date) {
                this.create_date = create_date;
            }

            public String getPoundage() {
                return poundage;
            }

            public void setPoundage(String poundage) {
                this.poundage = poundage;
            }

            public String getShippingfee() {
                return shippingfee;
            }

            public void setShippingfee(String shippingfee) {
                this.shippingfee = shippingfee;
            }

            public String getSchedulestatus() {
                return schedulestatus;
            }

            public void setSchedulestatus(String schedulestatus) {
                this.schedulestatus = schedulestatus;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getRefundtype() {
                return refundtype;
            }

            public void setRefundtype(String refundtype) {
                this.refundtype = refundtype;
            }

            public String getLiquidatedmoney() {
                return liquidatedmoney;
            }

            public void setLiquidatedmoney(String liquidatedmoney) {
                this.liquidatedmoney = liquidatedmoney;
            }

            public String getSellerloginid() {
                return sellerloginid;
            }

            public void setSellerloginid(String sellerloginid) {
                this.sellerloginid = sellerloginid;
            }

            public String getRefundtext() {
                return refundtext;
            }

            public void setRefundtext(String refundtext) {
                this.refundtext = refundtext;
            }

            public String getScheduletime() {
                return scheduletime;
            }

            public void setScheduletime(String scheduletime) {
                this.scheduletime = scheduletime;
            }

            public String getRefundstatus() {
                return refundstatus;
            }

            public void setRefundstatus(String refundstatus) {
                this.refundstatus = refundstatus;
            }

            /**
             * Same method name as ResultObjBean.getRefundgoods, but this one returns the String
             * field, so renaming or merging either must be checked against the receiver type at
             * each call site.
             */
            public String getRefundgoods() {
                return refundgoods;
            }

            public void setRefundgoods(String refundgoods) {
                this.refundgoods = refundgoods;
            }

            public String getRefundreason() {
                return refundreason;
            }

            public void setRefundreason(String refundreason) {
                this.refundreason = refundreason;
            }

            public String getPaytotal() {
                return paytotal;
            }

            public void setPaytotal(String paytotal) {
                this.paytotal = paytotal;
            }

            public String getDel_flag() {
                return del_flag;
            }

            public void setDel_flag(String del_flag) {
                this.del_flag = del_flag;
            }

            public String getOrdertype() {
                return ordertype;
            }

            public void setOrdertype(String ordertype) {
                this.ordertype = ordertype;
            }

            public long getRefundtime() {
                return refundtime;
            }

            public void setRefundtime(long refundtime) {
                this.refundtime = refundtime;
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

            public String getSchedulenote() {
                return schedulenote;
            }

            public void setSchedulenote(String schedulenote) {
                this.schedulenote = schedulenote;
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

            public String getOrderid() {
                return orderid;
            }

            public void setOrderid(String orderid) {
                this.orderid = orderid;
            }


        }

        /**
         * One element of the refundgoods list; like UserRefundBean it stores prices and most
         * counts as Strings, while purchaseQuantity and choseCount are ints that read 0 when left
         * unset.
         */
        public static class RefundgoodsBean {

            /**
             * ID and id are distinct fields: getID/setID use ID and getId/setId use id, so the two
             * can hold different values, and bean-style tools see them as two properties named ID
             * and id.
             */
            private String ID;
            private String goodsname;
            private String goodspic;
            private String goodsstatus;
            /**
             * goodscount, ordercount, restcount and soldcount are Strings even though they read as
             * counts; comparing them numerically needs Integer.parseInt, which throws
             * NumberFormatException on null or non-digit text.
             */
            private String goodscount;
            private String shopid;
            private String goodsremark;
            private String presentprice;
            private String packingfee;
            private String ordercount;
            private String restcount;
            private String soldcount;
            private String isup;
            /**
             * Typed as the GoodsspecBean declared at the end of this class, which has no fields,
             * so whatever value is stored carries no readable data beyond being null or not.
             */
            private GoodsspecBean goodsspec;
            private String isdelete;
            private String remarks;
            private String create_by;
            private long create_date;
            private String update_by;
            private long update_date;
            private String del_flag;
            private String costprice;
            private String id;
            /**
             * purchaseQuantity and choseCount are plain ints with no bounds check, so negative
             * values or results of overflowing caller arithmetic are stored exactly as given.
             */
            private int purchaseQuantity;
            private int choseCount;

            public String getIsup() {
                return isup;
            }

            public void setIsup(String isup) {
                this.isup = isup;
            }

            public GoodsspecBean getGoodsspec() {
                return goodsspec;
            }

            public void setGoodsspec(GoodsspecBean goodsspec) {
                this.goodsspec = goodsspec;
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

            public int getChoseCount() {
                return choseCount;
            }

            public void setChoseCount(int choseCount) {
                this.choseCount = choseCount;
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

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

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

            public int getPurchaseQuantity() {
                return purchaseQuantity;
            }

            public void setPurchaseQuantity(int purchaseQuantity) {
                this.purchaseQuantity = purchaseQuantity;
            }

            /**
             * Declares no members; it is a different class from
             * ShoppingCartM.GoodsForID.GoodsspecBean, which holds an applianceSpec list.
             */
            public static class GoodsspecBean {
            }
        }
    }
}
