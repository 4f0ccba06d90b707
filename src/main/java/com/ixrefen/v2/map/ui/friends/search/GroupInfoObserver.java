package com.ixrefen.v2.map.ui.friends.search;

import com.ixrefen.v2.map.data.network.model.response.GroupInfoResponse;

import io.reactivex.disposables.Disposable;
import io.reactivex.n;

class GroupInfoObserver implements n<GroupInfoResponse> {

    final SearchGroupPresenter presenter;

    GroupInfoObserver(SearchGroupPresenter presenter) {this.presenter = presenter;}

    @Override
    public void a(Disposable d) {
        presenter.hideLoading().b(d);
    }

    @Override
    public void c(GroupInfoResponse response) {
        if (!presenter.isViewAttached()) {
            return;
        }
        if (response.success) {

            if (response.getGroupInfo() != null) {
                presenter.fetchGroupById(response.getGroupInfo().getId());
            }
        }
    }

    @Override
    public void a(Throwable e) {
        if (!presenter.isViewAttached()) {
            return;
        }
        presenter.getView().showLoading();
        presenter.handleError(e);
    }

    @Override
    public void onComplete() {

    }
}
