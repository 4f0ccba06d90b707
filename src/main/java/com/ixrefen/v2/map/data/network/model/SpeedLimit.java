/*
 * Gson model for a speed-limit reply that maps the JSON "speed" field to an int; toString prints
 * that value in quotes.
 */
package com.ixrefen.v2.map.data.network.model;

import com.google.gson.annotations.SerializedName;

public class SpeedLimit {

    @SerializedName(value = "speed")
    public int speed;

    @Override
    public String toString() {
        return "SpeedLimit{" +
                "speed='" + speed + '\'' +
                '}';
    }
}
