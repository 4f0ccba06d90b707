/*
 * Receives routing results from an RxJava stream and feeds them to the navigation manager. Each
 * result goes first to onRoutingResult. When updateMap is set, it also draws the first route,
 * turns tracking off, and posts a RouterInfo with per-route distances and durations on the
 * EventBus. Completion and error both clear the manager's rerouting flag. With updateMap set, both
 * also hide the loading indicator, and an error additionally shows a routing error.
 */
package com.ixrefen.v2.map.ui.navigation;

import com.google.gson.Gson;
import com.ixrefen.v2.map.data.network.model.Route;
import com.ixrefen.v2.map.data.network.model.RouterInfo;
import com.ixrefen.v2.map.data.network.model.Routing;
import com.ixrefen.v2.map.utils.FormatUtil;
import com.ixrefen.v2.map.utils.RouteUtils;
import com.mapbox.mapboxsdk.geometry.LatLng;

import timber.log.Timber;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

class RouteObserver implements
    io.reactivex.Observer<Routing> {
    final List middleLocations;
    final NavigationManager owner;
    final LatLng origin;
    final LatLng destination;
    final boolean updateMap;

    RouteObserver(NavigationManager navigation, boolean updateMap, LatLng origin, LatLng destination, List middleLocations) {
        this.owner = navigation;
        this.updateMap = updateMap;
        this.origin = origin;
        this.destination = destination;
        this.middleLocations = middleLocations;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(Routing routing) {
        List<Route> routes = routing.getRoutes();
        this.owner.onRoutingResult(routing);
        if (this.updateMap) {
            double[] distances = RouteUtils.getDistances(routes);
            List<String> durations = RouteUtils.getDurations(routes);
            List routePointsList = RouteUtils.getRoutePoints(routes);
            this.owner.mapController.hideLoading();
            // Only the first route's points are drawn; with no routes nothing is drawn, but the
            // event is still posted.
            if (routePointsList.size() > 0) {
                this.owner.mapController.drawRoute((LatLng[]) routePointsList.get(0));
            }
            this.owner.mapController.setTrackingMode(false);
            List arrayList = new ArrayList();
            for (double d : distances) {
                // Each distance is divided by 1000 and rounded to two decimals, e.g. 12345 becomes
                // 12.345 before rounding.
                arrayList.add("" + FormatUtil.roundDecimals(d / 1000.0d, 2));
            }
            RouterInfo routerInfo = new RouterInfo(this.origin, this.destination, arrayList, durations, routing);
            if (this.middleLocations != null) {
                // Copied so that later changes to the caller's list do not reach the posted event.
                routerInfo.setMiddleLocations(new ArrayList(this.middleLocations));
            }
            Timber.d("routerInfo" + new Gson().toJson(routerInfo));
            EventBus.getDefault().post(routerInfo);
            this.owner.routeDrawer.drawMiddlePoints(this.owner.middlePoints);
        }
    }

    @Override
    public void onComplete() {
        this.owner.rerouting = false;
        if (this.updateMap) {
            // Hidden here as well, since a stream may complete without emitting a result.
            this.owner.mapController.hideLoading();
        }
    }

    @Override
    public void onError(Throwable th) {
        th.printStackTrace();
        this.owner.rerouting = false;
        if (this.updateMap) {
            this.owner.mapController.hideLoading();
            this.owner.mapController.showRoutingError();
        }
    }
}
