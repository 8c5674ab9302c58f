/*
 * Serializable place record with a name, an address, optional coordinates held as strings, a check
 * flag, a district and an area code. The three constructors fill growing subsets of these fields.
 * District and area code are set only through their setters, and toString prints every field.
 */
package com.welvano.Model;

import java.io.Serializable;

public class AddrPoi implements Serializable {
    /**
     * lat, lng and ischeck have no access modifier, so classes in this package can read or write
     * them directly without the accessors.
     */
    String lat;
    String lng;
    private String mName;
    private String mAddr;
    boolean ischeck;
    private String mDistrict;
    private String aearcode;

    public AddrPoi() {
    }

    /**
     * Leaves lat and lng null, so getLat and getLng return null for items made this way.
     */
    public AddrPoi(String mName, String mAddr,  boolean ischeck) {
        this.mName = mName;
        this.mAddr = mAddr;
        this.ischeck = ischeck;
    }

    public AddrPoi(String mName, String mAddr, String lat, String lng, boolean ischeck) {
        this.mName = mName;
        this.mAddr = mAddr;
        this.ischeck = ischeck;
        this.lat = lat;
        this.lng = lng;
    }

    public String getmDistrict() {
        return mDistrict;
    }

    public void setmDistrict(String mDistrict) {
        this.mDistrict = mDistrict;
    }

    public String getAearcode() {
        return aearcode;
    }

    public void setAearcode(String aearcode) {
        this.aearcode = aearcode;
    }

    public String getmName() {
        return mName;
    }

    public void setmName(String mName) {
        this.mName = mName;
    }

    public String getmAddr() {
        return mAddr;
    }

    public void setmAddr(String mAddr) {
        this.mAddr = mAddr;
    }


    public boolean isIscheck() {
        return ischeck;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    @Override
    public String toString() {
        // Unset strings print as null, for example lat='null' after the three-argument
        // constructor.
        return "AddrPoi{" +
                "ischeck=" + ischeck +
                ", lat='" + lat + '\'' +
                ", lng='" + lng + '\'' +
                ", mName='" + mName + '\'' +
                ", mAddr='" + mAddr + '\'' +
                ", mDistrict='" + mDistrict + '\'' +
                ", aearcode='" + aearcode + '\'' +
                '}';
    }
}
