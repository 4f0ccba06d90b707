/*
 * A Gson-mapped reply that pairs a boxed integer code with a boxed success flag, so either one
 * stays null when its JSON key is missing.
 */
package com.ixrefen.v2.map.data.network.model;

import com.google.gson.annotations.SerializedName;

public class AdminGetCodeForShare {

     @SerializedName("code")
     public Integer code;
     @SerializedName("success")
     public Boolean success;
 }
