/*
 * Gives MapRepositoryImpl.logRequest somewhere to send the result of its logging call. The
 * subscription handle, the response and any error all reach empty callbacks, so they have no
 * effect.
 */
package com.ixrefen.v2.map.core;

import com.ixrefen.v2.map.data.network.model.response.BaseResponse;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

class LoggingObserver implements SingleObserver<BaseResponse> {
    final MapRepositoryImpl repository;

    LoggingObserver(MapRepositoryImpl repository) {
        this.repository = repository;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onSuccess(BaseResponse response) {

    }

    @Override
    public void onError(Throwable e) {

    }
}
