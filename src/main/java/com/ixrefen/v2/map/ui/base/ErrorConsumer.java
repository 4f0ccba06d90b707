/*
 * Error consumer for a BaseMapFragment's RxJava subscriptions; accept does nothing with the
 * throwable, so errors passed here are swallowed.
 */
package com.ixrefen.v2.map.ui.base;

import io.reactivex.functions.Consumer;

class ErrorConsumer implements Consumer<Throwable> {
    final BaseMapFragment owner;

    ErrorConsumer(BaseMapFragment owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {

    }
}
