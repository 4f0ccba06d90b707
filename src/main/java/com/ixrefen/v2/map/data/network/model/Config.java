/*
 * A Gson-mapped configuration entry identified by code. It has separate integer, string and
 * boolean value slots plus a description, and toString prints every field.
 */
package com.ixrefen.v2.map.data.network.model;

import com.google.gson.annotations.SerializedName;

public class Config {

    /**
     * The code names the entry; which of the value slots is meaningful is not decided here.
     */
    @SerializedName("code") public String code;
    @SerializedName("i_value") public int iValue;
    @SerializedName("s_value") public String sValue;
    @SerializedName("b_value") public boolean bValue;
    @SerializedName("description") public String description;

    @Override
    public String toString() {
        return "Config{" + "code='" + code + '\'' + ", iValue=" + iValue + ", sValue='" + sValue + '\'' + ", bValue=" + bValue + ", description='" + description + '\'' + '}';
    }
}
