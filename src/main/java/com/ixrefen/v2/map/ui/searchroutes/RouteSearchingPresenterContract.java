package com.ixrefen.v2.map.ui.searchroutes;

// Marker interface for the route searching presenter.
public interface RouteSearchingPresenterContract {
}
