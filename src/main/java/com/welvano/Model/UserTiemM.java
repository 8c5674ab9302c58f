/*
 * Holds a result code, a message and a list of ResultObjBean entries. Each entry carries text
 * fields, an isDefault flag, a timeJson string and a nested list of SelTime slots. Entries and
 * slots implement Parcelable: writeToParcel flattens their fields in a fixed order, the protected
 * Parcel constructor reads them back in that same order, and the static CREATOR joins the two for
 * the framework. The outer holder is not Parcelable, so it cannot itself be written to a Parcel,
 * but its entries or their lists can.
 */
package com.welvano.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class UserTiemM {

    private String         resultCode;
    private String         message;
    /**
     * Null until setResultObj runs; the getter returns this same list, so changes made through it
     * change the holder's data.
     */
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


    public ArrayList<ResultObjBean> getResultObj() {
        return resultObj;
    }

    public void setResultObj(ArrayList<ResultObjBean> resultObj) {
        this.resultObj = resultObj;
    }

    public static class ResultObjBean implements Parcelable {

        private String id;
        private String loginid;
        private String timeDate;
        private String timeStartStamp;
        private String timeEndStamp;
        /**
         * Boxed so it can be null; both getIsDefault and writeToParcel turn null into 0.
         */
        private Integer isDefault;
        private String  timeJson;
        private String  createDate;
        private String  updateDate;
        private String  remarks;

        private ArrayList<SelTime> selTimes;


        public ArrayList<SelTime> getSelTimes() {
            return selTimes;
        }

        public void setSelTimes(ArrayList<SelTime> selTimes) {
            this.selTimes = selTimes;
        }

        public String getTimeJson() {
            return timeJson;
        }

        public void setTimeJson(String timeJson) {
            this.timeJson = timeJson;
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

        public String getTimeDate() {
            return timeDate;
        }

        public void setTimeDate(String timeDate) {
            this.timeDate = timeDate;
        }

        public String getTimeStartStamp() {
            return timeStartStamp;
        }

        public void setTimeStartStamp(String timeStartStamp) {
            this.timeStartStamp = timeStartStamp;
        }

        public String getTimeEndStamp() {
            return timeEndStamp;
        }

        public void setTimeEndStamp(String timeEndStamp) {
            this.timeEndStamp = timeEndStamp;
        }

        public Integer getIsDefault() {
            // Callers can unbox the result without a null check; an entry built with the
            // no-argument constructor and never given a flag returns 0.
            return isDefault==null?0:isDefault;
        }

        public void setIsDefault(Integer isDefault) {
            this.isDefault = isDefault;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write order must match the read order in ResultObjBean(Parcel). A field added here
            // needs a read at the same position there, or every later field is read from the wrong
            // bytes.
            dest.writeString(this.id);
            dest.writeString(this.loginid);
            dest.writeString(this.timeDate);
            dest.writeString(this.timeStartStamp);
            dest.writeString(this.timeEndStamp);
            // writeInt takes a primitive, and unboxing null would throw, so a missing flag is
            // written as 0; after a round trip isDefault is 0 rather than null.
            if (this.isDefault == null) {
                dest.writeInt(0);
            }else{
                dest.writeInt(this.isDefault);
            }
            dest.writeString(this.timeJson);
            // Stays last to match the final createTypedArrayList read. writeTypedList calls each
            // SelTime's writeToParcel in list order and writes a null list as a marker that reads
            // back as null.
            dest.writeTypedList(this.selTimes);
        }

        public ResultObjBean() {
        }

        protected ResultObjBean(Parcel in) {
            this.id = in.readString();
            this.loginid = in.readString();
            this.timeDate = in.readString();
            this.timeStartStamp = in.readString();
            this.timeEndStamp = in.readString();
            // readInt returns a primitive that is boxed here, so a rebuilt entry never has a null
            // isDefault.
            this.isDefault = in.readInt();
            this.timeJson = in.readString();
            this.selTimes = in.createTypedArrayList(SelTime.CREATOR);
        }

        /**
         * Android finds this public static field by the name CREATOR to rebuild entries, and
         * arrays of them, from a Parcel.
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

        public static class SelTime implements Parcelable {

            private Integer index;
            private String timeStr;
            private Integer isSel;

            @Override
            public String toString() {
                // Builds debug text from the three fields; for index 2, timeStr "09:00" and isSel
                // 1 it yields SelTime{index=2, timeStr='09:00', isSel=1}, and null fields print as
                // null.
                return "SelTime{" +
                        "index=" + index +
                        ", timeStr='" + timeStr + '\'' +
                        ", isSel=" + isSel +
                        '}';
            }

            public Integer getIndex() {
                return index;
            }

            public void setIndex(Integer index) {
                this.index = index;
            }

            public String getTimeStr() {
                return timeStr;
            }

            public void setTimeStr(String timeStr) {
                this.timeStr = timeStr;
            }

            public Integer getIsSel() {
                return isSel;
            }

            public void setIsSel(Integer isSel) {
                this.isSel = isSel;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Order index, timeStr, isSel must match SelTime(Parcel). writeValue keeps a null
             * Integer field as null.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeValue(this.index);
                dest.writeString(this.timeStr);
                dest.writeValue(this.isSel);
            }

            public SelTime() {
            }

            protected SelTime(Parcel in) {
                // readValue reads the type tag that writeValue put first, giving null for a null
                // field or an Integer otherwise.
                this.index = (Integer) in.readValue(Integer.class.getClassLoader());
                this.timeStr = in.readString();
                this.isSel = (Integer) in.readValue(Integer.class.getClassLoader());
            }

            public static final Creator<SelTime> CREATOR = new Creator<SelTime>() {
                @Override
                public SelTime createFromParcel(Parcel source) {
                    return new SelTime(source);
                }

                @Override
                public SelTime[] newArray(int size) {
                    return new SelTime[size];
                }
            };
        }
    }
}
