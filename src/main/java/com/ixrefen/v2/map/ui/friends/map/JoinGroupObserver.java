package com.ixrefen.v2.map.ui.friends.map;

import com.ixrefen.v2.map.data.network.model.response.GroupInfoResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class JoinGroupObserver implements Observer<GroupInfoResponse> {

    final FriendsMapPresenter presenter;

    JoinGroupObserver(FriendsMapPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.getCompositeDisposable().add(d);
    }

    @Override
    public void onNext(GroupInfoResponse groupInfoResponse) {
        if (!presenter.isViewAttached() ) {
            return;
        }

        if (groupInfoResponse.success && groupInfoResponse.getGroupInfo() != null) {
            presenter.fetchGroup(groupInfoResponse.getGroupInfo().getId());
        }
    }

    @Override
    public void onError(Throwable e) {
        if (!presenter.isViewAttached() ) {
            return;
        }

        presenter.getView().hideLoading();
        presenter.handleError(e);
    }

    @Override
    public void onComplete() {

    }
}
