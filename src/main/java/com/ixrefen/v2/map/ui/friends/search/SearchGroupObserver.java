package com.ixrefen.v2.map.ui.friends.search;

import com.ixrefen.v2.map.data.network.model.response.SearchGroupResponse;

import io.reactivex.disposables.Disposable;
import io.reactivex.n;

class SearchGroupObserver implements n<SearchGroupResponse> {
    final SearchGroupPresenter presenter;

    SearchGroupObserver(SearchGroupPresenter searchGroupPresenter) {
        this.presenter = searchGroupPresenter;
    }

    @Override
    public void a(Disposable disposable2) {
        presenter.getCompositeDisposable().b(disposable2);
    }

    @Override
    public void c(SearchGroupResponse searchGroupResponse) {
        if (!presenter.isViewAttached()) return;
        presenter.getView().showLoading();
        if (searchGroupResponse == null || !searchGroupResponse.success || searchGroupResponse.getGroupInfos() == null)
            return;
        ((FriendSearchGroupView) presenter.getView())
                .showNewestGroups(searchGroupResponse.getGroupInfos());
    }

    @Override
    public void a(Throwable th) {
        if (!presenter.isViewAttached())
            return;

        presenter.getView().showLoading();
        presenter.handleError(th);
    }

    @Override
    public void onComplete() {
    }
}
