/*
 * Adds nothing to BasePresenter; it only implements the RouteDetailView contract.
 */
package com.ixrefen.v2.map.ui.routedetails;

import com.ixrefen.v2.map.ui.base.BasePresenter;
import com.ixrefen.v2.map.ui.base.BaseView;

public class RouteDetailPresenter extends BasePresenter<BaseView>
        implements RouteDetailView {
}
