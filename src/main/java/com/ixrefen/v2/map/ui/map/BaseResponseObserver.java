package com.ixrefen.v2.map.ui.map;

import com.ixrefen.v2.map.data.network.model.response.BaseResponse;

import io.reactivex.disposables.Disposable;
import io.reactivex.q;

class BaseResponseObserver implements q<BaseResponse> {
    final MapPresenter presenter;

    BaseResponseObserver(MapPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(Disposable d) {
        if (presenter.routeDisposable != null) {
            presenter.routeDisposable.dispose();
        }
        presenter.routeDisposable = d;
    }

    @Override
    public void onSuccess(BaseResponse baseResponse) {

    }

    @Override
    public void a(Throwable e) {

    }
}
