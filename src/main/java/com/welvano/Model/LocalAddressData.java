/*
 * Holds one area of the province, city and district list and can be passed between Android
 * components as a Parcelable. writeToParcel writes the four strings, and the Parcel constructor
 * reads them back in the same order. CREATOR is what Android uses to rebuild instances, either one
 * at a time or as arrays.
 */
package com.welvano.Model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A province, city or district of the bundled area list.
 */
public class LocalAddressData implements Parcelable {

    private String id;
    /**
     * Id of the parent area.
     */
    private String pid;
    private String name;
    /**
     * "2" for a province.
     */
    private String type;

    /**
     * The no-argument constructor leaves all four fields null.
     */
    public LocalAddressData() {
    }

    protected LocalAddressData(Parcel in) {
        id = in.readString();
        pid = in.readString();
        name = in.readString();
        type = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads them.
        dest.writeString(id);
        dest.writeString(pid);
        dest.writeString(name);
        dest.writeString(type);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    public static final Creator<LocalAddressData> CREATOR = new Creator<LocalAddressData>() {
        @Override
        public LocalAddressData createFromParcel(Parcel source) {
            return new LocalAddressData(source);
        }

        @Override
        public LocalAddressData[] newArray(int size) {
            // Returns an array of nulls of the given size, which Android fills when reading
            // Parcelable arrays.
            return new LocalAddressData[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getPid() {
        return pid;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
