/*
 * Contract through which the map presenter drives the map screen. It adds to RouteMapView and
 * BaseMapView the calls that show saved locations, groups, users, devices, routes, markers and
 * tabs, along with location and camera control.
 */
package com.ixrefen.v2.map.ui.map;

import com.ixrefen.v2.map.data.db.model.SavedLocation;
import com.ixrefen.v2.map.data.network.model.GroupInfo;
import com.ixrefen.v2.map.data.network.model.MyMarker;
import com.ixrefen.v2.map.data.network.model.TabIxrefen;
import com.ixrefen.v2.map.data.network.model.UserInfo;
import com.ixrefen.v2.map.data.network.model.response.RealtimeDevice;
import com.ixrefen.v2.map.data.network.model.response.UserInGroupResponse;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.location.LocationComponent;

import java.util.List;

public interface MapView2 extends RouteMapView, BaseMapView {

    /**
     * refreshing is passed through unchanged by SavedLocationObserver from the request that loaded
     * the location.
     */
    void showSavedLocation(SavedLocation location, boolean refreshing);

    void showGroup(GroupInfo groupInfo, boolean refreshing);

    void showUser(UserInfo userInfo);

    void showGroupMembers(List<UserInGroupResponse> userList);

    void drawRoute(LatLng[] latLngs);

    void addMarkers(List<MyMarker> markers);

    void showTabs(List<TabIxrefen> tabGoongs);

    void clearMap();

    void showDevices(List<RealtimeDevice> items);

    /**
     * Called by GroupListObserver and SavedLocationObserver whenever a load ends, whether it
     * succeeded, came back empty or failed.
     */
    void hideLoading2();

    LocationComponent getLocationComponent();

    void enableLocation();

    void moveCameraToUser();

    void showCurrentLocation();

    boolean isMapReady();

    /**
     * GroupListObserver calls this when a refresh finds no group list.
     */
    void refreshMap();
}
