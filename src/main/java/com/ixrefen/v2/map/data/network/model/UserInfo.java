/*
 * Holds a user's profile as read by Gson from the server and lets it pass between Android
 * components as a Parcelable. Instances come from Gson, from the Parcel constructor, from the
 * Builder, or from the viewType-only constructor, which leaves every profile field at its default.
 * Parceling writes and reads the fields in one fixed order, so both sides must change together.
 * The local viewType field is not part of the JSON mapping, the Parcel or the Builder. isOwner
 * compares the id with the signed-in user kept by the app's data manager.
 */
package com.ixrefen.v2.map.data.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.ixrefen.v2.map.IxrefenApplication;
import com.ixrefen.v2.map.data.network.model.response.Device;

import java.util.ArrayList;
import java.util.List;

/**
 * Thông tin Cá nhân
 */
public class UserInfo implements Parcelable {

    /**
     * Id
     */
    @SerializedName(value = "id")
    public long id;

    /**
     * Email
     */
    @SerializedName(value = "email")
    public String email;

    /**
     * Username
     */
    @SerializedName(value = "username")
    public String username;

    /**
     * Tên
     */
    @SerializedName(value = "full_name")
    public String fullName;

    /**
     * Facebook ID
     */
    @SerializedName(value = "fbId")
    public String fbId;

    /**
     * Google ID
     */
    @SerializedName(value = "googleId")
    public String googleId;

    /**
     * Tổng số sao
     */
    @SerializedName(value = "total_star")
    public String totalStar;

    /**
     * Tổng số lượt like
     */
    @SerializedName(value = "total_like")
    public String totalLike;

    /**
     * Ảnh đại diện
     */
    @SerializedName(value = "avatar")
    public String avatar;

    /**
     * Điểm
     */
    @SerializedName(value = "fund")
    public String fund;

    /**
     * Tình trạng
     */
    @SerializedName(value = "status")
    public String status;

    /**
     * Ícon
     */
    @SerializedName(value = "icon")
    public String icon;

    /**
     * Điện thoại
     */
    @SerializedName(value = "phone")
    public String phone;

    /**
     * Ảnh bìa
     */
    @SerializedName(value = "cover")
    public String cover;

    /**
     * Địa chỉ
     */
    @SerializedName(value = "address")
    public String address;

    /**
     * Giới tính
     */
    @SerializedName(value = "sex")
    public Boolean sex;

    /**
     * Ngày sinh
     */
    @SerializedName(value = "birthday")
    public String birthday;

    /**
     * Website
     */
    @SerializedName(value = "website")
    public String website;

    /**
     * Thiết bị
     */
    @SerializedName(value = "devices")
    public List<Device> devices;

    /////////// extra fields
    public int viewType;


    /**
     * Compares this id with the stored signed-in user's id and returns false when no user is
     * stored. The comparison is by id only, so a partly filled copy with the same id still counts
     * as the owner.
     */
    public boolean isOwner(){
        if(IxrefenApplication.getInstance().getDataManager().getUserInfo() == null){
            return false;
        }
        return IxrefenApplication.getInstance().getDataManager().getUserInfo().id == this.id;
    }


    /**
     * Reads fields in exactly the order writeToParcel writes them; a mismatch would shift every
     * later value into the wrong field. viewType is not read back, so an unparceled instance
     * always has viewType 0.
     */
    protected UserInfo(Parcel in) {
        id = in.readLong();
        email = in.readString();
        username = in.readString();
        fullName = in.readString();
        fbId = in.readString();
        googleId = in.readString();
        totalStar = in.readString();
        totalLike = in.readString();
        avatar = in.readString();
        fund = in.readString();
        status = in.readString();
        icon = in.readString();
        phone = in.readString();
        cover = in.readString();
        address = in.readString();
        // sex is a nullable Boolean, so it is read with readValue, which can return null, paired
        // with writeValue on the writing side.
        sex = (Boolean) in.readValue(Boolean.class.getClassLoader());
        birthday = in.readString();
        website = in.readString();
        // A fresh list is created first because readList adds into an existing list rather than
        // returning a new one.
        devices = new ArrayList<>();
        in.readList(devices, Device.class.getClassLoader());
    }

    /**
     * Required by Parcelable: Android calls it to rebuild single instances and arrays from a
     * Parcel.
     */
    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) {
            return new UserInfo(in);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written, only strings, a long, a tagged Boolean
     * and a list.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order is the contract that UserInfo(Parcel) reads back, and the flags argument is not
     * used. Each Device in the list goes through writeList, so it must be a type Parcel can write.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(email);
        dest.writeString(username);
        dest.writeString(fullName);
        dest.writeString(fbId);
        dest.writeString(googleId);
        dest.writeString(totalStar);
        dest.writeString(totalLike);
        dest.writeString(avatar);
        dest.writeString(fund);
        dest.writeString(status);
        dest.writeString(icon);
        dest.writeString(phone);
        dest.writeString(cover);
        dest.writeString(address);
        // writeValue tags the value with its type, so a null sex survives the round trip.
        dest.writeValue(sex);
        dest.writeString(birthday);
        dest.writeString(website);
        dest.writeList(devices);
    }

    /**
     * Copies every builder field one to one. The devices list is shared with the builder rather
     * than copied, and viewType stays 0.
     */
    private UserInfo(Builder builder) {
        id = builder.id;
        email = builder.email;
        username = builder.username;
        fullName = builder.fullName;
        fbId = builder.fbId;
        googleId = builder.googleId;
        totalStar = builder.totalStar;
        totalLike = builder.totalLike;
        avatar = builder.avatar;
        fund = builder.fund;
        status = builder.status;
        icon = builder.icon;
        phone = builder.phone;
        cover = builder.cover;
        address = builder.address;
        sex = builder.sex;
        birthday = builder.birthday;
        website = builder.website;
        devices = builder.devices;
    }

    /**
     * Sets only viewType; id stays 0 and every object field, including devices, stays null.
     */
    public UserInfo(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Fluent builder whose setters return the same instance for chaining. For example, new
     * Builder().id(5).setEmail(e).build() gives id 5, that email, and defaults for the rest. Most
     * fields have two equivalent setters, a short form and a setX form. devices has only
     * setDevices.
     */
    public static final class Builder {
        private long id;
        private String email;
        private String username;
        private String fullName;
        private String fbId;
        private String googleId;
        private String totalStar;
        private String totalLike;
        private String avatar;
        private String fund;
        private String status;
        private String icon;
        private String phone;
        private String cover;
        private String address;
        private Boolean sex;
        private String birthday;
        private String website;
        private List<Device> devices;

        /**
         * Every field starts unset: id is 0 and the object fields are null.
         */
        public Builder() {
        }

        /**
         * id and setId write the same field, so the last call wins; for example, id(3).setId(7)
         * leaves 7.
         */
        public Builder id(long val) {
            id = val;
            return this;
        }

        public Builder email(String val) {
            email = val;
            return this;
        }

        public Builder username(String val) {
            username = val;
            return this;
        }

        public Builder fullName(String val) {
            fullName = val;
            return this;
        }

        public Builder fbId(String val) {
            fbId = val;
            return this;
        }

        public Builder googleId(String val) {
            googleId = val;
            return this;
        }

        public Builder totalStar(String val) {
            totalStar = val;
            return this;
        }

        public Builder totalLike(String val) {
            totalLike = val;
            return this;
        }

        public Builder avatar(String val) {
            avatar = val;
            return this;
        }

        public Builder fund(String val) {
            fund = val;
            return this;
        }

        public Builder status(String val) {
            status = val;
            return this;
        }

        public Builder icon(String val) {
            icon = val;
            return this;
        }

        public Builder phone(String val) {
            phone = val;
            return this;
        }

        public Builder cover(String val) {
            cover = val;
            return this;
        }

        public Builder address(String val) {
            address = val;
            return this;
        }

        public Builder sex(Boolean val) {
            sex = val;
            return this;
        }

        public Builder birthday(String val) {
            birthday = val;
            return this;
        }

        public Builder website(String val) {
            website = val;
            return this;
        }

        /**
         * These setX forms assign the same fields as the short forms above, so either style can be
         * mixed in one chain.
         */
        public Builder setId(long id) {
            this.id = id;
            return this;
        }

        public Builder setEmail(String email) {
            this.email = email;
            return this;
        }

        public Builder setUsername(String username) {
            this.username = username;
            return this;
        }

        public Builder setFullName(String fullName) {
            this.fullName = fullName;
            return this;
        }

        public Builder setFbId(String fbId) {
            this.fbId = fbId;
            return this;
        }

        public Builder setGoogleId(String googleId) {
            this.googleId = googleId;
            return this;
        }

        public Builder setTotalStar(String totalStar) {
            this.totalStar = totalStar;
            return this;
        }

        public Builder setTotalLike(String totalLike) {
            this.totalLike = totalLike;
            return this;
        }

        public Builder setAvatar(String avatar) {
            this.avatar = avatar;
            return this;
        }

        public Builder setFund(String fund) {
            this.fund = fund;
            return this;
        }

        public Builder setStatus(String status) {
            this.status = status;
            return this;
        }

        public Builder setIcon(String icon) {
            this.icon = icon;
            return this;
        }

        public Builder setPhone(String phone) {
            this.phone = phone;
            return this;
        }

        public Builder setCover(String cover) {
            this.cover = cover;
            return this;
        }

        public Builder setAddress(String address) {
            this.address = address;
            return this;
        }

        public Builder setSex(Boolean sex) {
            this.sex = sex;
            return this;
        }

        public Builder setBirthday(String birthday) {
            this.birthday = birthday;
            return this;
        }

        public Builder setWebsite(String website) {
            this.website = website;
            return this;
        }

        /**
         * The only way to give the built user a device list; the reference is kept as passed.
         */
        public Builder setDevices(List<Device> devices) {
            this.devices = devices;
            return this;
        }

        /**
         * Each call creates a new UserInfo from the current values. The builder can be changed and
         * reused afterwards without changing scalar fields already built, but the devices list is
         * shared.
         */
        public UserInfo build() {
            return new UserInfo(this);
        }
    }
}
