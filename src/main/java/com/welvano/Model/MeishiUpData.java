/*
 * Carries six text values for one chosen item: a count, three ids, a name and an amount. It
 * implements Parcelable so it can be passed between Android components. writeToParcel and the
 * protected Parcel constructor must handle the same fields in the same order, and CREATOR connects
 * the constructor to the platform.
 */
package com.welvano.Model;

import android.os.Parcel;
import android.os.Parcelable;

public class MeishiUpData implements Parcelable {

    private String goodscount;
    private String goodsid;
    private String tasteid;
    private String sizeid;

    public String getGoodMoney() {
        return goodMoney;
    }

    public void setGoodMoney(String goodMoney) {
        this.goodMoney = goodMoney;
    }

    /**
     * Declared below their accessors but still part of the parcel: goodName is written fifth and
     * goodMoney sixth.
     */
    private String goodName;
    private String goodMoney;

    public String getGoodscount() {
        return goodscount;
    }

    public void setGoodscount(String goodscount) {
        this.goodscount = goodscount;
    }

    public String getGoodsid() {
        return goodsid;
    }

    public void setGoodsid(String goodsid) {
        this.goodsid = goodsid;
    }

    public String getTasteid() {
        return tasteid;
    }

    public void setTasteid(String tasteid) {
        this.tasteid = tasteid;
    }

    public String getSizeid() {
        return sizeid;
    }

    public void setSizeid(String sizeid) {
        this.sizeid = sizeid;
    }

    public String getGoodName() {
        return goodName;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the contract with the Parcel constructor below. Moving or
        // inserting a field in only one of the two places would shift every later value into the
        // wrong field.
        dest.writeString(this.goodscount);
        dest.writeString(this.goodsid);
        dest.writeString(this.tasteid);
        dest.writeString(this.sizeid);
        dest.writeString(this.goodName);
        dest.writeString(this.goodMoney);
    }

    public MeishiUpData() {
    }

    /**
     * Reads the six strings back in exactly the order writeToParcel wrote them. A field written as
     * null comes back as null.
     */
    protected MeishiUpData(Parcel in) {
        this.goodscount = in.readString();
        this.goodsid = in.readString();
        this.tasteid = in.readString();
        this.sizeid = in.readString();
        this.goodName = in.readString();
        this.goodMoney = in.readString();
    }

    public static final Parcelable.Creator<MeishiUpData> CREATOR = new Parcelable.Creator<MeishiUpData>() {
        @Override
        public MeishiUpData createFromParcel(Parcel source) {
            return new MeishiUpData(source);
        }

        @Override
        public MeishiUpData[] newArray(int size) {
            return new MeishiUpData[size];
        }
    };
}
