/*
 * Carries a group update as a Gson body, built only through the nested Builder because the
 * constructor is private. Each Builder setter stores one value and returns the Builder for
 * chaining. build() copies all six values into a new request that has getters but no setters, and
 * any value not given to the Builder stays null.
 */
package com.ixrefen.v2.map.data.network.model.request;

import com.google.gson.annotations.SerializedName;

public class RequestUpdateGroup {
    /**
     * autoRemove and isPrivate are kept as Boolean objects, so a request can leave them null.
     */
    @SerializedName("auto_remove")
    private Boolean autoRemove;
    @SerializedName("avatar_url")
    private String avatar;
    /**
     * removeAt is a plain string; no date format is enforced here.
     */
    @SerializedName("remove_at")
    private String removeAt;
    @SerializedName("description")
    private String description;
    @SerializedName("is_private")
    private Boolean isPrivate;
    @SerializedName("name")
    private String name;

    public String getAvatar() {
        return this.avatar;
    }

    public String getDescription() {
        return this.description;
    }

    public String getName() {
        return this.name;
    }

    public String getRemoveAt() {
        return this.removeAt;
    }

    public boolean isAutoRemove() {
        return this.autoRemove;
    }

    public boolean isPrivate() {
        return this.isPrivate;
    }

    private RequestUpdateGroup(Builder builder) {
        this.autoRemove = builder.autoRemove;
        this.avatar = builder.avatar;
        this.removeAt = builder.removeAt;
        this.description = builder.description;
        this.isPrivate = builder.isPrivate;
        this.name = builder.name;
    }


    /**
     * Setters take values as they are, with no checks. The same Builder can be reused, and each
     * build() call makes a new request from the values it holds at that moment.
     */
    public static final class Builder {
        private Boolean autoRemove;
        private String avatar;
        private String removeAt;
        private String description;
        private Boolean isPrivate;
        private String name;

        public Builder() {
        }

        public Builder autoRemove(Boolean val) {
            autoRemove = val;
            return this;
        }

        public Builder avatar(String val) {
            avatar = val;
            return this;
        }

        public Builder removeAt(String val) {
            removeAt = val;
            return this;
        }

        public Builder description(String val) {
            description = val;
            return this;
        }

        public Builder isPrivate(Boolean val) {
            isPrivate = val;
            return this;
        }

        public Builder name(String val) {
            name = val;
            return this;
        }

        public RequestUpdateGroup build() {
            return new RequestUpdateGroup(this);
        }
    }
}
