/*
 * Holds one device's state as Gson parses it: uuid, coordinate list, SOS flag and two timestamp
 * strings. It can also travel through an Android Parcel. Android rebuilds it through CREATOR,
 * which calls the Parcel constructor. writeToParcel and that constructor must handle the fields in
 * the same order, because a Parcel is read back by position.
 */
package com.ixrefen.v2.map.data.network.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Device implements Parcelable {
    @SerializedName("uuid")
    public String uuid;
    @SerializedName("latlng")
    public List<Double> latlngList;
    @SerializedName("sos")
    public boolean sos;
    @SerializedName("sos_at")
    public String sosAt;
    @SerializedName("updated_at")
    public String updateAt;

    public Device() {
    }

    public static final Creator<Device> CREATOR = new Creator<Device>() {
        @Override
        public Device createFromParcel(Parcel in) {
            return new Device(in);
        }

        @Override
        public Device[] newArray(int size) {
            return new Device[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.uuid);
        parcel.writeList(this.latlngList);
        // The flag goes in as one byte and comes back as true for any non-zero byte.
        parcel.writeByte(this.sos ? (byte) 1 : (byte) 0);
        parcel.writeString(this.sosAt);
        parcel.writeString(this.updateAt);
    }

    protected Device(Parcel in) {
        this.uuid = in.readString();
        // readList fills a list that is passed in rather than returning one, so an empty list is
        // made first.
        this.latlngList = new ArrayList<>();
        in.readList(this.latlngList, Double.class.getClassLoader());
        this.sos = in.readByte() != 0;
        this.sosAt = in.readString();
        this.updateAt = in.readString();
    }
}
