package com.ixrefen.v2.map.data.network.model.response;

import com.google.gson.annotations.SerializedName;

public class UserLoginRequest {
    @SerializedName("Token_Fb")
    public String tokenFb;
    @SerializedName("Token_Google")
    public String tokenGoogle;
}
