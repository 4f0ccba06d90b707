/*
 * Holds one group member's real-time state: identity, profile text, sharing and SOS flags, update
 * delay, status and a coordinate list. It is filled by Gson, copied through an Android Parcel, or
 * put together with the Builder. Gson and the Parcel constructor set the fields directly, while
 * the Builder path goes through the public setters in a private constructor. writeToParcel and the
 * Parcel constructor must list the fields in the same order, because a Parcel is read back by
 * position. getLatlng turns the raw list into a Mapbox LatLng.
 */
package com.ixrefen.v2.map.data.network.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;

public class MemberRealTime implements Parcelable {
    @SerializedName("uuid")
    private String uuid;
    @SerializedName("user_id")
    private long userId;
    @SerializedName("description")
    private String description;
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("phone")
    private String phone;
    /**
     * This key is camelCase, unlike the snake_case "user_id" and "lat_lng", so it must match the
     * server spelling exactly as written.
     */
    @SerializedName("delayTimeUpdate")
    private int delayTimeUpdate;
    @SerializedName("sharing")
    private boolean sharing;
    @SerializedName("sharingOnlyGroup")
    private boolean sharingOnlyGroup;
    @SerializedName("sos")
    private boolean sos;
    @SerializedName("name")
    private String name;
    @SerializedName("status")
    private String status;
    /**
     * Element 0 is used as latitude and element 1 as longitude.
     */
    @SerializedName("lat_lng")
    private List<Double> latLng;

    public String getAvatar() {
        return avatar;
    }

    public int getDelayTimeUpdate() {
        return delayTimeUpdate;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Differs from getLatlng only in letter case: this returns the raw list object itself, so
     * changes made through it show up here.
     */
    public List<Double> getLatLng() {
        return latLng;
    }

    /**
     * Returns null when the list is missing or has fewer than two entries; extra entries are
     * ignored, so [10.5, 106.7, 0.0] gives LatLng(10.5, 106.7).
     */
    public LatLng getLatlng() {
        if (latLng == null || latLng.size() < 2) return null;
        return new LatLng(latLng.get(0), latLng.get(1));
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getStatus() {
        return status;
    }

    public long getUserId() {
        return userId;
    }

    public String getUuid() {
        return uuid;
    }

    public boolean isSharing() {
        return sharing;
    }

    public boolean isSharingOnlyGroup() {
        return sharingOnlyGroup;
    }

    public boolean isSos() {
        return sos;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setDelayTimeUpdate(int delayTimeUpdate) {
        this.delayTimeUpdate = delayTimeUpdate;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLatLng(List<Double> latLng) {
        this.latLng = latLng;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSharing(boolean sharing) {
        this.sharing = sharing;
    }

    public void setSharingOnlyGroup(boolean sharingOnlyGroup) {
        this.sharingOnlyGroup = sharingOnlyGroup;
    }

    public void setSos(boolean sos) {
        this.sos = sos;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Android rebuilds instances through this CREATOR, which calls the Parcel constructor;
     * newArray only allocates an empty array of the given size.
     */
    public static final Creator<MemberRealTime> CREATOR = new Creator<MemberRealTime>() {
        @Override
        public MemberRealTime createFromParcel(Parcel in) {
            return new MemberRealTime(in);
        }

        @Override
        public MemberRealTime[] newArray(int size) {
            return new MemberRealTime[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each boolean is written as one byte, 1 for true and 0 for false; the reading side treats any
     * non-zero byte as true.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.uuid);
        parcel.writeLong(this.userId);
        parcel.writeString(this.description);
        parcel.writeString(this.avatar);
        parcel.writeString(this.phone);
        parcel.writeInt(this.delayTimeUpdate);
        parcel.writeByte(this.sharing ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.sharingOnlyGroup ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.sos ? (byte) 1 : (byte) 0);
        parcel.writeString(this.name);
        parcel.writeString(this.status);
        parcel.writeList(this.latLng);
    }

    /**
     * Leaves strings and the list null, numbers zero and flags false, for Gson or for callers that
     * use the setters.
     */
    public MemberRealTime() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; adding or moving a field in only one of the
     * two methods shifts every later value.
     */
    protected MemberRealTime(Parcel in) {
        this.uuid = in.readString();
        this.userId = in.readLong();
        this.description = in.readString();
        this.avatar = in.readString();
        this.phone = in.readString();
        this.delayTimeUpdate = in.readInt();
        this.sharing = in.readByte() != 0;
        this.sharingOnlyGroup = in.readByte() != 0;
        this.sos = in.readByte() != 0;
        this.name = in.readString();
        this.status = in.readString();
        // readList adds into a list that already exists, so an empty one is created before
        // reading.
        this.latLng = new ArrayList<>();
        in.readList(this.latLng, Double.class.getClassLoader());
    }

    /**
     * Gathers values through chained setters, and any field not set keeps its Java default.
     * Objects built from the same builder share the list object passed to setLatLng.
     */
    public static final class Builder {
        private String uuid;
        private long userId;
        private String description;
        private String avatar;
        private String phone;
        private int delayTimeUpdate;
        private boolean sharing;
        private boolean sharingOnlyGroup;
        private boolean sos;
        private String name;
        private String status;
        private List<Double> latLng;

        public Builder() {
        }

        public MemberRealTime build() {
            return new MemberRealTime(this);
        }

        public Builder setAvatar(String val) {
            avatar = val;
            return this;
        }

        public Builder setDelayTimeUpdate(int val) {
            delayTimeUpdate = val;
            return this;
        }

        public Builder setDescription(String val) {
            description = val;
            return this;
        }

        public Builder setLatLng(List<Double> val) {
            latLng = val;
            return this;
        }

        public Builder setName(String val) {
            name = val;
            return this;
        }

        public Builder setPhone(String val) {
            phone = val;
            return this;
        }

        public Builder setSharing(boolean val) {
            sharing = val;
            return this;
        }

        public Builder setSharingOnlyGroup(boolean val) {
            sharingOnlyGroup = val;
            return this;
        }

        public Builder setSos(boolean val) {
            sos = val;
            return this;
        }

        public Builder setStatus(String val) {
            status = val;
            return this;
        }

        public Builder setUserId(long val) {
            userId = val;
            return this;
        }

        public Builder setUuid(String val) {
            uuid = val;
            return this;
        }
    }

    /**
     * Private, so build() is the only route from a Builder to an instance; values pass through the
     * same public setters that other callers use.
     */
    private MemberRealTime(Builder builder) {
        setUuid(builder.uuid);
        setUserId(builder.userId);
        setDescription(builder.description);
        setAvatar(builder.avatar);
        setPhone(builder.phone);
        setDelayTimeUpdate(builder.delayTimeUpdate);
        setSharing(builder.sharing);
        setSharingOnlyGroup(builder.sharingOnlyGroup);
        setSos(builder.sos);
        setName(builder.name);
        setStatus(builder.status);
        setLatLng(builder.latLng);
    }
}
