package com.ixrefen.v2.map.ui.routedetails;

import com.ixrefen.v2.map.ui.base.PresenterContract;

public interface RouteDetailView extends PresenterContract<Object>
{

}
