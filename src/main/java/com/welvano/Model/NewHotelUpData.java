/*
 * Holds one goods record with stay-related fields as plain strings: price, stock counts, stay and
 * leave days, room count, a phone and a list of CheckInfoArrayBean entries. Every field is a
 * String, including counts and days. Each accessor stores or returns its field with no checks or
 * conversion. CheckInfoArrayBean groups an ID, title, name and editState, and it can only be built
 * through its four-argument constructor.
 */
package com.welvano.Model;

import java.util.List;

public class NewHotelUpData {

    private String presentprice;
    private String isup;
    private String goodsstatus;
    private String remarks;
    private String stayDay;
    private String shopid;
    private String ordercount;
    /**
     * A String here, whereas Goods in the shopping-cart bean keeps purchaseQuantity as an int.
     * Copying between the two needs a conversion.
     */
    private String purchaseQuantity;
    private String soldcount;
    private String goodscount;
    /**
     * The field is named in upper case, so the accessors are getID and setID rather than getId and
     * setId.
     */
    private String ID;
    private String goodsname;
    private String costprice;
    private String restcount;
    private String goodsremark;
    private String packingfee;
    private String goodspic;
    /**
     * roomsCount, totalDay, stayDay and leaveDay are strings. No method derives totalDay from the
     * two day fields or checks that they agree.
     */
    private String roomsCount;
    private String totalDay;
    private String stayPhone;
    private String leaveDay;
    /**
     * Null until setCheckInfoArray is called, because no default list is created.
     */
    private List<CheckInfoArrayBean> checkInfoArray;

    public String getPresentprice() {
        return presentprice;
    }

    public void setPresentprice(String presentprice) {
        this.presentprice = presentprice;
    }

    public String getGoodsstatus() {
        return goodsstatus;
    }

    public void setGoodsstatus(String goodsstatus) {
        this.goodsstatus = goodsstatus;
    }

    public String getIsup() {
        return isup;
    }

    public void setIsup(String isup) {
        this.isup = isup;
    }

    public String getGoodsremark() {
        return goodsremark;
    }

    public void setGoodsremark(String goodsremark) {
        this.goodsremark = goodsremark;
    }

    public String getStayDay() {
        return stayDay;
    }

    public void setStayDay(String stayDay) {
        this.stayDay = stayDay;
    }

    public String getGoodscount() {
        return goodscount;
    }

    public void setGoodscount(String goodscount) {
        this.goodscount = goodscount;
    }

    public String getShopid() {
        return shopid;
    }

    public void setShopid(String shopid) {
        this.shopid = shopid;
    }

    public String getTotalDay() {
        return totalDay;
    }

    public void setTotalDay(String totalDay) {
        this.totalDay = totalDay;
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

    public String getRoomsCount() {
        return roomsCount;
    }

    public void setRoomsCount(String roomsCount) {
        this.roomsCount = roomsCount;
    }

    public String getPackingfee() {
        return packingfee;
    }

    public void setPackingfee(String packingfee) {
        this.packingfee = packingfee;
    }

    public String getCostprice() {
        return costprice;
    }

    public void setCostprice(String costprice) {
        this.costprice = costprice;
    }

    public String getPurchaseQuantity() {
        return purchaseQuantity;
    }

    public void setPurchaseQuantity(String purchaseQuantity) {
        this.purchaseQuantity = purchaseQuantity;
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

    public String getStayPhone() {
        return stayPhone;
    }

    public void setStayPhone(String stayPhone) {
        this.stayPhone = stayPhone;
    }

    public String getRestcount() {
        return restcount;
    }

    public void setRestcount(String restcount) {
        this.restcount = restcount;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getLeaveDay() {
        return leaveDay;
    }

    public void setLeaveDay(String leaveDay) {
        this.leaveDay = leaveDay;
    }

    public String getOrdercount() {
        return ordercount;
    }

    public void setOrdercount(String ordercount) {
        this.ordercount = ordercount;
    }

    /**
     * Returns the stored list itself, so changes made by the caller alter this bean.
     */
    public List<CheckInfoArrayBean> getCheckInfoArray() {
        return checkInfoArray;
    }

    /**
     * Stores the given reference with no copy, and null is accepted.
     */
    public void setCheckInfoArray(List<CheckInfoArrayBean> checkInfoArray) {
        this.checkInfoArray = checkInfoArray;
    }

    /**
     * Declares only the four-argument constructor, so it has no no-argument constructor. `new
     * CheckInfoArrayBean()` does not compile.
     */
    public static class CheckInfoArrayBean {

        private String ID;
        private String title;
        private String name;
        private String editState;


        /**
         * Assigns all four values exactly as passed, nulls included. The setters can change any of
         * them later.
         */
        public CheckInfoArrayBean(String ID, String title, String name, String editState) {
            this.ID = ID;
            this.title = title;
            this.name = name;
            this.editState = editState;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getEditState() {
            return editState;
        }

        /**
         * editState is a free string, and no method limits it to a set of values.
         */
        public void setEditState(String editState) {
            this.editState = editState;
        }
    }
}
