/*
 * Receives the result of a location push started by the presenter. The subscription is added to
 * the presenter's composite disposable so it can be disposed along with the presenter. Success and
 * error are both ignored.
 */
package com.ixrefen.v2.map.ui.friends.map;

import com.ixrefen.v2.map.data.network.model.response.BaseResponse;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

class BaseResponseObserver implements SingleObserver<BaseResponse> {

    final FriendsMapPresenter presenter;

    BaseResponseObserver(FriendsMapPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.getCompositeDisposable().add(d);
    }

    @Override
    public void onSuccess(BaseResponse baseResponse) {

    }

    @Override
    public void onError(Throwable e) {

    }
}
