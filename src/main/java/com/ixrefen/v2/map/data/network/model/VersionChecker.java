/*
 * Gson model of a version reply holding a version string and a message, both kept as raw text.
 */
package com.ixrefen.v2.map.data.network.model;

import com.google.gson.annotations.SerializedName;

public class VersionChecker {

    @SerializedName(value = "message")
    public String message;

    @SerializedName(value = "version")
    public String version;

}
