package com.ixrefen.v2.map.core;

import com.ixrefen.v2.map.data.local.LocationStore;
import com.ixrefen.v2.map.core.prefs.AppSettings;
import com.ixrefen.v2.map.cache.IxrefenApi;

public interface MapRepository extends LocationStore, AppSettings, IxrefenApi {
}
