/*
 * Gson model holding only the "access_token" value of a server reply, exposed as token.
 */
package com.ixrefen.v2.map.data.network.model;

import com.google.gson.annotations.SerializedName;

public class UserResult {

    @SerializedName(value = "access_token")
    public String token;


    @Override
    public String toString() {
        return "UserResult{" + "token='" + token + '\'' + '}';
    }
}
