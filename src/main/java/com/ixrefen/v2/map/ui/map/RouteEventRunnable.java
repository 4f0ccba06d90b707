/*
 * Deferred task that asks NavigationManager for a route from the event's origin to its destination
 * through its waypoints. When no NavigationManager instance exists, the request is skipped, not
 * queued.
 */
package com.ixrefen.v2.map.ui.map;

import com.ixrefen.v2.map.event.RoutingToLocationEvent;
import com.ixrefen.v2.map.ui.navigation.NavigationManager;

class RouteEventRunnable implements Runnable {
    final MapFragment fragment;
    final RoutingToLocationEvent event;

    RouteEventRunnable(MapFragment fragment, RoutingToLocationEvent event) {
        this.fragment = fragment;
        this.event = event;
    }

    @Override
    public void run() {
        if (NavigationManager.getInstance() != null) {
            NavigationManager.getInstance().requestRoute(event.origin, event.destination, event.waypoints);
        }
    }
}
