/*
 * Android Parcelable holder for money breakdown values, kept as text. Only addclockmoney,
 * roadmoney and zongmoney are written by writeToParcel and read back by the Parcel constructor,
 * and both use the same order. The other five fields (projectPrice, coupon, shareamount, orderno,
 * projectname) are not part of the parcel. After a parcel round trip those five come back null.
 * The three parceled getters return "" for null; the others return the raw value.
 */
package com.welvano.Model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MoneyDetailBean implements Parcelable {
    private String addclockmoney;
    private String roadmoney;
    private String zongmoney;


    /**
     * These five fields are only reachable through their accessors; writeToParcel and the Parcel
     * constructor do not touch them.
     */
    private String projectPrice;
    private String coupon;
    private String shareamount;
    private String orderno;
    private String projectname;

    public String getProjectPrice() {
        return projectPrice;
    }

    public void setProjectPrice(String projectPrice) {
        this.projectPrice = projectPrice;
    }

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public String getShareamount() {
        return shareamount;
    }

    public void setShareamount(String shareamount) {
        this.shareamount = shareamount;
    }

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public String getProjectname() {
        return projectname;
    }

    public void setProjectname(String projectname) {
        this.projectname = projectname;
    }

    public MoneyDetailBean() {
    }

    /**
     * Reads strings in the exact order writeToParcel writes them. Reordering either method alone
     * would shift each value into the wrong field.
     */
    protected MoneyDetailBean(Parcel in) {
        addclockmoney = in.readString();
        roadmoney = in.readString();
        zongmoney = in.readString();
    }

    /**
     * Null becomes "", so a value written to the parcel as null also reads back through this
     * getter as "".
     */
    public String getAddclockmoney() {
        return addclockmoney==null?"":addclockmoney;
    }

    public void setAddclockmoney(String addclockmoney) {
        this.addclockmoney = addclockmoney;
    }

    public String getRoadmoney() {
        return roadmoney==null?"":roadmoney;
    }

    public void setRoadmoney(String roadmoney) {
        this.roadmoney = roadmoney;
    }

    public String getZongmoney() {
        return zongmoney==null?"":zongmoney;
    }

    public void setZongmoney(String zongmoney) {
        this.zongmoney = zongmoney;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must stay addclockmoney, roadmoney, zongmoney to match the Parcel
        // constructor.
        dest.writeString(addclockmoney);
        dest.writeString(roadmoney);
        dest.writeString(zongmoney);
    }

    @Override
    public int describeContents() {
        // Zero means the contents hold no file descriptors, which is true here since only strings
        // are written.
        return 0;
    }

    /**
     * Android finds this public static field by name to rebuild objects from a Parcel, so it must
     * keep the name CREATOR.
     */
    public static final Creator<MoneyDetailBean> CREATOR = new Creator<MoneyDetailBean>() {
        @Override
        public MoneyDetailBean createFromParcel(Parcel in) {
            return new MoneyDetailBean(in);
        }

        @Override
        public MoneyDetailBean[] newArray(int size) {
            // Returns an array whose slots are all null; the Parcel machinery fills them.
            return new MoneyDetailBean[size];
        }
    };
}
