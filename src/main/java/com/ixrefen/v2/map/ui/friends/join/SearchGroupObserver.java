/*
 * Delivers the group list from loadGroups to the view. Results and errors are ignored once the
 * view is detached. Errors go only to handleError, because loadGroups shows no loading indicator
 * that would need hiding.
 */
package com.ixrefen.v2.map.ui.friends.join;

import com.ixrefen.v2.map.data.network.model.response.SearchGroupResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class SearchGroupObserver implements Observer<SearchGroupResponse> {

    final FriendJoinPresenter presenter;

    SearchGroupObserver(FriendJoinPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        presenter.getCompositeDisposable().add(disposable);
    }

    @Override
    public void onNext(SearchGroupResponse searchGroupResponse) {
        if (!presenter.isViewAttached()) {
            return;
        }
        // A null response, an unsuccessful flag or a missing list leaves the grid as it was.
        if (searchGroupResponse != null
                && searchGroupResponse.success
                && searchGroupResponse.getGroupInfos() != null) {
            presenter.getView().showGroups(searchGroupResponse.getGroupInfos());
        }
    }

    @Override
    public void onError(Throwable e) {
        if (!presenter.isViewAttached()) {
            return;
        }
        presenter.handleError(e);
    }

    @Override
    public void onComplete() {

    }
}
