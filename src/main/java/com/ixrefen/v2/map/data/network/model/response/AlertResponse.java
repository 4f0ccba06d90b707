/*
 * Gson target for the list of alert points under "alert_points", which stays null when that key is
 * absent.
 */
package com.ixrefen.v2.map.data.network.model.response;

import com.google.gson.annotations.SerializedName;
import com.ixrefen.v2.map.data.network.model.AlertPoint;

import java.util.List;

public class AlertResponse {
    @SerializedName("alert_points")
    public List<AlertPoint> alertPoints;
}
