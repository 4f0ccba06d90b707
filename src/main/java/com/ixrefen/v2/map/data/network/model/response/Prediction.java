/*
 * One autocomplete suggestion with its display text and place id; as an AddressDetails, its
 * description is returned as the address text.
 */
package com.ixrefen.v2.map.data.network.model.response;

import com.google.gson.annotations.SerializedName;
import com.ixrefen.v2.map.data.network.model.AddressDetails;

public class Prediction implements AddressDetails {
    @SerializedName("description")
    public String description;
    @SerializedName("place_id")
    public String placeId;


    @Override
    public String getAddressDetail() {
        return description;
    }
}
