/*
 * RxJava observer for a group search request that reports results to the presenter's view. Its
 * subscription is added to the presenter's composite disposable. Each result or error is dropped
 * if the view is no longer attached.
 */
package com.ixrefen.v2.map.ui.friends.search;

import com.ixrefen.v2.map.data.network.model.response.SearchGroupResponse;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

class SearchGroupObserver implements Observer<SearchGroupResponse> {
    final SearchGroupPresenter presenter;

    SearchGroupObserver(SearchGroupPresenter searchGroupPresenter) {
        this.presenter = searchGroupPresenter;
    }

    @Override
    public void onSubscribe(Disposable disposable2) {
        // Adding the disposable here lets the presenter cancel the request when it clears its
        // composite.
        presenter.getCompositeDisposable().add(disposable2);
    }

    @Override
    public void onNext(SearchGroupResponse searchGroupResponse) {
        if (!presenter.isViewAttached()) return;
        // Loading is hidden before the response is checked. A failed or empty response still
        // clears the indicator but shows nothing, while a successful list is always shown as the
        // newest groups.
        presenter.getView().hideLoading();
        if (searchGroupResponse == null || !searchGroupResponse.success || searchGroupResponse.getGroupInfos() == null)
            return;
        ((FriendSearchGroupView) presenter.getView())
                .showNewestGroups(searchGroupResponse.getGroupInfos());
    }

    @Override
    public void onError(Throwable th) {
        if (!presenter.isViewAttached())
            return;

        // The indicator is hidden first, then the error goes to the presenter's shared error
        // handler.
        presenter.getView().hideLoading();
        presenter.handleError(th);
    }

    @Override
    public void onComplete() {
    }
}
