/*
 * Rx consumer that sets the route search view to GONE when a Long arrives, so the view takes no
 * layout space; the value itself is ignored.
 */
package com.ixrefen.v2.map.ui.searchroutes;

import android.view.View;

import io.reactivex.functions.Consumer;

class HideViewConsumer implements Consumer<Long> {

    final RouteSearchingView view;

    HideViewConsumer(RouteSearchingView view) {
        this.view = view;
    }

    @Override
    public void accept(Long aLong) throws Exception {
        view.setVisibility(View.GONE);
    }
}
