/*
 * Completable observer for ServicePushLocation's push call: it registers each subscription in the
 * service's disposables so onDestroy can cancel it, and does nothing on completion or error.
 */
package com.ixrefen.v2.map.services;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

class PushLocationObserver implements CompletableObserver {

    final ServicePushLocation service;

    PushLocationObserver(ServicePushLocation service) {
        this.service = service;
    }

    @Override
    public void onSubscribe(Disposable d) {
        service.disposables.add(d);
    }

    @Override
    public void onError(Throwable e) {}

    @Override
    public void onComplete() {}
}
