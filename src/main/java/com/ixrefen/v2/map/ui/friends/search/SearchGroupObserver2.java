/*
 * Handles the reply to the nearby-group search. Once the view is attached, it hides loading and
 * passes the group list to the view, skipping null replies, failed replies and null lists. The
 * subscription is added to the presenter's composite disposable. On error, loading is hidden first
 * and the error is then passed to the presenter's handleError.
 */
package com.ixrefen.v2.map.ui.friends.search;

import com.ixrefen.v2.map.data.network.model.response.SearchGroupResponse;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

class SearchGroupObserver2 implements Observer<SearchGroupResponse> {

    final SearchGroupPresenter presenter;

    SearchGroupObserver2(SearchGroupPresenter presenter) {this.presenter = presenter;}

    @Override
    public void onSubscribe(Disposable d) {
        presenter.getCompositeDisposable().add(d);
    }

    @Override
    public void onNext(SearchGroupResponse response) {
        if (!presenter.isViewAttached()) {
            return;
        }
        presenter.getView().hideLoading();

        if (response != null && response.success) {
            if (response.getGroupInfos() != null) {
                ((FriendSearchGroupView) presenter.getView()).showNearbyGroups(response.getGroupInfos());
            }
        }
    }

    @Override
    public void onError(Throwable e) {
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
