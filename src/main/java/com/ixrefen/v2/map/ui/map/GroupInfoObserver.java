/*
 * Delivers group info responses to the presenter's view. Each subscription is passed to the add
 * method of whatever presenter.hideLoading() returns. Each result or error first hides the second
 * loading indicator. A result then shows the group; an error is handed to presenter.handleError.
 * isRefresh goes to showGroup unchanged.
 */
package com.ixrefen.v2.map.ui.map;

import com.ixrefen.v2.map.data.network.model.response.GroupInfoResponse;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

class GroupInfoObserver implements Observer<GroupInfoResponse> {
    final MapPresenter presenter;
    final boolean isRefresh;

    GroupInfoObserver(MapPresenter presenter, boolean isRefresh) {
        this.presenter = presenter;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.hideLoading().add(d);
    }

    @Override
    public void onNext(GroupInfoResponse groupInfoResponse) {
        // Results that arrive after the view is detached are dropped without touching the view.
        if (!presenter.isViewAttached()) {
            return;
        }
        presenter.getView().hideLoading2();
        // A response with success false, or with no group info, only hides the loader.
        if (groupInfoResponse.success && groupInfoResponse.getGroupInfo() != null) {
            presenter.getView().showGroup(groupInfoResponse.getGroupInfo(), isRefresh);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (!presenter.isViewAttached()) {
            return;
        }
        presenter.getView().hideLoading2();
        presenter.handleError(e);
    }

    @Override
    public void onComplete() {

    }
}
