package com.ixrefen.v2.map.ui.map;

import com.ixrefen.v2.map.data.network.model.response.GroupInfoResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class GroupInfoObserver2 implements Observer<GroupInfoResponse> {

    final MapPresenter presenter;

    GroupInfoObserver2(MapPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.hideLoading().add(d);
    }

    @Override
    public void onNext(GroupInfoResponse groupInfoResponse) {
        if (!presenter.isViewAttached()) return;
        if (groupInfoResponse.success) {
            if (groupInfoResponse.getGroupInfo() != null) {
                presenter.loadGroupInfo(groupInfoResponse.getGroupInfo().getId(), true);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        if (!presenter.isViewAttached()) return;
        presenter.getView().hideLoading2();
        presenter.handleError(e);
    }

    @Override
    public void onComplete() {
    }
}
