package com.ixrefen.v2.map.ui.searchroutes;

import com.ixrefen.v2.map.core.MapRepository;
import com.ixrefen.v2.map.data.db.model.RouteSearchingHistory;
import com.ixrefen.v2.map.data.db.model.SelectedLocation;
import com.ixrefen.v2.map.data.network.model.request.VehicleType;
import com.ixrefen.v2.map.event.RoutingToLocationEvent;
import com.ixrefen.v2.map.ui.navigation.NavigationManager;
import com.ixrefen.v2.map.utils.CommaSegmentUtil;
import com.mapbox.mapboxsdk.geometry.LatLng;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RouteSearchingPresenter implements RouteSearchingPresenterContract {

    RouteSearchingViewContract view;
    private VehicleType vehicleType;
    private MapRepository repository;

    public RouteSearchingPresenter(MapRepository repository) {
        this.repository = repository;
    }

    final boolean hasView() {
        return view != null;
    }

    public void loadHistory() {
        repository.observeRouteSearchingHistory()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(new RouteHistoryConsumer(this))
                .doOnError(new RouteSearchingErrorConsumer(this))
                .subscribe();
    }

    public void loadVehicleType() {
        vehicleType = repository.getVehicleType();
        if (hasView()) {
            view.showVehicleType(vehicleType);
        }
    }

    public void attachView(RouteSearchingViewContract view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }

    public void setVehicleType(VehicleType type) {
        if (type != null) {
            vehicleType = type;
            repository.setVehicleType(type);
        }
    }

    public void postRouteEvent(LatLng original, LatLng destination, List<LatLng> wps) {
        NavigationManager navigationManager = NavigationManager.getInstance();
        if ((navigationManager == null)) return;

        if (original != null && destination != null) {
            RoutingToLocationEvent event = new RoutingToLocationEvent(original, destination);
            event.waypoints = wps;
            EventBus.getDefault().post(event);
        }
    }

    public void clearHistory() {
        repository.clearSelectionAndRouteHistory();
    }

    public void saveRouteHistory(SelectedLocation from, SelectedLocation to, List<SelectedLocation> wps) {
        RouteSearchingHistory history = new RouteSearchingHistory();
        List<SelectedLocation> selectedLocations = new ArrayList<>();
        selectedLocations.add(from.clone());
        if (wps != null) {
            for (SelectedLocation wp : wps) {
                selectedLocations.add(wp.clone());
            }
        }
        selectedLocations.add(to.clone());

        // update description
        for (SelectedLocation selectedLocation : selectedLocations) {
            selectedLocation.routeSearchingHistory.setTarget(history);
            selectedLocation.setDescription(CommaSegmentUtil.getCommaSegment(selectedLocation.getDescription(), true, 1));
        }

        history.locations.addAll(selectedLocations);
        repository.saveRouteSearchingHistory(history);
    }
}
