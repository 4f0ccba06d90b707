package com.ixrefen.v2.map.core;

import com.ixrefen.v2.map.data.local.LocationStore;
import com.ixrefen.v2.map.core.prefs.AppSettings;
import com.ixrefen.v2.map.cache.IxrefenApi;
import com.ixrefen.v2.map.data.network.model.response.GeoCodingResponse;

import io.reactivex.Observable;

public interface MapRepository extends LocationStore, AppSettings, IxrefenApi {
    // POST SRCH /Location/Search for a typed place name (logged like geocode)
    Observable<GeoCodingResponse> searchPlaces(String query);
}
