/*
 * Gson target for a response whose "routes" array is read as a list of Route; the list is null
 * when the key is absent.
 */
package com.ixrefen.v2.map.data.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Routing {
    @SerializedName("routes")
    private List<Route> routes;

    public List<Route> getRoutes() {
        return routes;
    }
}
