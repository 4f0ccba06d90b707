/*
 * Screen operations for pushing in the chosen vehicle type and the loaded search history.
 */
package com.ixrefen.v2.map.ui.searchroutes;

import com.ixrefen.v2.map.data.db.model.RouteSearchingHistory;
import com.ixrefen.v2.map.data.network.model.request.VehicleType;

import java.util.List;

public interface RouteSearchingViewContract {
    void showVehicleType(VehicleType vehicleType);
    void showHistory(List<RouteSearchingHistory> histories);
}
