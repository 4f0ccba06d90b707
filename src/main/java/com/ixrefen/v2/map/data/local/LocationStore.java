/*
 * Defines local storage for saved and shared locations plus keyword and route search history, read
 * through RxJava sources and wiped by two reset calls of different reach.
 */
package com.ixrefen.v2.map.data.local;

import com.ixrefen.v2.map.data.db.model.RouteSearchingHistory;
import com.ixrefen.v2.map.data.db.model.SavedLocation;
import com.ixrefen.v2.map.data.db.model.SearchHistory;
import com.ixrefen.v2.map.data.db.model.SharedLocation;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface LocationStore {
    Observable<List<SavedLocation>> observeSavedLocations();

    Observable<List<SearchHistory>> observeSearchHistory();

    void clearSelectionAndRouteHistory();

    void clearAll();

    /**
     * Despite the observe prefix, this returns a Single that delivers one list.
     */
    Single<List<RouteSearchingHistory>> observeRouteSearchingHistory();

    void saveRouteSearchingHistory(RouteSearchingHistory routeSearchingHistory);

    /**
     * Emits the keyword's history entry after it has been created or refreshed.
     */
    Observable<SearchHistory> upsertSearchHistory(String keyword);

    Observable<List<SharedLocation>> observeSharedLocations();
}
