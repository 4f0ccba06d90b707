/*
 * Declares no methods beyond PresenterContract of BaseView.
 */
package com.ixrefen.v2.map.ui.routedetails;

import com.ixrefen.v2.map.ui.base.PresenterContract;
import com.ixrefen.v2.map.ui.base.BaseView;

public interface RouteDetailView extends PresenterContract<BaseView>
{

}
