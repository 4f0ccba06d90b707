/*
 * Error consumer for the history load. Because its body is empty, a failure never reaches the view
 * and shows nothing.
 */
package com.ixrefen.v2.map.ui.searchroutes;

import io.reactivex.functions.Consumer;

class RouteSearchingErrorConsumer implements Consumer<Throwable> {

    final RouteSearchingPresenter presenter;

    RouteSearchingErrorConsumer(RouteSearchingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // errors while loading the history are ignored
    }
}
