/*
 * Marker detail view contract, adding nothing beyond the base view.
 */
package com.ixrefen.v2.map.ui.markerdetail;

import com.ixrefen.v2.map.ui.base.BaseView;

public interface MarkerDetailView extends BaseView {
}
