package com.ixrefen.v2.map.ui.friends.search;

import com.ixrefen.v2.map.data.network.model.response.SearchGroupResponse;

import io.reactivex.disposables.Disposable;
import io.reactivex.n;

class SearchGroupObserver2 implements n<SearchGroupResponse> {

    final SearchGroupPresenter presenter;

    SearchGroupObserver2(SearchGroupPresenter presenter) {this.presenter = presenter;}

    @Override
    public void a(Disposable d) {
        presenter.hideLoading().b(d);
    }

    @Override
    public void c(SearchGroupResponse response) {
        if (!presenter.isViewAttached()) {
            return;
        }
        presenter.getView().showLoading();

        if (response != null && response.success) {
            if (response.getGroupInfos() != null) {
                ((FriendSearchGroupView) presenter.getView()).showNearbyGroups(response.getGroupInfos());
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
