/*
 * Keeps location and search data in an ObjectBox database, with one box each for shared, saved and
 * selected locations, keyword search history and route search history. Reads and the keyword
 * upsert are Callable tasks in this package that query the package-private box fields directly.
 * Each task is wrapped with fromCallable, so it runs once per subscription and emits one snapshot
 * rather than live updates. Saving route history and both clear methods act at once on the calling
 * thread. The first getInstance call builds the store and later calls reuse it.
 */
package com.ixrefen.v2.map.data.local;

import android.content.Context;

import com.ixrefen.v2.map.data.db.model.ObjectBoxModel;
import com.ixrefen.v2.map.data.db.model.RouteSearchingHistory;
import com.ixrefen.v2.map.data.db.model.SavedLocation;
import com.ixrefen.v2.map.data.db.model.SearchHistory;
import com.ixrefen.v2.map.data.db.model.SelectedLocation;
import com.ixrefen.v2.map.data.db.model.SharedLocation;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.BoxStoreBuilder;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public class ObjectBoxLocationStore implements LocationStore {

    private BoxStore boxStore;
    private static ObjectBoxLocationStore instance;
    /**
     * Package-private so the Callable tasks in this package can query it directly.
     */
    Box<SharedLocation> sharedLocationBox;
    Box<SearchHistory> searchHistoryBox;
    Box<SavedLocation> savedLocationBox;
    private Box<SelectedLocation> selectedLocationBox;
    Box<RouteSearchingHistory> routeSearchingHistoryBox;

    @Override
    public Observable<List<SavedLocation>> observeSavedLocations() {
        return Observable.fromCallable(new AllSavedLocationsTask(this));
    }

    @Override
    public Observable<List<SearchHistory>> observeSearchHistory() {
        return Observable.fromCallable(new AllSearchHistoryTask(this));
    }

    /**
     * Leaves shared, saved and search-history data in place; clearAll below removes those as well.
     */
    @Override
    public void clearSelectionAndRouteHistory() {
        selectedLocationBox.removeAll();
        routeSearchingHistoryBox.removeAll();
    }

    @Override
    public void clearAll() {
        sharedLocationBox.removeAll();
        searchHistoryBox.removeAll();
        savedLocationBox.removeAll();
        selectedLocationBox.removeAll();
        routeSearchingHistoryBox.removeAll();
    }

    private ObjectBoxLocationStore(Context context) {
        // Taking the application context keeps the store from holding on to a shorter-lived caller
        // context.
        BoxStoreBuilder builder = ObjectBoxModel.buildModel();
        builder.androidContext(context.getApplicationContext());
        boxStore = builder.build();
        // All five boxes come from the one BoxStore and so share its database.
        sharedLocationBox = boxStore.boxFor(SharedLocation.class);
        searchHistoryBox = boxStore.boxFor(SearchHistory.class);
        savedLocationBox = boxStore.boxFor(SavedLocation.class);
        selectedLocationBox = boxStore.boxFor(SelectedLocation.class);
        routeSearchingHistoryBox = boxStore.boxFor(RouteSearchingHistory.class);
    }

    @Override
    public Single<List<RouteSearchingHistory>> observeRouteSearchingHistory() {
        return Single.fromCallable(new AllRouteSearchingHistoryTask(this));
    }

    @Override
    public void saveRouteSearchingHistory(RouteSearchingHistory routeSearchingHistory) {
        // The timestamp is set just before put, and AllRouteSearchingHistoryTask sorts on it, so a
        // just-saved search comes first in the next read.
        routeSearchingHistory.setTimeInMilis(System.currentTimeMillis());
        routeSearchingHistoryBox.put(routeSearchingHistory);
    }

    @Override
    public Observable<List<SharedLocation>> observeSharedLocations() {
        return Observable.fromCallable(new AllSharedLocationsTask(this));
    }

    /**
     * Synchronized so that concurrent first calls construct only one store; the context passed on
     * any later call is ignored.
     */
    public synchronized static ObjectBoxLocationStore getInstance(Context context) {
        if (instance == null) {
            instance = new ObjectBoxLocationStore(context);
        }
        return instance;
    }

    public Box<SavedLocation> getSavedLocationBox() {
        return savedLocationBox;
    }

    public Box<SharedLocation> getSharedLocationBox() {
        return sharedLocationBox;
    }

    @Override
    public Observable<SearchHistory> upsertSearchHistory(String keyword) {
        return Observable.fromCallable(new SearchHistoryUpsertTask(this, keyword));
    }

    /**
     * Returns null until getInstance has run once; it never creates the store.
     */
    public static ObjectBoxLocationStore peekInstance() {
        return instance;
    }
}
