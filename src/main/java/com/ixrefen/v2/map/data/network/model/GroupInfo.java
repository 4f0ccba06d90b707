/*
 * A group record that Gson reads from JSON, that Android components pass to each other as a
 * Parcelable, and that code can build through the nested Builder. Fields are boxed, so a missing
 * JSON key stays null. writeToParcel and the Parcel constructor must handle the fields in the same
 * order, and CREATOR connects the two for the platform. The Builder collects values and hands
 * itself to the private constructor, which copies each one. isOwner compares the creator id with
 * the signed-in user's id from the application's data manager.
 */
package com.ixrefen.v2.map.data.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.ixrefen.v2.map.IxrefenApplication;

public class GroupInfo implements Parcelable {

    /**
     * getId unboxes this field to long, so it must be non-null when getId is called.
     */
    @SerializedName("id")
    private Long id;

    @SerializedName("auto_remove")
    private Boolean autoRemove;

    @SerializedName("avatar")
    private String avatar;

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("remove_at")
    private String removeAt;

    @SerializedName("description")
    private String description;

    @SerializedName("is_private")
    private Boolean isPrivate;

    /**
     * The id of the creating user. isOwner and getUserCreate unbox it, so both need it to be
     * non-null.
     */
    @SerializedName("user_create")
    private Long userCreate;

    @SerializedName("name")
    private String name;

    @SerializedName("code")
    private Integer code;

    /**
     * Has no getter or plain setter here. It is carried only through the parcel and the Builder's
     * setRemoveAffter.
     */
    @SerializedName("remove_after")
    private Integer removeAffter;

    public String getAvatar() {
        return avatar;
    }

    public Integer getCode() {
        return code;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Auto-unboxes the Long id; a null id throws NullPointerException here.
     */
    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getRemoveAt() {
        return removeAt;
    }

    /**
     * Auto-unboxes userCreate; a null value throws NullPointerException.
     */
    public long getUserCreate() {
        return userCreate;
    }

    /**
     * Returns the boxed value, which is null when the JSON omitted auto_remove.
     */
    public Boolean isAutoRemove() {
        return autoRemove;
    }

    public Boolean isIsPrivate() {
        return isPrivate;
    }

    /**
     * Compares userCreate as a primitive long with the current user's id from the application
     * singleton. It requires userCreate to be non-null and the data manager to hold user info;
     * otherwise it throws instead of returning false.
     */
    public Boolean isOwner() {
        return userCreate.longValue() == IxrefenApplication.getInstance().getDataManager().getUserInfo().id;
    }

    /**
     * Takes a primitive, so this setter cannot clear autoRemove back to null.
     */
    public void setAutoRemove(boolean autoRemove) {
        this.autoRemove = autoRemove;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIsPrivate(boolean isPrivate) {
        this.isPrivate = isPrivate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRemoveAt(String removeAt) {
        this.removeAt = removeAt;
    }

    public void setUserCreate(long userCreate) {
        this.userCreate = userCreate;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Boxed fields use writeValue so that null survives the round trip, and strings use
        // writeString. Parcel data is positional, so this order must match the reading constructor
        // exactly. Adding a field means adding it at the same position in both places.
        dest.writeValue(this.id);
        dest.writeValue(this.autoRemove);
        dest.writeString(this.avatar);
        dest.writeString(this.createdAt);
        dest.writeString(this.removeAt);
        dest.writeString(this.description);
        dest.writeValue(this.isPrivate);
        dest.writeValue(this.userCreate);
        dest.writeString(this.name);
        dest.writeValue(this.code);
        dest.writeValue(this.removeAffter);
    }

    /**
     * Reads the fields in the order writeToParcel wrote them. Each readValue result is the boxed
     * value or null and is cast back to the field's type; a mismatched order would cause a
     * ClassCastException or shifted values.
     */
    protected GroupInfo(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.autoRemove = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.avatar = in.readString();
        this.createdAt = in.readString();
        this.removeAt = in.readString();
        this.description = in.readString();
        this.isPrivate = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.userCreate = (Long) in.readValue(Long.class.getClassLoader());
        this.name = in.readString();
        this.code = (Integer) in.readValue(Integer.class.getClassLoader());
        this.removeAffter = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * The hook the platform uses to rebuild GroupInfo from a Parcel through the protected
     * constructor and to allocate typed arrays.
     */
    public static final Creator<GroupInfo> CREATOR = new Creator<GroupInfo>() {
        @Override
        public GroupInfo createFromParcel(Parcel source) {
            return new GroupInfo(source);
        }

        @Override
        public GroupInfo[] newArray(int size) {
            return new GroupInfo[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A mutable builder with one field per GroupInfo field. The short-named methods and the
     * set-prefixed methods assign the same fields and return this for chaining. The short-named
     * methods for autoRemove and isPrivate take primitives, while the set-prefixed ones accept
     * null. id, userCreate and removeAffter can only be set through set-prefixed methods. Anything
     * never set stays null in the built object.
     */
    public static final class Builder {
        private Long id;
        private Boolean autoRemove;
        private String avatar;
        private String createdAt;
        private String removeAt;
        private String description;
        private Boolean isPrivate;
        private Long userCreate;
        private String name;
        private Integer code;
        private Integer removeAffter;

        public Builder() {
        }

        public Builder autoRemove(boolean val) {
            autoRemove = val;
            return this;
        }

        public Builder avatar(String val) {
            avatar = val;
            return this;
        }

        /**
         * Each call creates a new GroupInfo from the builder's current values, so one builder can
         * produce several objects.
         */
        public GroupInfo build() {
            return new GroupInfo(this);
        }

        public Builder code(Integer val) {
            code = val;
            return this;
        }

        public Builder createdAt(String val) {
            createdAt = val;
            return this;
        }

        public Builder description(String val) {
            description = val;
            return this;
        }

        public Builder isPrivate(boolean val) {
            isPrivate = val;
            return this;
        }

        public Builder name(String val) {
            name = val;
            return this;
        }

        public Builder removeAt(String val) {
            removeAt = val;
            return this;
        }

        public Builder setAutoRemove(Boolean autoRemove) {
            this.autoRemove = autoRemove;
            return this;
        }

        public Builder setAvatar(String avatar) {
            this.avatar = avatar;
            return this;
        }

        public Builder setCode(Integer code) {
            this.code = code;
            return this;
        }

        public Builder setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setId(Long id) {
            this.id = id;
            return this;
        }

        public Builder setIsPrivate(Boolean isPrivate) {
            this.isPrivate = isPrivate;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setRemoveAffter(Integer removeAffter) {
            this.removeAffter = removeAffter;
            return this;
        }

        public Builder setRemoveAt(String removeAt) {
            this.removeAt = removeAt;
            return this;
        }

        public Builder setUserCreate(Long userCreate) {
            this.userCreate = userCreate;
            return this;
        }
    }

    /**
     * Copies every builder field without validation. Some go through the public setters and the
     * rest are assigned directly; the Boolean fields bypass the primitive setters so a null from
     * the builder is kept.
     */
    private GroupInfo(Builder builder) {
        id = builder.id;
        autoRemove = builder.autoRemove;
        setAvatar(builder.avatar);
        setCreatedAt(builder.createdAt);
        setRemoveAt(builder.removeAt);
        setDescription(builder.description);
        isPrivate = builder.isPrivate;
        userCreate = builder.userCreate;
        setName(builder.name);
        setCode(builder.code);
        removeAffter = builder.removeAffter;
    }
}
