/*
 * Builds the app-wide objects once in onCreate and hands them out: a repository that joins the
 * local ObjectBox store, the settings and the remote api client, the best available location
 * engine and a location tracker. A static instance lets code without a Context reach these getters
 * and the application context; getInstance is null and getAppContext fails until onCreate has
 * assigned it. Two flags, set by the screens, record whether the route search panel is showing and
 * whether navigation is running. Several getters read the same object or flag under different
 * names, and shouldSkipMapReload combines both flags.
 */
package com.ixrefen.v2.map;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.ixrefen.v2.map.cache.IxrefenApi;
import com.ixrefen.v2.map.cache.MapApi;
import com.ixrefen.v2.map.cache.MapApiClient;
import com.ixrefen.v2.map.core.MapRepository;
import com.ixrefen.v2.map.core.MapRepositoryImpl;
import com.ixrefen.v2.map.core.prefs.AppSettings;
import com.ixrefen.v2.map.core.prefs.AppSettingsImpl;
import com.ixrefen.v2.map.data.local.ObjectBoxLocationStore;
import com.ixrefen.v2.map.utils.LineNumberLogTree;
import com.ixrefen.v2.map.utils.LocationTracker;
import com.ixrefen.v2.map.utils.ToastUtil;
import com.ixrefen.v2.map.utils.location.LocationHelper;
import com.mapbox.android.core.location.LocationEngine;
import com.mapbox.android.core.location.LocationEngineProvider;

import timber.log.Timber;

/**
 * The application: creates and hands out the repository (local store, settings and remote api),
 * the location engine and tracker, and holds the map-state flags the screens share.
 */
public class IxrefenApplication extends Application {

    /**
     * Set in onCreate; static so that getInstance and getAppContext work from code that has no
     * Context.
     */
    private static IxrefenApplication instance;

    private AppSettings appSettings;
    private IxrefenApi apiService;
    private MapRepository repository;
    private LocationEngine locationEngine;
    private LocationTracker locationTracker;

    private boolean routeSearchingVisible;
    private boolean navigating;

    public static IxrefenApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the objects below are built, so any code they run that calls getInstance
        // or getAppContext already finds this application.
        instance = this;
        Timber.plant(new LineNumberLogTree());
        ToastUtil.setAppContext(this);

        appSettings = AppSettingsImpl.getInstance(this);
        apiService = MapApiClient.getInstance();
        // The repository gets the same settings object and api client that the getters below
        // return, so both share one instance of each.
        repository = new MapRepositoryImpl(ObjectBoxLocationStore.getInstance(this), appSettings, apiService);
        locationEngine = LocationEngineProvider.getBestLocationEngine(this);
        locationTracker = new LocationTracker();
    }

    /**
     * getRepository, getMapRepository and getDataManager all return this same repository.
     */
    public MapRepository getRepository() {
        return repository;
    }

    public MapRepository getMapRepository() {
        return repository;
    }

    public MapRepository getDataManager() {
        return repository;
    }

    public AppSettings getAppSettings() {
        return appSettings;
    }

    /**
     * getAppSettings, getPreferences and getSession all return the same settings object.
     */
    public AppSettings getPreferences() {
        return appSettings;
    }

    public AppSettings getSession() {
        return appSettings;
    }

    /**
     * Returns the api client typed as MapApi; IxrefenApi extends MapApi, so it is the same object
     * as the one the repository holds.
     */
    public MapApi getApiService() {
        return apiService;
    }

    public LocationEngine getLocationEngine() {
        return locationEngine;
    }

    public LocationTracker getLocationTracker() {
        return locationTracker;
    }

    /**
     * Goes through the LocationHelper singleton and does not touch the locationEngine field.
     */
    public void startLocationUpdates() {
        LocationHelper.getInstance().requestLocationUpdates();
    }

    /**
     * True for the large and xlarge size classes, since the masked size bits are compared with
     * SCREENLAYOUT_SIZE_LARGE and xlarge has the higher value.
     */
    public boolean isTablet() {
        return (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public boolean isLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    // Map-state flags: the route planner panel and turn-by-turn navigation lock parts of the map

    public void setRouteSearchingVisible(boolean visible) {
        this.routeSearchingVisible = visible;
    }

    public boolean isRouteSearching() {
        return routeSearchingVisible;
    }

    /**
     * Reads the same flag as isRouteSearching.
     */
    public boolean isPickingDestination() {
        return routeSearchingVisible;
    }

    public void setNavigating(boolean navigating) {
        this.navigating = navigating;
    }

    /**
     * isRouting and isMapLocked both read the navigating flag.
     */
    public boolean isRouting() {
        return navigating;
    }

    public boolean isMapLocked() {
        return navigating;
    }

    /**
     * True when either flag is set, e.g. navigating true and panel hidden gives true; the map
     * reloads only when both are false.
     */
    public boolean shouldSkipMapReload() {
        return navigating || routeSearchingVisible;
    }
}
