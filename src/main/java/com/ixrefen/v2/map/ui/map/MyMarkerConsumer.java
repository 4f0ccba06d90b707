/*
 * Receives the loaded marker list for one tab and adds it to the map view. The list is discarded
 * when the view has detached, the map is not ready yet, or the selected tab has changed since the
 * request.
 */
package com.ixrefen.v2.map.ui.map;

import com.ixrefen.v2.map.data.network.model.MyMarker;
import com.ixrefen.v2.map.data.network.model.TabIxrefen;

import io.reactivex.functions.Consumer;

import java.util.List;

class MyMarkerConsumer implements Consumer<List<MyMarker>> {
    final MapPresenter presenter;
    final TabIxrefen tab;

    MyMarkerConsumer(final MapPresenter presenter, TabIxrefen tab) {
        this.presenter = presenter;
        this.tab = tab;
    }

    @Override
    public void accept(final List<MyMarker> list) throws Exception {
        if (!presenter.isViewAttached()) {
            return;
        }
        if (!presenter.getView().isMapReady()) {
            return;
        }
        // Tabs are compared by reference, so an equal but distinct TabIxrefen instance also counts
        // as a change and the markers are dropped.
        if (tab != presenter.getView().getSelectedTab()) {
            return;
        }
        presenter.getView().addMarkers(list);
    }
}
