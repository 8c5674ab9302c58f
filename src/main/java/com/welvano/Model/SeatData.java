/*
 * Holds a restaurant's hall tables and private rooms as two separate lists. Both bean types have
 * the same seven string fields and implement Parcelable by hand, so chosen seats can travel in an
 * Intent or Bundle. Each bean reads fields in the exact order it writes them. Adding or reordering
 * a field means changing writeToParcel and createFromParcel together, or values land in the wrong
 * fields.
 */
package com.welvano.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A restaurant's hall tables and private rooms. The seat beans are Parcelable so the picked ones
 * can be handed back in an Intent.
 */
public class SeatData {

    private ResultObjBean resultObj;

    public ResultObjBean getResultObj() {
        return resultObj;
    }

    public static class ResultObjBean {

        private List<DelifoodHallBean> delifoodHall;
        private List<DelifoodRoomBean> delifoodRoom;

        public List<DelifoodHallBean> getDelifoodHall() {
            return delifoodHall;
        }

        public List<DelifoodRoomBean> getDelifoodRoom() {
            return delifoodRoom;
        }

        /**
         * A hall table: id, region, seat count, seat number, shop id, status and remarks, each a
         * string.
         */
        public static class DelifoodHallBean implements Parcelable {

            private String id;
            private String region;
            private String seatcount;
            private String seatnum;
            private String shopid;
            private String status;
            private String remarks;

            /**
             * Android finds this field by name when it unmarshals the bean, so it must stay public
             * static final and keep the name CREATOR.
             */
            public static final Creator<DelifoodHallBean> CREATOR = new Creator<DelifoodHallBean>() {
                @Override
                public DelifoodHallBean createFromParcel(Parcel in) {
                    // Reads strings in the order writeToParcel wrote them: id, region, seatcount,
                    // seatnum, shopid, status, remarks. A null field written as null reads back as
                    // null.
                    DelifoodHallBean bean = new DelifoodHallBean();
                    bean.id = in.readString();
                    bean.region = in.readString();
                    bean.seatcount = in.readString();
                    bean.seatnum = in.readString();
                    bean.shopid = in.readString();
                    bean.status = in.readString();
                    bean.remarks = in.readString();
                    return bean;
                }

                @Override
                public DelifoodHallBean[] newArray(int size) {
                    // Used when a typed array of beans is read from a parcel; it only allocates an
                    // array of nulls.
                    return new DelifoodHallBean[size];
                }
            };

            @Override
            public int describeContents() {
                // Returns 0 because the bean holds only strings and no file descriptors.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The write order here fixes the read order in CREATOR; flags is ignored.
                dest.writeString(id);
                dest.writeString(region);
                dest.writeString(seatcount);
                dest.writeString(seatnum);
                dest.writeString(shopid);
                dest.writeString(status);
                dest.writeString(remarks);
            }

            public String getId() {
                return id;
            }

            public String getRegion() {
                return region;
            }

            public String getSeatcount() {
                return seatcount;
            }

            public String getSeatnum() {
                return seatnum;
            }

            public String getShopid() {
                return shopid;
            }

            public String getStatus() {
                return status;
            }

            public String getRemarks() {
                return remarks;
            }
        }

        /**
         * A private room with the same fields and parcel layout as a hall table. It stays a
         * separate type, so the two kinds are never mixed in one list or Creator.
         */
        public static class DelifoodRoomBean implements Parcelable {

            private String id;
            private String region;
            private String seatcount;
            private String seatnum;
            private String shopid;
            private String status;
            private String remarks;

            public static final Creator<DelifoodRoomBean> CREATOR = new Creator<DelifoodRoomBean>() {
                @Override
                public DelifoodRoomBean createFromParcel(Parcel in) {
                    // Reads in the same order that writeToParcel below writes, id first and
                    // remarks last.
                    DelifoodRoomBean bean = new DelifoodRoomBean();
                    bean.id = in.readString();
                    bean.region = in.readString();
                    bean.seatcount = in.readString();
                    bean.seatnum = in.readString();
                    bean.shopid = in.readString();
                    bean.status = in.readString();
                    bean.remarks = in.readString();
                    return bean;
                }

                @Override
                public DelifoodRoomBean[] newArray(int size) {
                    return new DelifoodRoomBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Must stay in step with createFromParcel above; a missing write shifts every
                // later read by one field.
                dest.writeString(id);
                dest.writeString(region);
                dest.writeString(seatcount);
                dest.writeString(seatnum);
                dest.writeString(shopid);
                dest.writeString(status);
                dest.writeString(remarks);
            }

            public String getId() {
                return id;
            }

            public String getRegion() {
                return region;
            }

            public String getSeatcount() {
                return seatcount;
            }

            public String getSeatnum() {
                return seatnum;
            }

            public String getShopid() {
                return shopid;
            }

            public String getStatus() {
                return status;
            }

            public String getRemarks() {
                return remarks;
            }
        }
    }
}
