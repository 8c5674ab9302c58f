/*
 * Holds an order-detail reply in parsed form. An outer envelope carries a result code, a message
 * and one nested record, and further nested beans hold that record's line items, its extra info
 * and two lists of seat entries. Values go in through setters and come out through getters. Apart
 * from getIspingjia, which turns null into "0", no method checks, converts or links fields. Almost
 * every leaf value is a String, so callers must parse numbers, times and coordinates. All five
 * nested types are static and implement Serializable, but the envelope does not.
 */
package com.welvano.Model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The envelope does not implement Serializable, so ObjectOutputStream.writeObject throws
 * NotSerializableException for an OrderDetailM. Its nested beans can still be written on their
 * own, because static nested classes hold no hidden reference to an outer instance. No constructor
 * is declared, so every field starts as null until a setter runs.
 */
public class OrderDetailM {


    /**
     * The code is kept as text rather than a number. Callers must compare it with equals, not ==,
     * and must allow for null when no value was ever set.
     */
    private String resultCode;
    private String message;
    /**
     * One nested record per envelope. It stays null unless setResultObj is called, so a caller
     * reading order fields must check it first or get a NullPointerException.
     */
    private ResultObjBean resultObj;

    /**
     * No getter or setter in this type adds logic. Each one passes the stored reference straight
     * through, including null.
     */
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
     * Static, so it can be created and passed around without an OrderDetailM. No serialVersionUID
     * is declared, so the JVM computes one from the class shape. Adding, removing or retyping a
     * field changes that value, and older serialized copies then fail to read back with
     * InvalidClassException.
     */
    public static class ResultObjBean implements Serializable {

        /**
         * Every field of this bean is a String except discount, subinfo and goodsspec. Amounts,
         * counts, distances and times arrive as text. For example, Integer.parseInt on countnum
         * throws NumberFormatException when the value is null or holds anything but digits.
         */
        private String age;
        private String orderid;
        private String consignee;

        private String shopname;
        private String nightsubsidymoney;
        private String subtime;
        private String projectname;
        private String userphone;
        private String shopcommentid;
        private String asksendtime;
        /**
         * Money values are held as text, so no rounding happens inside this bean. To total
         * goodsmoney "12.50", packfee "1.00" and shippingfee "3.00", a caller must parse each one;
         * BigDecimal gives exactly 16.50, while double arithmetic can carry binary rounding.
         */
        private String goodsmoney;
        private String shopphone;
        private String conusecode;
        private String usersendprice;
        private String buyercompany;
        private String abouttime;
        private String addtime;
        private String buzhumoney;
        private String sendtime;
        private String ordersuccesstime;
        private String ordergotime;

        private String sales;
        private String realstarttime;
        /**
         * The only field typed as another model's bean. When a ResultObjBean is written with Java
         * serialization, a non-null discount is written too, so the discount's class must also be
         * Serializable or writeObject fails. A null discount is written as null without trouble.
         */
        private CouponM.ResultObjBean discount;
        /**
         * distance and distancetwo are two separate strings that this bean never compares or
         * derives from each other. Setting one leaves the other as it was.
         */
        private String distance;
        private String distancetwo;
        private String useraddress;
        private String countnum;
        private String remarks;
        /**
         * createdate and create_date are separate fields with separate accessors.
         * setCreatedate("x") leaves getCreate_date() returning null, and the reverse is also true.
         */
        private String createdate;
        private String paytime;
        private String shopaddress;

        private String endtime;
        private String ridertotalmoney;
        private String packfee;
        private String addtimemoney;
        private String roadmoney;

        /**
         * Status-like values such as orderstatus, ispay, refundtype and refundstatus are plain
         * strings with no set of allowed values enforced here. Any text, including null, is stored
         * as given, and callers decide what each value means.
         */
        private String orderstatus;
        private String riderordertime;
        private String subsidymoney;
        private String shopaddressdetail;
        private String goodsids;
        private String starttime;
        private String paytotal;
        private String shippingfee;
        private String subsidyreason;
        private String shoporderid;
        private String topay;
        private String riderphone;
        private String useraddressdetail;
        private String ispay;
        private String aboutendtime;
        private String refundtype;
        private String refundstatus;
        /**
         * This shopid belongs to the order record alone. GoodsspecBeanX and both seat beans
         * declare their own shopid fields, and nothing keeps them equal.
         */
        private String shopid;
        private String shopheadpic;
        /**
         * Here create_date is a String, while GoodsspecBeanX declares a field of the same name as
         * long. A value copied between the two must be converted, for example with Long.parseLong,
         * which fails on null or non-numeric text.
         */
        private String create_date;
        /**
         * Coordinates are stored as text. Distance or map code must parse them first;
         * Double.parseDouble("30.5") gives 30.5, and a null coordinate throws NullPointerException
         * instead.
         */
        private String shoplatitude;
        private String shoplongitude;
        private String destinationlatitude;
        private String destinationlongitude;
        private String phone;
        private String tip;
        private String usersendtime;
        private String sex;//性别
        private String jishiphone;//接单人手机号
        private String nowdistrict;//当前地址所属区本地字段
        private String jishiaddress;
        private String comment_count;
        private String buyerindustry;
        private String buyersignature;
        private String nickname;
        /**
         * This field is declared right next to its own accessors, unlike the other fields. The
         * position has no effect in Java; field order here changes no behaviour.
         */
        private String ispingjia;
        // defaults to "0" when the server sends no value
        public String getIspingjia() {
       // Only null is replaced. An empty or blank string stored through the setter comes back
       // unchanged, and calling setIspingjia(null) makes the getter report "0" again.
       if(ispingjia ==null){
           return"0";
       }
            // The getter therefore never returns null, so callers may call equals on its result
            // directly. A getter with a fallback like this one is not present for any other field.
            return ispingjia;
        }

        public void setIspingjia(String ispingjia) {
            this.ispingjia = ispingjia;
        }

        private String starlevel; //评分
        private String buyernickname; //会员昵称
        private String loginid; //会员账号
        private String buyerheadimg; //用户头像
        private String buyercity; //用户城市
        private String iscomment; //商家是否点评
        private String newtoll;
        /**
         * The nested extra-info record starts as null, like every other reference field. Reading
         * getSubinfo().getDelifoodRoom() needs two null checks: one for subinfo and one for the
         * list.
         */
        private SubinfoBean subinfo; //订单中的其他信息
        private String newordertype;
        private String pickupcode; //取餐码
        /**
         * Declared as the concrete ArrayList, not List, so setGoodsspec accepts only an ArrayList.
         * A List from List.of or Arrays.asList must first be copied, for example with new
         * ArrayList<>(list).
         */
        private ArrayList<GoodsspecBeanX> goodsspec;

        /**
         * Accessor names follow the JavaBean get/set pattern, and property names are derived from
         * them. Renaming a method changes the property name that reflection-based mapping sees,
         * even if the field keeps its name.
         */
        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getJishiphone() {
            return jishiphone;
        }

        public void setJishiphone(String jishiphone) {
            this.jishiphone = jishiphone;
        }

        public String getNowdistrict() {
            return nowdistrict;
        }

        public void setNowdistrict(String nowdistrict) {
            this.nowdistrict = nowdistrict;
        }

        public String getJishiaddress() {
            return jishiaddress;
        }

        public void setJishiaddress(String jishiaddress) {
            this.jishiaddress = jishiaddress;
        }

        /**
         * The stored coupon object itself is returned, not a copy. Changes made through the
         * returned reference are seen by every holder of this ResultObjBean.
         */
        public CouponM.ResultObjBean getDiscount() {
            return discount;
        }

        public void setDiscount(CouponM.ResultObjBean discount) {
            this.discount = discount;
        }

        public String getNewordertype() {
            return newordertype;
        }

        public void setNewordertype(String newordertype) {
            this.newordertype = newordertype;
        }

        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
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

        public String getShopheadpic() {
            return shopheadpic;
        }

        public void setShopheadpic(String shopheadpic) {
            this.shopheadpic = shopheadpic;
        }

        public String getAboutendtime() {
            return aboutendtime;
        }

        public void setAboutendtime(String aboutendtime) {
            this.aboutendtime = aboutendtime;
        }

        public String getOrdergotime() {
            return ordergotime;
        }

        public void setOrdergotime(String ordergotime) {
            this.ordergotime = ordergotime;
        }

        public String getRefundtype() {
            return refundtype;
        }

        public void setRefundtype(String refundtype) {
            this.refundtype = refundtype;
        }

        public String getGoodsmoney() {
            return goodsmoney;
        }

        public void setGoodsmoney(String goodsmoney) {
            this.goodsmoney = goodsmoney;
        }

        public String getCreatedate() {
            return createdate;
        }

        public void setCreatedate(String createdate) {
            this.createdate = createdate;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getAddtimemoney() {
            return addtimemoney;
        }

        public void setAddtimemoney(String addtimemoney) {
            this.addtimemoney = addtimemoney;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getProjectname() {
            return projectname;
        }

        public void setProjectname(String projectname) {
            this.projectname = projectname;
        }

        public String getRoadmoney() {
            return roadmoney;
        }

        public void setRoadmoney(String roadmoney) {
            this.roadmoney = roadmoney;
        }

        public String getNewtoll() {
            return newtoll;
        }

        public void setNewtoll(String newtoll) {
            this.newtoll = newtoll;
        }

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getAbouttime() {
            return abouttime;
        }

        public void setAbouttime(String abouttime) {
            this.abouttime = abouttime;
        }

        public String getSendtime() {
            return sendtime;
        }

        public void setSendtime(String sendtime) {
            this.sendtime = sendtime;
        }

        public String getConusecode() {
            return conusecode;
        }

        public void setConusecode(String conusecode) {
            this.conusecode = conusecode;
        }

        public String getShopphone() {
            return shopphone;
        }

        public void setShopphone(String shopphone) {
            this.shopphone = shopphone;
        }

        public String getSubtime() {
            return subtime;
        }

        public void setSubtime(String subtime) {
            this.subtime = subtime;
        }

        public String getTip() {
            return tip;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }

        public String getNightsubsidymoney() {
            return nightsubsidymoney;
        }

        public void setNightsubsidymoney(String nightsubsidymoney) {
            this.nightsubsidymoney = nightsubsidymoney;
        }

        public String getPaytotal() {
            return paytotal;
        }

        public void setPaytotal(String paytotal) {
            this.paytotal = paytotal;
        }

        public String getSubsidyreason() {
            return subsidyreason;
        }

        public void setSubsidyreason(String subsidyreason) {
            this.subsidyreason = subsidyreason;
        }

        public String getOrdersuccesstime() {
            return ordersuccesstime;
        }

        public void setOrdersuccesstime(String ordersuccesstime) {
            this.ordersuccesstime = ordersuccesstime;
        }

        public String getSubsidymoney() {
            return subsidymoney;
        }

        public void setSubsidymoney(String subsidymoney) {
            this.subsidymoney = subsidymoney;
        }

        public String getBuzhumoney() {
            return buzhumoney;
        }

        public void setBuzhumoney(String buzhumoney) {
            this.buzhumoney = buzhumoney;
        }

        public String getAsksendtime() {
            return asksendtime;
        }

        public void setAsksendtime(String asksendtime) {
            this.asksendtime = asksendtime;
        }

        public String getRidertotalmoney() {
            return ridertotalmoney;
        }

        public void setRidertotalmoney(String ridertotalmoney) {
            this.ridertotalmoney = ridertotalmoney;
        }

        public String getShopcommentid() {
            return shopcommentid;
        }

        public void setShopcommentid(String shopcommentid) {
            this.shopcommentid = shopcommentid;
        }

        public String getOrderid() {
            return orderid;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }

        public String getPaytime() {
            return paytime;
        }

        public void setPaytime(String paytime) {
            this.paytime = paytime;
        }

        public String getUserphone() {
            return userphone;
        }

        public void setUserphone(String userphone) {
            this.userphone = userphone;
        }

        public String getDistancetwo() {
            return distancetwo;
        }

        public void setDistancetwo(String distancetwo) {
            this.distancetwo = distancetwo;
        }

        public String getPackfee() {
            return packfee;
        }

        public void setPackfee(String packfee) {
            this.packfee = packfee;
        }

        public String getCountnum() {
            return countnum;
        }

        public void setCountnum(String countnum) {
            this.countnum = countnum;
        }

        public String getShopname() {
            return shopname;
        }

        public void setShopname(String shopname) {
            this.shopname = shopname;
        }

        public String getShopaddress() {
            return shopaddress;
        }

        public void setShopaddress(String shopaddress) {
            this.shopaddress = shopaddress;
        }

        public String getUseraddress() {
            return useraddress;
        }

        public void setUseraddress(String useraddress) {
            this.useraddress = useraddress;
        }

        public String getUseraddressdetail() {
            return useraddressdetail;
        }

        public void setUseraddressdetail(String useraddressdetail) {
            this.useraddressdetail = useraddressdetail;
        }

        /**
         * Returns the list held by this bean, so adding or removing items through the result
         * changes the bean itself. The setter keeps the caller's list in the same way, so later
         * edits to that list also show up here.
         */
        public ArrayList<GoodsspecBeanX> getGoodsspec() {
            return goodsspec;
        }

        public void setGoodsspec(ArrayList<GoodsspecBeanX> goodsspec) {
            this.goodsspec = goodsspec;
        }

        public String getOrderstatus() {
            return orderstatus;
        }

        public void setOrderstatus(String orderstatus) {
            this.orderstatus = orderstatus;
        }

        public String getRealstarttime() {
            return realstarttime;
        }

        public void setRealstarttime(String realstarttime) {
            this.realstarttime = realstarttime;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        /**
         * The underscore stays in the accessor name, so the derived property is create_date. It is
         * distinct from createdate, which has its own getCreatedate.
         */
        public String getCreate_date() {
            return create_date;
        }

        public void setCreate_date(String create_date) {
            this.create_date = create_date;
        }

        public String getUsersendtime() {
            return usersendtime;
        }

        public void setUsersendtime(String usersendtime) {
            this.usersendtime = usersendtime;
        }


        /**
         * A line-item bean nested inside ResultObjBean; it is static and can be created on its
         * own. Besides text fields it holds two int counters, two long dates and a boolean. These
         * start at 0, 0L and false rather than null, so an unset value cannot be told apart from a
         * real zero or false.
         */
        public static class GoodsspecBeanX implements Serializable {
            private String goodsname;
            private String shopid;
            private String ordercount;
            private String presentprice;
            private String remarks;
            /**
             * Defaults to 0 and is a separate field from purchaseQuantity and from the text counts
             * ordercount, goodscount, soldcount and restcount. No method keeps any of them in
             * step.
             */
            private int choseCount;

            /**
             * This getter reads the field id, which is declared further down. Java allows a method
             * body to use a field declared later, so the order is only cosmetic.
             */
            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            private String costprice;
            private String restcount;
            /**
             * The two dates are long, so only numeric values fit. When unset they read as 0, not
             * null, and a caller testing for a missing date must check for 0.
             */
            private long create_date;
            private long update_date;
            private String goodspic;
            private String create_by;
            private String update_by;
            private String soldcount;
            private String packingfee;
            private String del_flag;

            private String goodsremark;
            private String goodsstatus;

            private String goodscount;
            /**
             * id and ID are two different fields whose names differ only in case, with accessors
             * getId/setId and getID/setID. For example, setId("5") leaves getID() returning null.
             * Code that reads one must know which one the source filled.
             */
            private String id;
            private String ID;
            private String isup;

            /**
             * Because the boolean getter is isSelected and the setter is setSelected, the derived
             * bean property is selected, not isSelected. This field is a primitive boolean, unlike
             * the String selected in the seat beans.
             */
            private boolean isSelected;
            private int purchaseQuantity; //购买数量

            public boolean isSelected() {
                return isSelected;
            }

            /**
             * The parameter has the same name as the field, so this. is needed. Without it the
             * assignment would only set the parameter and the field would stay false.
             */
            public void setSelected(boolean isSelected) {
                this.isSelected = isSelected;
            }

            public String getIsup() {
                return isup;
            }

            public void setIsup(String isup) {
                this.isup = isup;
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

            public String getSoldcount() {
                return soldcount;
            }

            public void setSoldcount(String soldcount) {
                this.soldcount = soldcount;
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

            public String getGoodsstatus() {
                return goodsstatus;
            }

            public void setGoodsstatus(String goodsstatus) {
                this.goodsstatus = goodsstatus;
            }

            public String getPresentprice() {
                return presentprice;
            }

            public void setPresentprice(String presentprice) {
                this.presentprice = presentprice;
            }

            public long getUpdate_date() {
                return update_date;
            }

            public void setUpdate_date(long update_date) {
                this.update_date = update_date;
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

            /**
             * The quantity is an int that defaults to 0. The setter stores any int, zero and
             * negatives included, so range checks belong to the caller.
             */
            public int getPurchaseQuantity() {
                return purchaseQuantity;
            }

            public void setPurchaseQuantity(int purchaseQuantity) {
                this.purchaseQuantity = purchaseQuantity;
            }
        }

        /**
         * Comment and buyer fields are plain strings like the rest. A count such as comment_count
         * must be parsed before it can be used in arithmetic.
         */
        public String getComment_count() {
            return comment_count;
        }

        public void setComment_count(String comment_count) {
            this.comment_count = comment_count;
        }

        public String getBuyerindustry() {
            return buyerindustry;
        }

        public void setBuyerindustry(String buyerindustry) {
            this.buyerindustry = buyerindustry;
        }

        public String getBuyersignature() {
            return buyersignature;
        }

        public void setBuyersignature(String buyersignature) {
            this.buyersignature = buyersignature;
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

        public String getShoporderid() {
            return shoporderid;
        }

        public void setShoporderid(String shoporderid) {
            this.shoporderid = shoporderid;
        }

        public String getGoodsids() {
            return goodsids;
        }

        public void setGoodsids(String goodsids) {
            this.goodsids = goodsids;
        }

        public String getLoginid() {
            return loginid;
        }

        public void setLoginid(String loginid) {
            this.loginid = loginid;
        }

        public String getStarlevel() {
            return starlevel;
        }

        public void setStarlevel(String starlevel) {
            this.starlevel = starlevel;
        }

        public String getBuyerheadimg() {
            return buyerheadimg;
        }

        public void setBuyerheadimg(String buyerheadimg) {
            this.buyerheadimg = buyerheadimg;
        }

        public String getIscomment() {
            return iscomment;
        }

        public void setIscomment(String iscomment) {
            this.iscomment = iscomment;
        }

        /**
         * Returns the nested record itself, which may be null. The setter stores the given
         * reference without copying it.
         */
        public SubinfoBean getSubinfo() {
            return subinfo;
        }

        public void setSubinfo(SubinfoBean subinfo) {
            this.subinfo = subinfo;
        }

        public String getRiderordertime() {
            return riderordertime;
        }

        public void setRiderordertime(String riderordertime) {
            this.riderordertime = riderordertime;
        }

        public String getUsersendprice() {
            return usersendprice;
        }

        public void setUsersendprice(String usersendprice) {
            this.usersendprice = usersendprice;
        }

        public String getRiderphone() {
            return riderphone;
        }

        public void setRiderphone(String riderphone) {
            this.riderphone = riderphone;
        }

        public String getIspay() {
            return ispay;
        }

        public void setIspay(String ispay) {
            this.ispay = ispay;
        }

        public String getPickupcode() {
            return pickupcode;
        }

        public void setPickupcode(String pickupcode) {
            this.pickupcode = pickupcode;
        }

        public String getSales() {
            return sales;
        }

        public void setSales(String sales) {
            this.sales = sales;
        }

        public String getShopaddressdetail() {
            return shopaddressdetail;
        }

        public void setShopaddressdetail(String shopaddressdetail) {
            this.shopaddressdetail = shopaddressdetail;
        }

        public String getBuyernickname() {
            return buyernickname;
        }

        public void setBuyernickname(String buyernickname) {
            this.buyernickname = buyernickname;
        }

        public String getBuyercompany() {
            return buyercompany;
        }

        public void setBuyercompany(String buyercompany) {
            this.buyercompany = buyercompany;
        }

        public String getBuyercity() {
            return buyercity;
        }

        public void setBuyercity(String buyercity) {
            this.buyercity = buyercity;
        }

        /**
         * Returns the order-level shop id. It is unrelated to getShopid on the nested goods and
         * seat beans, even though the names match.
         */
        public String getShopid() {
            return shopid;
        }

        public void setShopid(String shopid) {
            this.shopid = shopid;
        }

        public String getDestinationlatitude() {
            return destinationlatitude;
        }

        public void setDestinationlatitude(String destinationlatitude) {
            this.destinationlatitude = destinationlatitude;
        }

        public String getDestinationlongitude() {
            return destinationlongitude;
        }

        public void setDestinationlongitude(String destinationlongitude) {
            this.destinationlongitude = destinationlongitude;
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

        /**
         * Static and Serializable, and held by ResultObjBean through subinfo. It groups two
         * strings with a list of room seat entries and a list of hall seat entries, and all four
         * are null until set.
         */
        public static class SubinfoBean implements Serializable {

            private String number;
            private String appointmentTime;
            /**
             * These two lists are typed as the List interface, unlike goodsspec, so any List
             * implementation can be passed in. An immutable list passed to the setter stays
             * immutable, and calling add on it through the getter then throws
             * UnsupportedOperationException.
             */
            private List<DelifoodRoomBean> delifoodRoom;
            private List<DelifoodHallBean> delifoodHall;

            /**
             * The number value is kept as text. The appointment time is also a raw string, so any
             * parsing of its format is left to the caller.
             */
            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public String getAppointmentTime() {
                return appointmentTime;
            }

            public void setAppointmentTime(String appointmentTime) {
                this.appointmentTime = appointmentTime;
            }

            public List<DelifoodRoomBean> getDelifoodRoom() {
                return delifoodRoom;
            }

            public void setDelifoodRoom(List<DelifoodRoomBean> delifoodRoom) {
                this.delifoodRoom = delifoodRoom;
            }

            public List<DelifoodHallBean> getDelifoodHall() {
                return delifoodHall;
            }

            public void setDelifoodHall(List<DelifoodHallBean> delifoodHall) {
                this.delifoodHall = delifoodHall;
            }

            /**
             * Room entries and hall entries have the same field names but are separate types with
             * no shared supertype besides Serializable and Object. A DelifoodRoomBean cannot be
             * added to the delifoodHall list, and code that handles both kinds must treat each
             * type separately.
             */
            public static class DelifoodRoomBean implements Serializable {

                private String region;
                /**
                 * Seat counts and seat numbers are strings. Integer.parseInt("4") gives 4, while a
                 * null or non-digit value throws NumberFormatException.
                 */
                private String seatcount;
                private String seatnum;
                private String remarks;
                private String status;
                private String shopid;
                /**
                 * Here selected is a String, while GoodsspecBeanX uses a primitive boolean. A
                 * selection flag copied between the two needs an explicit conversion whose string
                 * form this bean does not define.
                 */
                private String selected;
                private String id;

                public String getShopid() {
                    return shopid;
                }

                public void setShopid(String shopid) {
                    this.shopid = shopid;
                }

                public String getRegion() {
                    return region;
                }

                public void setRegion(String region) {
                    this.region = region;
                }

                public String getRemarks() {
                    return remarks;
                }

                public void setRemarks(String remarks) {
                    this.remarks = remarks;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public String getSeatcount() {
                    return seatcount;
                }

                public void setSeatcount(String seatcount) {
                    this.seatcount = seatcount;
                }

                public String getSelected() {
                    return selected;
                }

                public void setSelected(String selected) {
                    this.selected = selected;
                }

                public String getSeatnum() {
                    return seatnum;
                }

                public void setSeatnum(String seatnum) {
                    this.seatnum = seatnum;
                }
            }

            /**
             * Mirrors DelifoodRoomBean field for field and differs only in its type. A change to
             * one class's fields is not reflected in the other, so the two must be edited together
             * if they are to stay alike.
             */
            public static class DelifoodHallBean implements Serializable {

                private String region;
                private String shopid;
                private String seatcount;
                private String seatnum;
                private String remarks;
                private String status;
                /**
                 * Stored as free text with no fixed values. Nothing in this class sets or reads it
                 * besides its own getter and setter.
                 */
                private String selected;
                private String id;

                public String getShopid() {
                    return shopid;
                }

                public void setShopid(String shopid) {
                    this.shopid = shopid;
                }

                public String getRegion() {
                    return region;
                }

                public void setRegion(String region) {
                    this.region = region;
                }

                public String getRemarks() {
                    return remarks;
                }

                public void setRemarks(String remarks) {
                    this.remarks = remarks;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public String getSeatcount() {
                    return seatcount;
                }

                public void setSeatcount(String seatcount) {
                    this.seatcount = seatcount;
                }

                public String getSelected() {
                    return selected;
                }

                public void setSelected(String selected) {
                    this.selected = selected;
                }

                public String getSeatnum() {
                    return seatnum;
                }

                public void setSeatnum(String seatnum) {
                    this.seatnum = seatnum;
                }
            }
        }
    }
}
