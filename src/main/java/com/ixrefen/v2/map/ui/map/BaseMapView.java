/*
 * View contract for map screens, adding one update callback to BaseView.
 */
package com.ixrefen.v2.map.ui.map;

import com.ixrefen.v2.map.ui.base.BaseView;

public interface BaseMapView extends BaseView {

    void onUpdate2();
}
