/*
 * Holds one shop's detail record inside an outer wrapper that pairs it with a result code and a
 * message. Only the inner record can travel through an Android Parcel. The inner record has 21
 * string fields, two nullable Boolean flags, one int count, three string lists and a list of
 * nested tag records, and each tag record is itself Parcelable. writeToParcel and the Parcel
 * constructor walk the fields in one fixed sequence, and CREATOR is the entry point Android uses
 * to rebuild the record, nested tags included. Eight getters replace a null field with an empty
 * string or a fresh empty list; the rest return whatever was set, null included.
 */
package com.welvano.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no parceling logic of its own; only the ResultObjBean it holds can be written to a Parcel,
 * and getResultObj returns null until setResultObj is called.
 */
public class ShopDetail {

    private String resultCode;
    private String message;
    private ResultObjBean resultObj;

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
     * Parcelable; every field is written to the parcel and read back in the same order.
     */
    public static class ResultObjBean implements Parcelable {
        /**
         * Declared first but written to the parcel after ratetag. The parcel sequence follows
         * writeToParcel, not declaration order, so a new field must be placed by that sequence.
         */
        private String ordertasktype;


        private String shopphone;
        private String shopheadpic;
        /**
         * Primitive int, so it reads as 0 when never set, and it is parceled with writeInt rather
         * than as a nullable value.
         */
        private int commentcCount;
        private String shopname;
        private String starlevel;
        private String shopid;
        /**
         * Distance and the price and sales values below are kept as raw text and returned
         * unchanged, possibly null; any numeric parsing, and handling of non-numeric text, falls
         * to the caller.
         */
        private String distance;
        private String startingprice;
        private String sales;
        private String sendprice;
        private String isfollow;
        private String shopaddress;
        private List<RatetagBean> ratetag;
        private String shopindustry;//商家所属行业
        private String industrytype;//商家经营类型
        /**
         * Coordinates are held as strings with no conversion or range check here, so a null or
         * malformed value passes through as given.
         */
        private String shoplongitude;
        private String shoplatitude;

        /**
         * A boxed Boolean rather than boolean, so either flag can be null; unboxing a null result
         * of getHasLimit or getHasSeckill, for example in an if condition, throws
         * NullPointerException.
         */
        private Boolean hasLimit;
        private Boolean hasSeckill;
        private String seckillName;
        //限时折扣
        private List<String> limitArr;
        private List<String> seckillArr;
        private List<String> imageArr;

        private String opentime;
        private String closetime;
        private String shopaddressdetail;
        private String notice;

        public String getOrdertasktype() {
            return ordertasktype;
        }

        public void setOrdertasktype(String ordertasktype) {
            this.ordertasktype = ordertasktype;
        }

        /**
         * When the field is null this returns a new empty ArrayList that is not stored, so adding
         * to that list leaves this object unchanged and setImageArr is needed to attach items.
         * getLimitArr and getSeckillArr work the same way.
         */
        public List<String> getImageArr() {
            return imageArr == null ? new ArrayList<String>() : imageArr;
        }

        public void setImageArr(List<String> imageArr) {
            this.imageArr = imageArr;
        }

        public String getShopaddressdetail() {
            // Reports null as an empty string, but the field itself stays null and is written to
            // the parcel as null. The opentime, closetime, notice and seckillName getters behave
            // the same.
            return shopaddressdetail == null ? "" : shopaddressdetail;
        }

        public void setShopaddressdetail(String shopaddressdetail) {
            this.shopaddressdetail = shopaddressdetail;
        }

        public String getClosetime() {
            return closetime == null ? "" : closetime;
        }

        public void setClosetime(String closetime) {
            this.closetime = closetime;
        }

        public String getOpentime() {
            return opentime == null ? "" : opentime;
        }

        public void setOpentime(String opentime) {
            this.opentime = opentime;
        }

        public String getNotice() {
            return notice == null ? "" : notice;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public String getSeckillName() {
            return seckillName == null ? "" : seckillName;
        }

        public void setSeckillName(String seckillName) {
            this.seckillName = seckillName;
        }

        public Boolean getHasLimit() {
            return hasLimit;
        }

        public void setHasLimit(Boolean hasLimit) {
            this.hasLimit = hasLimit;
        }

        public Boolean getHasSeckill() {
            return hasSeckill;
        }

        public void setHasSeckill(Boolean hasSeckill) {
            this.hasSeckill = hasSeckill;
        }

        public List<String> getLimitArr() {
            return limitArr == null ? new ArrayList<String>() : limitArr;
        }

        public void setLimitArr(List<String> limitArr) {
            this.limitArr = limitArr;
        }

        public List<String> getSeckillArr() {
            return seckillArr == null ? new ArrayList<String>() : seckillArr;
        }

        public void setSeckillArr(List<String> seckillArr) {
            this.seckillArr = seckillArr;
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

        public String getShopindustry() {
            return shopindustry;
        }

        public void setShopindustry(String shopindustry) {
            this.shopindustry = shopindustry;
        }

        public String getIndustrytype() {
            return industrytype;
        }

        public void setIndustrytype(String industrytype) {
            this.industrytype = industrytype;
        }

        public String getShopphone() {
            return shopphone;
        }

        public void setShopphone(String shopphone) {
            this.shopphone = shopphone;
        }

        public String getShopheadpic() {
            return shopheadpic;
        }

        public void setShopheadpic(String shopheadpic) {
            this.shopheadpic = shopheadpic;
        }

        public int getCommentcCount() {
            return commentcCount;
        }

        public void setCommentcCount(int commentcCount) {
            this.commentcCount = commentcCount;
        }

        public String getShopname() {
            return shopname;
        }

        public void setShopname(String shopname) {
            this.shopname = shopname;
        }

        public String getStarlevel() {
            return starlevel;
        }

        public void setStarlevel(String starlevel) {
            this.starlevel = starlevel;
        }

        public String getShopid() {
            return shopid;
        }

        public void setShopid(String shopid) {
            this.shopid = shopid;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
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

        public String getSendprice() {
            return sendprice;
        }

        public void setSendprice(String sendprice) {
            this.sendprice = sendprice;
        }

        public String getIsfollow() {
            return isfollow;
        }

        public void setIsfollow(String isfollow) {
            this.isfollow = isfollow;
        }

        public String getShopaddress() {
            return shopaddress;
        }

        public void setShopaddress(String shopaddress) {
            this.shopaddress = shopaddress;
        }

        /**
         * Returns the field as is. It is null on an object built with the no-arg constructor until
         * set, but not after unparceling, because the Parcel constructor assigns a new list before
         * reading into it.
         */
        public List<RatetagBean> getRatetag() {
            return ratetag;
        }

        public void setRatetag(List<RatetagBean> ratetag) {
            this.ratetag = ratetag;
        }

        @Override
        public int describeContents() {
            // Holds no file descriptors, so the contents bitmask is 0.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Any added field must be written here and read in the Parcel constructor at the
            // matching position. A mismatch shifts every later read, which yields wrong values or
            // a read failure.
            dest.writeString(this.shopphone);
            dest.writeString(this.shopheadpic);
            dest.writeInt(this.commentcCount);
            dest.writeString(this.shopname);
            dest.writeString(this.starlevel);
            dest.writeString(this.shopid);
            dest.writeString(this.distance);
            dest.writeString(this.startingprice);
            dest.writeString(this.sales);
            dest.writeString(this.sendprice);
            dest.writeString(this.isfollow);
            dest.writeString(this.shopaddress);
            // writeList records the size and then each RatetagBean along with its class name, so
            // the reading side needs a class loader that can resolve RatetagBean.
            dest.writeList(this.ratetag);
            dest.writeString(this.ordertasktype);
            dest.writeString(this.shopindustry);
            dest.writeString(this.industrytype);
            dest.writeString(this.shoplongitude);
            dest.writeString(this.shoplatitude);
            // writeValue stores a type tag before the value, which lets a null Boolean come back
            // as null instead of false.
            dest.writeValue(this.hasLimit);
            dest.writeValue(this.hasSeckill);
            dest.writeString(this.seckillName);
            // A null list is written as a null marker, and createStringArrayList returns null for
            // it; the list getters then mask that null as an empty list.
            dest.writeStringList(this.limitArr);
            dest.writeStringList(this.seckillArr);
            dest.writeStringList(this.imageArr);
            dest.writeString(this.opentime);
            dest.writeString(this.closetime);
            dest.writeString(this.shopaddressdetail);
            dest.writeString(this.notice);
        }

        /**
         * Leaves string, Boolean and list fields null and commentcCount at 0 until the setters
         * run.
         */
        public ResultObjBean() {
        }

        protected ResultObjBean(Parcel in) {
            this.shopphone = in.readString();
            this.shopheadpic = in.readString();
            this.commentcCount = in.readInt();
            this.shopname = in.readString();
            this.starlevel = in.readString();
            this.shopid = in.readString();
            this.distance = in.readString();
            this.startingprice = in.readString();
            this.sales = in.readString();
            this.sendprice = in.readString();
            this.isfollow = in.readString();
            this.shopaddress = in.readString();
            // A fresh list is created first because readList appends into an existing list and
            // does not allocate one.
            this.ratetag = new ArrayList<RatetagBean>();
            // RatetagBean's class loader lets readList find the CREATOR of each tag record it
            // reads.
            in.readList(this.ratetag, RatetagBean.class.getClassLoader());
            this.ordertasktype = in.readString();
            this.shopindustry = in.readString();
            this.industrytype = in.readString();
            this.shoplongitude = in.readString();
            this.shoplatitude = in.readString();
            // readValue returns Object, so the result is cast back to Boolean; a null written by
            // writeValue is read back as null.
            this.hasLimit = (Boolean) in.readValue(Boolean.class.getClassLoader());
            this.hasSeckill = (Boolean) in.readValue(Boolean.class.getClassLoader());
            this.seckillName = in.readString();
            this.limitArr = in.createStringArrayList();
            this.seckillArr = in.createStringArrayList();
            this.imageArr = in.createStringArrayList();
            this.opentime = in.readString();
            this.closetime = in.readString();
            this.shopaddressdetail = in.readString();
            this.notice = in.readString();
        }

        /**
         * Android looks up this field by name during unparceling, so it must stay public static
         * final and be named CREATOR. createFromParcel delegates to the Parcel constructor, and
         * newArray supplies typed arrays of the requested size.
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

        /**
         * A tag entry of three strings (id, count and label), with count kept as text. Both sides
         * parcel them in the order id, count, label, and the enclosing readList rebuilds each
         * entry through this class's CREATOR.
         */
        public static class RatetagBean implements Parcelable {

            private String id;
            private String count;
            private String label;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.id);
                dest.writeString(this.count);
                dest.writeString(this.label);
            }

            public RatetagBean() {
            }

            protected RatetagBean(Parcel in) {
                this.id = in.readString();
                this.count = in.readString();
                this.label = in.readString();
            }

            public static final Creator<RatetagBean> CREATOR = new Creator<RatetagBean>() {
                @Override
                public RatetagBean createFromParcel(Parcel source) {
                    return new RatetagBean(source);
                }

                @Override
                public RatetagBean[] newArray(int size) {
                    return new RatetagBean[size];
                }
            };
        }
    }
}
