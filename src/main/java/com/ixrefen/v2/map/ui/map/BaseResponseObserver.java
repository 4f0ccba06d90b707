/*
 * Observes a single response for the presenter and keeps only the latest subscription in
 * presenter.routeDisposable.
 */
package com.ixrefen.v2.map.ui.map;

import com.ixrefen.v2.map.data.network.model.response.BaseResponse;

import io.reactivex.disposables.Disposable;
import io.reactivex.SingleObserver;

class BaseResponseObserver implements SingleObserver<BaseResponse> {
    final MapPresenter presenter;

    BaseResponseObserver(MapPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Disposing the earlier subscription before storing the new one cancels any request still
        // running, so at most one is live.
        if (presenter.routeDisposable != null) {
            presenter.routeDisposable.dispose();
        }
        presenter.routeDisposable = d;
    }

    @Override
    public void onSuccess(BaseResponse baseResponse) {

    }

    @Override
    public void onError(Throwable e) {

    }
}
