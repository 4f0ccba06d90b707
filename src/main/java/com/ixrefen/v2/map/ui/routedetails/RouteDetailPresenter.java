package com.ixrefen.v2.map.ui.routedetails;

import com.ixrefen.v2.map.ui.base.BasePresenter;

public class RouteDetailPresenter extends BasePresenter<Object>
        implements RouteDetailView {
}
