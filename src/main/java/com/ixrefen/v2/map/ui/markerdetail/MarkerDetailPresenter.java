/*
 * Presenter for the marker detail view, adding nothing to its base.
 */
package com.ixrefen.v2.map.ui.markerdetail;

import com.ixrefen.v2.map.ui.base.BasePresenter;

public class MarkerDetailPresenter extends BasePresenter<MarkerDetailView> {
}
