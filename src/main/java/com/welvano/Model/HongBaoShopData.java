/*
 * Groups one record made of a shop-or-user marker string, a RedPackBean, a UserShopBean and a list
 * of DetailListBean rows. The outer class only holds references to these parts, and the static
 * nested classes are plain field holders with matching get/set pairs. Nothing is computed or
 * validated: each setter stores its argument as given and each getter hands back the stored value.
 * The one exception is getShopOrUser, which turns null into an empty string. No call order is
 * required between the accessors.
 */
package com.welvano.Model;

import java.util.List;

/**
 * A container with no constructor of its own, so a new instance starts with all four references
 * null until the setters fill them; callers reading redPack, userShop or detailList must be ready
 * for null.
 */
public class HongBaoShopData {

    private String shopOrUser;
    private RedPackBean redPack;
    private UserShopBean userShop;
    private List<DetailListBean> detailList;

    /**
     * This is the only getter in the file that guards against null: an unset or null marker comes
     * back as "", so callers can compare it with equals without a null check. A stored "" and a
     * stored null are indistinguishable from here.
     */
    public String getShopOrUser() {
        return shopOrUser == null ? "" : shopOrUser;
    }

    public void setShopOrUser(String shopOrUser) {
        this.shopOrUser = shopOrUser;
    }

    public RedPackBean getRedPack() {
        return redPack;
    }

    public void setRedPack(RedPackBean redPack) {
        this.redPack = redPack;
    }

    public UserShopBean getUserShop() {
        return userShop;
    }

    public void setUserShop(UserShopBean userShop) {
        this.userShop = userShop;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding or removing rows through the
     * returned reference changes this object's contents too. Returns null when no list was ever
     * set, not an empty list.
     */
    public List<DetailListBean> getDetailList() {
        return detailList;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here as well. Null and empty lists are accepted.
     */
    public void setDetailList(List<DetailListBean> detailList) {
        this.detailList = detailList;
    }

    /**
     * Static nested class, so it can be created on its own without an enclosing HongBaoShopData
     * instance. All fields except sendtime are Strings, and every accessor is a direct read or
     * write of its field with no parsing, trimming or range check.
     */
    public static class RedPackBean {

        private String id;
        private String createDate;
        private String updateDate;
        private String remarks;
        private String redtype;
        private String sendtype;
        /**
         * Amount fields such as this one, and the already and surplus amounts below, are held as
         * text. Any arithmetic means parsing them first, and a null or non-numeric value will fail
         * at that parse, not here.
         */
        private String summoney;
        private String userloginid;
        private String shopid;
        /**
         * Count fields such as this one and the already and surplus counts are also text. For
         * example, "5" must be turned into the integer 5 before it can be compared or decremented.
         */
        private String redcount;
        private String note;
        private String alreadymoney;
        private String surplusmoney;
        private String alreadycount;
        private String surpluscount;
        /**
         * The only numeric field in this class: as a primitive long it cannot be null and reads 0
         * when never set, so 0 is the only way to tell an absent value from a real one.
         */
        private long sendtime;
        private String redpackamount;
        private String paytype;
        private String isinvalid;
        private String payorderid;

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getRedtype() {
            return redtype;
        }

        public void setRedtype(String redtype) {
            this.redtype = redtype;
        }

        public String getSendtype() {
            return sendtype;
        }

        public void setSendtype(String sendtype) {
            this.sendtype = sendtype;
        }

        public String getSummoney() {
            return summoney;
        }

        public void setSummoney(String summoney) {
            this.summoney = summoney;
        }

        public String getUserloginid() {
            return userloginid;
        }

        public void setUserloginid(String userloginid) {
            this.userloginid = userloginid;
        }

        public String getShopid() {
            return shopid;
        }

        public void setShopid(String shopid) {
            this.shopid = shopid;
        }

        public String getRedcount() {
            return redcount;
        }

        public void setRedcount(String redcount) {
            this.redcount = redcount;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getAlreadymoney() {
            return alreadymoney;
        }

        public void setAlreadymoney(String alreadymoney) {
            this.alreadymoney = alreadymoney;
        }

        public String getSurplusmoney() {
            return surplusmoney;
        }

        public void setSurplusmoney(String surplusmoney) {
            this.surplusmoney = surplusmoney;
        }

        public String getAlreadycount() {
            return alreadycount;
        }

        public void setAlreadycount(String alreadycount) {
            this.alreadycount = alreadycount;
        }

        public String getSurpluscount() {
            return surpluscount;
        }

        public void setSurpluscount(String surpluscount) {
            this.surpluscount = surpluscount;
        }

        /**
         * Returns the raw long with no unit conversion; what the number measures is left to the
         * caller.
         */
        public long getSendtime() {
            return sendtime;
        }

        public void setSendtime(long sendtime) {
            this.sendtime = sendtime;
        }

        public String getRedpackamount() {
            return redpackamount;
        }

        public void setRedpackamount(String redpackamount) {
            this.redpackamount = redpackamount;
        }

        public String getPaytype() {
            return paytype;
        }

        public void setPaytype(String paytype) {
            this.paytype = paytype;
        }

        public String getIsinvalid() {
            return isinvalid;
        }

        public void setIsinvalid(String isinvalid) {
            this.isinvalid = isinvalid;
        }

        public String getPayorderid() {
            return payorderid;
        }

        public void setPayorderid(String payorderid) {
            this.payorderid = payorderid;
        }
    }

    /**
     * Another static nested holder made entirely of String fields with direct accessors. It can be
     * instantiated without an outer HongBaoShopData.
     */
    public static class UserShopBean {

        private String remarks;
        private String createDate;
        private String updateDate;
        private String id;
        private String loginid;
        private String shopname;
        private String shopaddress;
        private String shopaddressdetail;
        private String shopheadpic;
        private String shoproompic;
        private String shopruningpic;
        private String busiweek;
        private String opentime;
        private String closetime;
        private String shopphone;
        private String refundtime;
        private String shopindustry;
        private String shopsort;
        private String shopstatus;
        /**
         * Longitude and latitude on the next line are kept as strings. Feeding them to any numeric
         * map or distance code needs an explicit parse, for example "120.15" to 120.15, and a null
         * value must be checked first.
         */
        private String shoplongitude;
        private String shoplatitude;
        /**
         * Flag-like fields such as this one and isfreeze are plain strings, not booleans. The
         * class does not restrict which values they may hold, so callers must compare against
         * whatever text the producer uses.
         */
        private String isbusiness;
        private String isfreeze;
        private String startingprice;
        private String starlevel;
        private String citycode;
        private String areacode;
        private String sales;
        private String ratetag;
        private String commentCount;

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLoginid() {
            return loginid;
        }

        public void setLoginid(String loginid) {
            this.loginid = loginid;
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

        public String getShopaddressdetail() {
            return shopaddressdetail;
        }

        public void setShopaddressdetail(String shopaddressdetail) {
            this.shopaddressdetail = shopaddressdetail;
        }

        public String getShopheadpic() {
            return shopheadpic;
        }

        public void setShopheadpic(String shopheadpic) {
            this.shopheadpic = shopheadpic;
        }

        public String getShoproompic() {
            return shoproompic;
        }

        public void setShoproompic(String shoproompic) {
            this.shoproompic = shoproompic;
        }

        public String getShopruningpic() {
            return shopruningpic;
        }

        public void setShopruningpic(String shopruningpic) {
            this.shopruningpic = shopruningpic;
        }

        public String getBusiweek() {
            return busiweek;
        }

        public void setBusiweek(String busiweek) {
            this.busiweek = busiweek;
        }

        public String getOpentime() {
            return opentime;
        }

        public void setOpentime(String opentime) {
            this.opentime = opentime;
        }

        public String getClosetime() {
            return closetime;
        }

        public void setClosetime(String closetime) {
            this.closetime = closetime;
        }

        public String getShopphone() {
            return shopphone;
        }

        public void setShopphone(String shopphone) {
            this.shopphone = shopphone;
        }

        public String getRefundtime() {
            return refundtime;
        }

        public void setRefundtime(String refundtime) {
            this.refundtime = refundtime;
        }

        public String getShopindustry() {
            return shopindustry;
        }

        public void setShopindustry(String shopindustry) {
            this.shopindustry = shopindustry;
        }

        public String getShopsort() {
            return shopsort;
        }

        public void setShopsort(String shopsort) {
            this.shopsort = shopsort;
        }

        public String getShopstatus() {
            return shopstatus;
        }

        public void setShopstatus(String shopstatus) {
            this.shopstatus = shopstatus;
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

        public String getIsbusiness() {
            return isbusiness;
        }

        public void setIsbusiness(String isbusiness) {
            this.isbusiness = isbusiness;
        }

        public String getIsfreeze() {
            return isfreeze;
        }

        public void setIsfreeze(String isfreeze) {
            this.isfreeze = isfreeze;
        }

        public String getStartingprice() {
            return startingprice;
        }

        public void setStartingprice(String startingprice) {
            this.startingprice = startingprice;
        }

        public String getStarlevel() {
            return starlevel;
        }

        public void setStarlevel(String starlevel) {
            this.starlevel = starlevel;
        }

        public String getCitycode() {
            return citycode;
        }

        public void setCitycode(String citycode) {
            this.citycode = citycode;
        }

        public String getAreacode() {
            return areacode;
        }

        public void setAreacode(String areacode) {
            this.areacode = areacode;
        }

        public String getSales() {
            return sales;
        }

        public void setSales(String sales) {
            this.sales = sales;
        }

        public String getRatetag() {
            return ratetag;
        }

        public void setRatetag(String ratetag) {
            this.ratetag = ratetag;
        }

        public String getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(String commentCount) {
            this.commentCount = commentCount;
        }
    }

    /**
     * One row of the detailList held by the outer class. It has five String fields with direct
     * accessors and no constructor besides the default, so every field starts null.
     */
    public static class DetailListBean {

        /**
         * The amount is text like the other money fields in this file, so summing the rows of
         * detailList means parsing each value. A null entry here would break such a sum.
         */
        private String money;
        private String time;
        private String loginid;
        private String nickname;
        private String headimg;

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getLoginid() {
            return loginid;
        }

        public void setLoginid(String loginid) {
            this.loginid = loginid;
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
    }
}
