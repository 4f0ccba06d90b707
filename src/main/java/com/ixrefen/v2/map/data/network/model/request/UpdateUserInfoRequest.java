/*
 * Holds the body of a profile-update request, which Gson writes as JSON under capitalised keys
 * such as "Full_Name" and "Token_Google". Every field carries @Expose, so it is still written when
 * the Gson instance is set to skip fields that lack that annotation. Callers chain Builder setters
 * and call build(), which copies each builder value into the public fields of a new request. Any
 * setter left uncalled leaves its field null, and Gson by default omits null fields unless null
 * serialization is turned on.
 */
package com.ixrefen.v2.map.data.network.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateUserInfoRequest {

    @SerializedName("Avatar")
    @Expose
    public String avatar;
    @SerializedName("Full_Name")
    @Expose
    public String fullname;
    @SerializedName("New_Password")
    @Expose
    public String newPassword;
    @SerializedName("Old_Password")
    @Expose
    public String oldPassword;
    @SerializedName("Token_Fb")
    @Expose
    public String tokenFb;
    @SerializedName("Token_Google")
    @Expose
    public String tokenGoogle;
    @SerializedName("Phone")
    @Expose
    public String phone;
    @SerializedName("Cover")
    @Expose
    public String cover;
    @SerializedName("Icon")
    @Expose
    public String icon;
    @SerializedName("Status")
    @Expose
    public String status;

    /**
     * Leaves every field null, for callers that assign the public fields directly.
     */
    public UpdateUserInfoRequest() {
    }

    /**
     * Takes the builder's values as they are at this moment, so later builder calls do not reach a
     * request that already exists.
     */
    public UpdateUserInfoRequest(Builder builder) {
        avatar = builder.avatar;
        fullname = builder.fullname;
        newPassword = builder.newPassword;
        newPassword = builder.newPassword;
        oldPassword = builder.oldPassword;
        tokenFb = builder.tokenFb;
        tokenGoogle = builder.tokenGoogle;
        phone = builder.phone;
        cover = builder.cover;
        icon = builder.icon;
        status = builder.status;
    }

    /**
     * Mutable and unsynchronised; calling build() again gives a new request with the builder's
     * current values.
     */
    public static class Builder {
        private String avatar;
        private String fullname;
        private String newPassword;
        private String oldPassword;
        private String tokenFb;
        private String tokenGoogle;
        private String phone;
        private String cover;
        private String icon;
        private String status;

        public UpdateUserInfoRequest build() {
            return new UpdateUserInfoRequest(this);
        }

        /**
         * Each setter returns this, so a chain such as new
         * Builder().setFullname(name).setPhone(phone).build() sets only those two fields.
         */
        public Builder setAvatar(String avatar) {
            this.avatar = avatar;
            return this;
        }

        public Builder setCover(String cover) {
            this.cover = cover;
            return this;
        }

        public Builder setFullname(String fullname) {
            this.fullname = fullname;
            return this;
        }

        public Builder setIcon(String icon) {
            this.icon = icon;
            return this;
        }

        public Builder setNewPassword(String newPassword) {
            this.newPassword = newPassword;
            return this;
        }

        public Builder setOldPassword(String oldPassword) {
            this.oldPassword = oldPassword;
            return this;
        }

        public Builder setPhone(String phone) {
            this.phone = phone;
            return this;
        }

        public Builder setStatus(String status) {
            this.status = status;
            return this;
        }

        public Builder setTokenFb(String tokenFb) {
            this.tokenFb = tokenFb;
            return this;
        }

        public Builder setTokenGoogle(String tokenGoogle) {
            this.tokenGoogle = tokenGoogle;
            return this;
        }
    }
}
