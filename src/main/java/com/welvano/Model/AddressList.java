/*
 * Holds the saved address list as a list of address records. Each record can be written into an
 * Android Parcel and rebuilt from one, so it can travel between screens. All eleven fields are
 * strings, written and read in one fixed sequence, so the Parcel constructor and writeToParcel
 * must always be changed together.
 */
package com.welvano.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The user's saved delivery/service addresses.
 */
public class AddressList {

    /**
     * Stays null unless something fills it; the getter returns this list itself, not a copy.
     */
    private List<ResultObjBean> resultObj;

    public List<ResultObjBean> getResultObj() {
        return resultObj;
    }

    /**
     * Passed between screens as a Parcelable extra.
     */
    public static class ResultObjBean implements Parcelable {

        private String addressid;
        private String name;
        /**
         * "0" man, "1" woman.
         */
        private String sex;
        private String phoneNumber;
        private String address;
        private String serviceaddress;
        private String addressdetails;
        /**
         * "0" home, "1" company, "2" school.
         */
        private String addresstype;
        private String citycode;
        /**
         * Latitude and longitude are kept as text and must be parsed before they are used as
         * numbers.
         */
        private String latitude;
        private String longitude;

        /**
         * No-argument constructor, so a record can be made without a Parcel; every field then
         * starts null.
         */
        public ResultObjBean() {
        }

        /**
         * Reads the fields back in exactly the order writeToParcel writes them. Parcel strings
         * carry no names, so swapping two lines here, for example name and sex, silently puts each
         * value into the other field.
         */
        protected ResultObjBean(Parcel in) {
            addressid = in.readString();
            name = in.readString();
            sex = in.readString();
            phoneNumber = in.readString();
            address = in.readString();
            serviceaddress = in.readString();
            addressdetails = in.readString();
            addresstype = in.readString();
            citycode = in.readString();
            latitude = in.readString();
            longitude = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Same order as the Parcel constructor reads them.
            dest.writeString(addressid);
            dest.writeString(name);
            dest.writeString(sex);
            dest.writeString(phoneNumber);
            dest.writeString(address);
            dest.writeString(serviceaddress);
            dest.writeString(addressdetails);
            dest.writeString(addresstype);
            dest.writeString(citycode);
            dest.writeString(latitude);
            dest.writeString(longitude);
        }

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android looks up this public static CREATOR field to rebuild records from a Parcel.
         * createFromParcel delegates to the protected constructor, and newArray returns an array
         * of nulls of the requested size.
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

        public String getAddressid() {
            return addressid;
        }

        public String getName() {
            return name;
        }

        public String getSex() {
            return sex;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getAddress() {
            return address;
        }

        public String getServiceaddress() {
            return serviceaddress;
        }

        public String getAddressdetails() {
            return addressdetails;
        }

        public String getAddresstype() {
            return addresstype;
        }

        public String getCitycode() {
            return citycode;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }
    }
}
