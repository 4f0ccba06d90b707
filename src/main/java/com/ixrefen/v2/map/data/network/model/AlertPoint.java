/*
 * A Gson-mapped alert point with a name, a type code, coordinates, an id and icon styling.
 * convertToMarkerInfo turns it into a MyMarker for the map and drops points whose code is CNC.
 */
package com.ixrefen.v2.map.data.network.model;

import com.google.gson.annotations.SerializedName;
import com.mapbox.mapboxsdk.geometry.LatLng;

public class AlertPoint {
    @SerializedName("name")
    public String name;

    @SerializedName("code")
    public String code;

    @SerializedName("lon")
    public double lon;

    @SerializedName("lat")
    public double lat;

    @SerializedName("id")
    public int id;

    @SerializedName("icon_url")
    public String iconUrl;
    @SerializedName("icon_bg_corlor")
    public String iconBgCorlor;

    /**
     * Returns null for code CNC, so callers must handle null. Otherwise it copies the id as a
     * string, the name and the code, and sets the position directly. With the position set,
     * MyMarker.getLatLng never reads its lngLat list.
     */
    public MyMarker convertToMarkerInfo() {
        if(code.equals("CNC")){
            return null;
        }
        MyMarker markerInfo = new MyMarker();
        markerInfo.id = String.valueOf(id);
        markerInfo.name = name;
        // LatLng takes latitude first, so lat and lon are passed in that order.
        markerInfo.setLatLng(new LatLng(lat, lon));
        markerInfo.markerTypeCode = code;
        return markerInfo;
    }
}
