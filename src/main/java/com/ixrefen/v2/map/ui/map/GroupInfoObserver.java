package com.ixrefen.v2.map.ui.map;

import com.ixrefen.v2.map.data.network.model.response.GroupInfoResponse;

import io.reactivex.disposables.Disposable;
import io.reactivex.n;

class GroupInfoObserver implements n<GroupInfoResponse> {
    final MapPresenter presenter;
    final boolean isRefresh;

    GroupInfoObserver(MapPresenter presenter, boolean isRefresh) {
        this.presenter = presenter;
        this.isRefresh = isRefresh;
    }

    @Override
    public void a(Disposable d) {
        presenter.getDisposables().b(d);
    }

    @Override
    public void c(GroupInfoResponse groupInfoResponse) {
        if (!presenter.isViewAttached()) {
            return;
        }
        presenter.getView().hideLoading();
        if (groupInfoResponse.success && groupInfoResponse.getGroupInfo() != null) {
            presenter.getView().showGroupInfo(groupInfoResponse.getGroupInfo(), isRefresh);
        }
    }

    @Override
    public void a(Throwable e) {
        if (!presenter.isViewAttached()) {
            return;
        }
        presenter.getView().hideLoading();
        presenter.handleError(e);
    }

    @Override
    public void onComplete() {

    }
}
