/*
 * Rx action that, when run, asks the view's presenter to load the route history again.
 */
package com.ixrefen.v2.map.ui.searchroutes;

import io.reactivex.functions.Action;

class RouteSearchingRefreshAction implements Action {

    final RouteSearchingView view;

    RouteSearchingRefreshAction(RouteSearchingView view) {
        this.view = view;
    }

    @Override
    public void run() throws Exception {
        view.routePresenter.loadHistory();
    }
}
