/*
 * Holds a device's location report as a Gson-mapped body that can also pass between Android
 * components as a Parcelable. Instances come from the Builder, whose values build() copies field
 * by field, or from a Parcel through CREATOR; the no-argument constructor leaves every field at
 * its default. writeToParcel and the Parcel constructor must handle the fields in the same order,
 * because a Parcel is read back by position, not by name.
 */
package com.ixrefen.v2.map.data.network.model.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PushLocationRequest implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes uuid, latLng, phone, speed, sharing, delayTimeUpdate, sharingOnlyGroup, sos and
     * status, in that order, with each boolean as one byte (1 for true, 0 for false). Adding or
     * moving a field means changing the Parcel constructor in the same way.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uuid);
        dest.writeList(this.latLng);
        dest.writeString(this.phone);
        dest.writeDouble(this.speed);
        dest.writeByte(this.sharing ? (byte) 1 : (byte) 0);
        dest.writeLong(this.delayTimeUpdate);
        dest.writeByte(this.sharingOnlyGroup ? (byte) 1 : (byte) 0);
        dest.writeByte(this.sos ? (byte) 1 : (byte) 0);
        dest.writeString(this.status);
    }

    /**
     * Lets Android rebuild instances from a Parcel through the protected constructor and create
     * typed arrays of them.
     */
    public static final Parcelable.Creator<PushLocationRequest> CREATOR = new Parcelable.Creator<PushLocationRequest>() {
        @Override
        public PushLocationRequest createFromParcel(Parcel source) {
            return new PushLocationRequest(source);
        }

        @Override
        public PushLocationRequest[] newArray(int size) {
            return new PushLocationRequest[size];
        }
    };

    @SerializedName("uuid")
    private String uuid;
    @SerializedName("lat_lng")
    private List<Double> latLng;
    @SerializedName("phone")
    private String phone;
    @SerializedName("speed")
    private double speed;
    @SerializedName("sharing")
    private boolean sharing;
    @SerializedName("delayTimeUpdate")
    private long delayTimeUpdate;
    @SerializedName("sharingOnlyGroup")
    private boolean sharingOnlyGroup;
    @SerializedName("sos")
    private boolean sos;
    @SerializedName("status")
    private String status;

    private PushLocationRequest(Builder builder) {
        uuid = builder.uuid;
        latLng = builder.latLng;
        phone = builder.phone;
        speed = builder.speed;
        sharing = builder.sharing;
        delayTimeUpdate = builder.delayTimeUpdate;
        sharingOnlyGroup = builder.sharingOnlyGroup;
        sos = builder.sos;
        status = builder.status;
    }

    public PushLocationRequest() {
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them; any byte other than 0
     * reads as true. latLng starts as a new empty list, which readList fills with the stored
     * Double values.
     */
    protected PushLocationRequest(Parcel in) {
        this.uuid = in.readString();
        this.latLng = new ArrayList<Double>();
        in.readList(this.latLng, Double.class.getClassLoader());
        this.phone = in.readString();
        this.speed = in.readDouble();
        this.sharing = in.readByte() != 0;
        this.delayTimeUpdate = in.readLong();
        this.sharingOnlyGroup = in.readByte() != 0;
        this.sos = in.readByte() != 0;
        this.status = in.readString();
    }


    /**
     * Each setter stores one value and returns the same Builder for chaining; values never set
     * stay null, 0 or false. build() hands the builder to the private constructor, which takes the
     * latLng list by reference, so later changes to that list also show in the built request.
     */
    public static final class Builder {
        private String uuid;
        private List<Double> latLng;
        private String phone;
        private double speed;
        private boolean sharing;
        private long delayTimeUpdate;
        private boolean sharingOnlyGroup;
        private boolean sos;
        private String status;

        public Builder() {
        }

        public Builder uuid(String val) {
            uuid = val;
            return this;
        }

        public Builder latLng(List<Double> val) {
            latLng = val;
            return this;
        }

        public Builder phone(String val) {
            phone = val;
            return this;
        }

        public Builder speed(double val) {
            speed = val;
            return this;
        }

        public Builder sharing(boolean val) {
            sharing = val;
            return this;
        }

        public Builder delayTimeUpdate(long val) {
            delayTimeUpdate = val;
            return this;
        }

        public Builder sharingOnlyGroup(boolean val) {
            sharingOnlyGroup = val;
            return this;
        }

        public Builder sos(boolean val) {
            sos = val;
            return this;
        }

        public Builder status(String val) {
            status = val;
            return this;
        }

        public PushLocationRequest build() {
            return new PushLocationRequest(this);
        }
    }
}
