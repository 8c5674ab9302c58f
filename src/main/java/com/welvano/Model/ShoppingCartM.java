/*
 * Describes a list-shaped result: resultCode, message and a list of ResultObjBean entries, each
 * carrying per-shop details and totals plus a goods list of plain strings. Two further static
 * classes, Goods and GoodsForID, model single items with overlapping field sets; GoodsForID also
 * nests a non-static GoodsspecBean, which in turn nests ApplianceSpecBean, to hold a list of style
 * entries. All methods are plain accessors that store and return fields as given, without
 * validation or copying, so every value is null or 0 until a setter or a bean-style tool fills it.
 */
package com.welvano.Model;

import java.util.List;

public class ShoppingCartM {

    private String resultCode;
    private String message;
    /**
     * A List here, unlike the single object in ShopOrder_TuiKuan_ChuLi_M, so an empty list and a
     * null list are two different states that callers may need to tell apart.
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

    /**
     * Returns null when nothing was set, so a loop such as for (ResultObjBean shop :
     * getResultObj()) throws NullPointerException unless it is guarded.
     */
    public List<ResultObjBean> getResultObj() {
        return resultObj;
    }

    /**
     * Stores the caller's list object, so later changes to that list are visible through
     * getResultObj.
     */
    public void setResultObj(List<ResultObjBean> resultObj) {
        this.resultObj = resultObj;
    }

    /**
     * One entry per element of resultObj; numeric-looking values such as moneyTotal, goodsTotal,
     * shoplongitude and shoplatitude are Strings, so sums or distance math must parse them first,
     * for example Double.parseDouble(getShoplatitude()), which throws on null or non-numeric text.
     */
    public static class ResultObjBean {

        /**
         * A String, not a boolean, so a check must compare text with equals; calling equals on a
         * constant string rather than on getIsScope() avoids a NullPointerException when the field
         * is null.
         */
        private String isScope;
        private String shopId;
        /**
         * The field is shopname but its accessors are getShopName/setShopName, so bean-style tools
         * see a property named shopName while field-based tools see shopname; renaming either side
         * changes which name those tools look for.
         */
        private String shopname;
        private String shopaddress;
        private String shoplongitude;
        private String shoplatitude;
        private String shopaddressDetail;
        private String moneyTotal;
        private String goodsTotal;
        /**
         * A list of Strings, not of the Goods class below; nothing in this file converts between
         * the two.
         */
        private List<String> goods;
        private String shopType;

        public String getIsScope() {
            return isScope;
        }

        public void setIsScope(String isScope) {
            this.isScope = isScope;
        }

        public String getMoneyTotal() {
            return moneyTotal;
        }

        public void setMoneyTotal(String moneyTotal) {
            this.moneyTotal = moneyTotal;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public String getShopName() {
            return shopname;
        }

        public void setShopName(String shopname) {
            this.shopname = shopname;
        }

        public String getShopType() {
            return shopType;
        }

        public void setShopType(String shopType) {
            this.shopType = shopType;
        }

        public String getGoodsTotal() {
            return goodsTotal;
        }

        public void setGoodsTotal(String goodsTotal) {
            this.goodsTotal = goodsTotal;
        }

        public String getShoplongitude() {
            return shoplongitude;
        }

        public void setShoplongitude(String shoplongitude) {
            this.shoplongitude = shoplongitude;
        }

        public String getShoplatitude() {
            return shoplatitude;
        }

        public void setShoplatitude(String shoplatitude) {
            this.shoplatitude = shoplatitude;
        }

        public String getShopaddress() {
            return shopaddress;
        }

        public void setShopaddress(String shopaddress) {
            this.shopaddress = shopaddress;
        }

        public String getShopaddressDetail() {
            return shopaddressDetail;
        }

        public void setShopaddressDetail(String shopaddressDetail) {
            this.shopaddressDetail = shopaddressDetail;
        }


        public List<String> getGoods() {
            return goods;
        }

        public void setGoods(List<String> goods) {
            this.goods = goods;
        }
    }

    /**
     * Single-item record keyed by lowercase id; compared with GoodsForID it has no goodsspec and
     * uses id instead of ID, so code or tools that rely on accessor names cannot treat the two
     * classes as interchangeable.
     */
    public static class Goods {

        private String id;
        private String classid;
        private String shopid;
        /**
         * costprice, presentprice and packingfee are Strings, so price arithmetic needs parsing,
         * and comparing two of them as Strings orders by characters: "9".compareTo("10") is
         * positive, so "9" sorts after "10".
         */
        private String costprice;
        private String presentprice;
        private String restcount;
        private String goodsremark;
        private String goodsname;
        private String goodscount;
        private String goodsstatus;
        /**
         * name and goodsname are separate fields with separate accessors; neither falls back to
         * the other when one is null.
         */
        private String name;
        private String soldcount;
        private String ordercount;
        private String remarks;
        private String del_flag;
        private String create_by;
        private String update_by;
        /**
         * Primitive longs that read 0 when unset, unlike the String fields in this class, which
         * read null.
         */
        private long create_date;
        private long update_date;
        private String singlepic;
        private String goodspic;
        private String goodsbanner;
        private String isup;
        private String packingfee;
        /**
         * The only int field in Goods; it defaults to 0 and has no bounds, so any value, negative
         * included, is stored as given.
         */
        private int purchaseQuantity;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getClassid() {
            return classid;
        }

        public void setClassid(String classid) {
            this.classid = classid;
        }

        public String getShopid() {
            return shopid;
        }

        public void setShopid(String shopid) {
            this.shopid = shopid;
        }

        public String getCostprice() {
            return costprice;
        }

        public void setCostprice(String costprice) {
            this.costprice = costprice;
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

        public String getGoodsname() {
            return goodsname;
        }

        public void setGoodsname(String goodsname) {
            this.goodsname = goodsname;
        }

        public String getGoodscount() {
            return goodscount;
        }

        public void setGoodscount(String goodscount) {
            this.goodscount = goodscount;
        }

        public String getGoodsstatus() {
            return goodsstatus;
        }

        public void setGoodsstatus(String goodsstatus) {
            this.goodsstatus = goodsstatus;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSoldcount() {
            return soldcount;
        }

        public void setSoldcount(String soldcount) {
            this.soldcount = soldcount;
        }

        public String getOrdercount() {
            return ordercount;
        }

        public void setOrdercount(String ordercount) {
            this.ordercount = ordercount;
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

        public String getCreate_by() {
            return create_by;
        }

        public void setCreate_by(String create_by) {
            this.create_by = create_by;
        }

        public String getUpdate_by() {
            return update_by;
        }

        public void setUpdate_by(String update_by) {
            this.update_by = update_by;
        }

        public long getCreate_date() {
            return create_date;
        }

        public void setCreate_date(long create_date) {
            this.create_date = create_date;
        }

        public long getUpdate_date() {
            return update_date;
        }

        public void setUpdate_date(long update_date) {
            this.update_date = update_date;
        }

        public String getSinglepic() {
            return singlepic;
        }

        public void setSinglepic(String singlepic) {
            this.singlepic = singlepic;
        }

        public String getGoodspic() {
            return goodspic;
        }

        public void setGoodspic(String goodspic) {
            this.goodspic = goodspic;
        }

        public String getGoodsbanner() {
            return goodsbanner;
        }

        public void setGoodsbanner(String goodsbanner) {
            this.goodsbanner = goodsbanner;
        }

        public String getIsup() {
            return isup;
        }

        public void setIsup(String isup) {
            this.isup = isup;
        }

        public String getPackingfee() {
            return packingfee;
        }

        public void setPackingfee(String packingfee) {
            this.packingfee = packingfee;
        }

        public int getPurchaseQuantity() {
            return purchaseQuantity;
        }

        public void setPurchaseQuantity(int purchaseQuantity) {
            this.purchaseQuantity = purchaseQuantity;
        }
    }

    /**
     * Item record keyed by uppercase ID (accessors getID/setID, seen by bean tools as a property
     * named ID), with the same price and count Strings as Goods plus a goodsspec object.
     */
    public static class GoodsForID {

        private String ID;
        private String goodsname;
        /**
         * goodspic, singlepic and goodsbanner are plain Strings with no format check; whatever
         * text was set is returned unchanged.
         */
        private String goodspic;
        private String goodsstatus;
        private String goodscount;
        private String shopid;
        private String goodsremark;
        private String presentprice;
        private String packingfee;
        /**
         * ordercount, restcount, soldcount and goodscount are Strings here too, while
         * purchaseQuantity is an int; mixing them needs Integer.parseInt, which throws
         * NumberFormatException on null or non-digit text.
         */
        private String ordercount;
        private String restcount;
        private String soldcount;
        private String isup;
        private String classid;
        private String remarks;
        private String create_by;
        private long create_date;
        private String update_by;
        private long update_date;
        private String del_flag;
        private String costprice;
        private String singlepic;
        private String goodsbanner;
        private String name;
        /**
         * May be null; reaching a style value takes
         * getGoodsspec().getApplianceSpec().get(i).getStyleValue(), and each link can be null or,
         * for get, out of range.
         */
        private GoodsspecBean goodsspec;
        private int purchaseQuantity;

        public String getIsup() {
            return isup;
        }

        public void setIsup(String isup) {
            this.isup = isup;
        }

        public String getGoodsbanner() {
            return goodsbanner;
        }

        public void setGoodsbanner(String goodsbanner) {
            this.goodsbanner = goodsbanner;
        }

        public GoodsspecBean getGoodsspec() {
            return goodsspec;
        }

        public void setGoodsspec(GoodsspecBean goodsspec) {
            this.goodsspec = goodsspec;
        }

        public String getCreate_by() {
            return create_by;
        }

        public void setCreate_by(String create_by) {
            this.create_by = create_by;
        }

        public String getSinglepic() {
            return singlepic;
        }

        public void setSinglepic(String singlepic) {
            this.singlepic = singlepic;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getGoodscount() {
            return goodscount;
        }

        public void setGoodscount(String goodscount) {
            this.goodscount = goodscount;
        }

        public String getUpdate_by() {
            return update_by;
        }

        public void setUpdate_by(String update_by) {
            this.update_by = update_by;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        public String getClassid() {
            return classid;
        }

        public void setClassid(String classid) {
            this.classid = classid;
        }

        public String getCostprice() {
            return costprice;
        }

        public void setCostprice(String costprice) {
            this.costprice = costprice;
        }

        public String getOrdercount() {
            return ordercount;
        }

        public void setOrdercount(String ordercount) {
            this.ordercount = ordercount;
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

        public String getGoodspic() {
            return goodspic;
        }

        public void setGoodspic(String goodspic) {
            this.goodspic = goodspic;
        }

        public String getSoldcount() {
            return soldcount;
        }

        public void setSoldcount(String soldcount) {
            this.soldcount = soldcount;
        }

        public String getGoodsname() {
            return goodsname;
        }

        public void setGoodsname(String goodsname) {
            this.goodsname = goodsname;
        }

        public String getGoodsstatus() {
            return goodsstatus;
        }

        public void setGoodsstatus(String goodsstatus) {
            this.goodsstatus = goodsstatus;
        }

        public long getUpdate_date() {
            return update_date;
        }

        public void setUpdate_date(long update_date) {
            this.update_date = update_date;
        }

        public int getPurchaseQuantity() {
            return purchaseQuantity;
        }

        public void setPurchaseQuantity(int purchaseQuantity) {
            this.purchaseQuantity = purchaseQuantity;
        }

        /**
         * Non-static inner class: its implicit constructor takes the enclosing GoodsForID, so an
         * instance has to be made through that object, as in item.new GoodsspecBean(), and it
         * keeps a reference to the GoodsForID it came from.
         */
        public class GoodsspecBean {
            /**
             * An empty list and null are distinct states here, and the setter keeps the caller's
             * list itself rather than a copy.
             */
            private List<ApplianceSpecBean> applianceSpec;

            public List<ApplianceSpecBean> getApplianceSpec() {
                return applianceSpec;
            }

            public void setApplianceSpec(List<ApplianceSpecBean> applianceSpec) {
                this.applianceSpec = applianceSpec;
            }

            /**
             * Also non-static and nested two levels deep, so creating one takes a GoodsspecBean
             * instance, as in spec.new ApplianceSpecBean(), and it holds an implicit reference to
             * that spec and, through it, to the GoodsForID.
             */
            public class ApplianceSpecBean {

                private String styleName;
                /**
                 * A String rather than a boolean, so its value must be compared as text; null
                 * means it was never set.
                 */
                private String selected;
                private String styleValue;

                public String getStyleName() {
                    return styleName;
                }

                public void setStyleName(String styleName) {
                    this.styleName = styleName;
                }

                public String getSelected() {
                    return selected;
                }

                public void setSelected(String selected) {
                    this.selected = selected;
                }

                public String getStyleValue() {
                    return styleValue;
                }

                public void setStyleValue(String styleValue) {
                    this.styleValue = styleValue;
                }
            }
        }
    }
}
