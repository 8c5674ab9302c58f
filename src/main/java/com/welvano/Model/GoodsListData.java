/*
 * Wraps one response made of a result code, a message and a list of goods records of type
 * ResultObjBean. Every record field is a String, prices and counts included, so any numeric
 * reading is left to callers. writeToParcel flattens a record in a fixed field order. CREATOR
 * rebuilds it: its createFromParcel calls the Parcel constructor, which reads the fields back in
 * that same order. The wrapper itself is not Parcelable; only the nested record is.
 */
package com.welvano.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GoodsListData {

    /**
     * Kept as a String, so comparisons against any expected code must use equals, not ==.
     */
    private String resultCode;
    private String message;
    /**
     * Null until set; the getter returns this same list reference, so callers that modify it
     * modify this object's list.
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

    public List<ResultObjBean> getResultObj() {
        return resultObj;
    }

    public void setResultObj(List<ResultObjBean> resultObj) {
        this.resultObj = resultObj;
    }

    /**
     * Only this nested record implements Parcelable; its parcel format is the fixed field order
     * shared by writeToParcel and the Parcel constructor below.
     */
    public static class ResultObjBean implements Parcelable {

        private String remarks;
        private String createDate;
        private String updateDate;
        private String id;
        private String shopid;
        private String goodsname;
        private String goodsremark;
        /**
         * Prices, like every other field here, are strings, so arithmetic needs parsing by the
         * caller and a null or non-numeric value must be handled there.
         */
        private String costprice;
        private String presentprice;
        private String goodspic;
        private String packingfee;
        /**
         * The counts are strings too; nothing here keeps goodscount, soldcount, restcount and
         * ordercount consistent with one another.
         */
        private String goodscount;
        private String soldcount;
        private String restcount;
        private String ordercount;
        private String goodsspec;
        private String goodsstatus;
        private String isup;
        private String goodsbanner;
        private String classid;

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

        public String getShopid() {
            return shopid;
        }

        public void setShopid(String shopid) {
            this.shopid = shopid;
        }

        public String getGoodsname() {
            return goodsname;
        }

        public void setGoodsname(String goodsname) {
            this.goodsname = goodsname;
        }

        public String getGoodsremark() {
            return goodsremark;
        }

        public void setGoodsremark(String goodsremark) {
            this.goodsremark = goodsremark;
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

        public String getGoodspic() {
            return goodspic;
        }

        public void setGoodspic(String goodspic) {
            this.goodspic = goodspic;
        }

        public String getPackingfee() {
            return packingfee;
        }

        public void setPackingfee(String packingfee) {
            this.packingfee = packingfee;
        }

        public String getGoodscount() {
            return goodscount;
        }

        public void setGoodscount(String goodscount) {
            this.goodscount = goodscount;
        }

        public String getSoldcount() {
            return soldcount;
        }

        public void setSoldcount(String soldcount) {
            this.soldcount = soldcount;
        }

        public String getRestcount() {
            return restcount;
        }

        public void setRestcount(String restcount) {
            this.restcount = restcount;
        }

        public String getOrdercount() {
            return ordercount;
        }

        public void setOrdercount(String ordercount) {
            this.ordercount = ordercount;
        }

        public String getGoodsspec() {
            return goodsspec;
        }

        public void setGoodsspec(String goodsspec) {
            this.goodsspec = goodsspec;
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

        public String getGoodsbanner() {
            return goodsbanner;
        }

        public void setGoodsbanner(String goodsbanner) {
            this.goodsbanner = goodsbanner;
        }

        public String getClassid() {
            return classid;
        }

        public void setClassid(String classid) {
            this.classid = classid;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.remarks);
            dest.writeString(this.createDate);
            dest.writeString(this.updateDate);
            dest.writeString(this.id);
            dest.writeString(this.shopid);
            dest.writeString(this.goodsname);
            dest.writeString(this.goodsremark);
            dest.writeString(this.costprice);
            dest.writeString(this.presentprice);
            dest.writeString(this.goodspic);
            dest.writeString(this.packingfee);
            dest.writeString(this.goodscount);
            dest.writeString(this.soldcount);
            dest.writeString(this.restcount);
            dest.writeString(this.ordercount);
            dest.writeString(this.goodsspec);
            dest.writeString(this.goodsstatus);
            dest.writeString(this.isup);
            dest.writeString(this.goodsbanner);
            dest.writeString(this.classid);
        }

        /**
         * An explicit no-arg constructor is required because declaring the Parcel constructor
         * removes the implicit one; it lets records be built empty and filled through setters.
         */
        public ResultObjBean() {
        }

        /**
         * Reads the fields in exactly the order writeToParcel wrote them; the Parcel carries no
         * field names, so position alone decides where each value lands. For example, the eighth
         * string read becomes costprice because costprice was the eighth written.
         */
        protected ResultObjBean(Parcel in) {
            this.remarks = in.readString();
            this.createDate = in.readString();
            this.updateDate = in.readString();
            this.id = in.readString();
            this.shopid = in.readString();
            this.goodsname = in.readString();
            this.goodsremark = in.readString();
            this.costprice = in.readString();
            this.presentprice = in.readString();
            this.goodspic = in.readString();
            this.packingfee = in.readString();
            this.goodscount = in.readString();
            this.soldcount = in.readString();
            this.restcount = in.readString();
            this.ordercount = in.readString();
            this.goodsspec = in.readString();
            this.goodsstatus = in.readString();
            this.isup = in.readString();
            this.goodsbanner = in.readString();
            this.classid = in.readString();
        }

        /**
         * Android finds this public static field by its name CREATOR when unparcelling records, so
         * its name and modifiers must stay as they are.
         */
        public static final Parcelable.Creator<ResultObjBean> CREATOR = new Parcelable.Creator<ResultObjBean>() {
            @Override
            public ResultObjBean createFromParcel(Parcel source) {
                // Delegates to the Parcel constructor, which consumes one record's twenty strings
                // from the source's current position.
                return new ResultObjBean(source);
            }

            @Override
            public ResultObjBean[] newArray(int size) {
                // Returns an array of the requested size with every slot null.
                return new ResultObjBean[size];
            }
        };
    }
}
