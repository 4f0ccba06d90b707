/*
 * Two public token fields that Gson writes under the keys tokenFb and tokenGoogle.
 */
package com.ixrefen.v2.map.data.network.model.response;

import com.google.gson.annotations.SerializedName;

public class UserLoginRequest {
    @SerializedName("tokenFb")
    public String tokenFb;
    @SerializedName("tokenGoogle")
    public String tokenGoogle;
}
