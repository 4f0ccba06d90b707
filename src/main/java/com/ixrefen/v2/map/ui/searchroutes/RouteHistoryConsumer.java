/*
 * Hands loaded route search history to the presenter's view. If no view is attached when the
 * result arrives, the result is dropped.
 */
package com.ixrefen.v2.map.ui.searchroutes;

import com.ixrefen.v2.map.data.db.model.RouteSearchingHistory;

import java.util.List;

import io.reactivex.functions.Consumer;

class RouteHistoryConsumer implements Consumer<List<RouteSearchingHistory>> {

    final RouteSearchingPresenter presenter;

    RouteHistoryConsumer(RouteSearchingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(List<RouteSearchingHistory> histories) throws Exception {
        // This check avoids calling into a view that has been detached.
        if (presenter.hasView()) {
            presenter.view.showHistory(histories);
        }
    }
}
