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
import io.reactivex.j_2;
import io.reactivex.p;

import java.util.List;

public class ObjectBoxLocationStore implements LocationStore {

    private BoxStore boxStore;
    private static ObjectBoxLocationStore instance;
    Box<SharedLocation> sharedLocationBox;
    Box<SearchHistory> searchHistoryBox;
    Box<SavedLocation> savedLocationBox;
    private Box<SelectedLocation> selectedLocationBox;
    Box<RouteSearchingHistory> routeSearchingHistoryBox;

    @Override
    public j_2<List<SavedLocation>> observeSavedLocations() {
        return j_2.a(new AllSavedLocationsTask(this));
    }

    @Override
    public j_2<List<SearchHistory>> observeSearchHistory() {
        return j_2.a(new AllSearchHistoryTask(this));
    }

    @Override
    public void clearSelectionAndRouteHistory() {
        selectedLocationBox.h();
        routeSearchingHistoryBox.h();
    }

    @Override
    public void clearAll() {
        sharedLocationBox.h();
        searchHistoryBox.h();
        savedLocationBox.h();
        selectedLocationBox.h();
        routeSearchingHistoryBox.h();
    }

    private ObjectBoxLocationStore(Context context) {
        BoxStoreBuilder builder = ObjectBoxModel.buildModel();
        builder.a(context.getApplicationContext());
        boxStore = builder.a();
        sharedLocationBox = boxStore.boxFor(SharedLocation.class);
        searchHistoryBox = boxStore.boxFor(SearchHistory.class);
        savedLocationBox = boxStore.boxFor(SavedLocation.class);
        selectedLocationBox = boxStore.boxFor(SelectedLocation.class);
        routeSearchingHistoryBox = boxStore.boxFor(RouteSearchingHistory.class);
    }

    @Override
    public p<List<RouteSearchingHistory>> observeRouteSearchingHistory() {
        return p.a(new AllRouteSearchingHistoryTask(this));
    }

    @Override
    public void saveRouteSearchingHistory(RouteSearchingHistory routeSearchingHistory) {
        routeSearchingHistory.setTimeInMilis(System.currentTimeMillis());
        routeSearchingHistoryBox.a(routeSearchingHistory);
    }

    @Override
    public j_2<List<SharedLocation>> observeSharedLocations() {
        return j_2.a(new AllSharedLocationsTask(this));
    }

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
    public j_2<SearchHistory> upsertSearchHistory(String keyword) {
        return j_2.a(new SearchHistoryUpsertTask(this, keyword));
    }

    public static ObjectBoxLocationStore peekInstance() {
        return instance;
    }
}
