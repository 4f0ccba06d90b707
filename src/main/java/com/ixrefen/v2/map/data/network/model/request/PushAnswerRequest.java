/*
 * Carries a device's answer, accepted or not together with a money amount, as a Gson body keyed
 * "device_uuid", "money" and "accepted". Its fields are set only through the constructor.
 */
package com.ixrefen.v2.map.data.network.model.request;

import com.google.gson.annotations.SerializedName;

public class PushAnswerRequest {

    @SerializedName("device_uuid")
    private String uuid;

    @SerializedName("money")
    private long money;

    @SerializedName("accepted")
    private boolean accepted;

    public PushAnswerRequest(String uuid, long money, boolean accepted) {
        this.uuid = uuid;
        this.money = money;
        this.accepted = accepted;
    }
}
