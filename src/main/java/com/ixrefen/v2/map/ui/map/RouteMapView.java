/*
 * Contract a route-map view exposes on top of BaseView: the selected tab, the distance, a loading
 * toggle, and the end-of-route stats display.
 */
package com.ixrefen.v2.map.ui.map;

import com.ixrefen.v2.map.data.network.model.TabIxrefen;
import com.ixrefen.v2.map.ui.base.BaseView;
import com.ixrefen.v2.map.ui.route_finish.RouteStats;

public interface RouteMapView extends BaseView
{
    TabIxrefen getSelectedTab();
    
    double getDistance();
    
    void showLoading(boolean value);
    
    void showRouteFinish(RouteStats stats);
}
