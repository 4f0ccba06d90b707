package com.ixrefen.v2.map.data.local;

import com.ixrefen.v2.map.data.db.model.RouteSearchingHistory;
import com.ixrefen.v2.map.data.db.model.SavedLocation;
import com.ixrefen.v2.map.data.db.model.SearchHistory;
import com.ixrefen.v2.map.data.db.model.SharedLocation;

import io.reactivex.j_2;
import io.reactivex.p;

import java.util.List;

public interface LocationStore {
    j_2<List<SavedLocation>> observeSavedLocations();

    j_2<List<SearchHistory>> observeSearchHistory();

    void clearSelectionAndRouteHistory();

    void clearAll();

    p<List<RouteSearchingHistory>> observeRouteSearchingHistory();

    void saveRouteSearchingHistory(RouteSearchingHistory routeSearchingHistory);

    j_2<SearchHistory> upsertSearchHistory(String keyword);

    j_2<List<SharedLocation>> observeSharedLocations();
}
