/*
 * Holds a list of shop summary records, each made of ten string fields, and the records are
 * Parcelable so they can be passed between Android components. The list is typed as ArrayList, the
 * concrete type that Bundle.putParcelableArrayList and Intent.putParcelableArrayListExtra accept.
 * writeToParcel and the Parcel constructor cover the same ten fields in the same sequence, and
 * CREATOR rebuilds one record from that sequence.
 */
package com.welvano.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ShopListM {

    private String resultCode;
    private String message;
    private ArrayList<ResultObjBean> resultObj;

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
     * Returns the stored list itself, null until set; changes made through the returned list
     * affect this object.
     */
    public ArrayList<ResultObjBean> getResultObj() {
        return resultObj;
    }

    public void setResultObj(ArrayList<ResultObjBean> resultObj) {
        this.resultObj = resultObj;
    }

    public static class ResultObjBean implements Parcelable {

        private String distance;
        private String shopid;
        /**
         * Kept as a string here, unlike the long create_date in ShopGoodsData's ListBean, and it
         * is neither parsed nor converted.
         */
        private String create_date;
        private String startingprice;
        private String sales;
        private String shopheadpic;
        private String shopaddress;
        private String shopname;
        private String isNewShop;
        private String starlevel;

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getShopid() {
            return shopid;
        }

        public void setShopid(String shopid) {
            this.shopid = shopid;
        }

        public String getCreate_date() {
            return create_date;
        }

        public void setCreate_date(String create_date) {
            this.create_date = create_date;
        }

        public String getStartingprice() {
            return startingprice;
        }

        public void setStartingprice(String startingprice) {
            this.startingprice = startingprice;
        }

        public String getSales() {
            return sales;
        }

        public void setSales(String sales) {
            this.sales = sales;
        }

        public String getShopheadpic() {
            return shopheadpic;
        }

        public void setShopheadpic(String shopheadpic) {
            this.shopheadpic = shopheadpic;
        }

        public String getShopaddress() {
            return shopaddress;
        }

        public void setShopaddress(String shopaddress) {
            this.shopaddress = shopaddress;
        }

        public String getShopname() {
            return shopname;
        }

        public void setShopname(String shopname) {
            this.shopname = shopname;
        }

        public String getIsNewShop() {
            return isNewShop;
        }

        public void setIsNewShop(String isNewShop) {
            this.isNewShop = isNewShop;
        }

        public String getStarlevel() {
            return starlevel;
        }

        public void setStarlevel(String starlevel) {
            this.starlevel = starlevel;
        }

        @Override
        public int describeContents() {
            // Holds no file descriptors, so the contents bitmask is 0.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The field sequence here must match the Parcel constructor exactly. Adding a field
            // means inserting a write and a read at the same position; otherwise every later
            // string lands in the wrong field.
            dest.writeString(this.distance);
            dest.writeString(this.shopid);
            dest.writeString(this.create_date);
            dest.writeString(this.startingprice);
            dest.writeString(this.sales);
            dest.writeString(this.shopheadpic);
            dest.writeString(this.shopaddress);
            dest.writeString(this.shopname);
            dest.writeString(this.isNewShop);
            dest.writeString(this.starlevel);
        }

        /**
         * Leaves all ten fields null until the setters run.
         */
        public ResultObjBean() {
        }

        protected ResultObjBean(Parcel in) {
            this.distance = in.readString();
            this.shopid = in.readString();
            this.create_date = in.readString();
            this.startingprice = in.readString();
            this.sales = in.readString();
            this.shopheadpic = in.readString();
            this.shopaddress = in.readString();
            this.shopname = in.readString();
            this.isNewShop = in.readString();
            this.starlevel = in.readString();
        }

        /**
         * Android finds this field by name when unparceling, so it must stay public static final
         * and be named CREATOR; createFromParcel delegates to the Parcel constructor.
         */
        public static final Creator<ResultObjBean> CREATOR = new Creator<ResultObjBean>() {
            @Override
            public ResultObjBean createFromParcel(Parcel source) {
                return new ResultObjBean(source);
            }

            @Override
            public ResultObjBean[] newArray(int size) {
                return new ResultObjBean[size];
            }
        };
    }
}
