/*
 * Handles the first join step, the lookup by code. A successful response with a group starts the
 * detail fetch by that group's id. An error hides the loading indicator, passes the error to
 * handleError and shows the expired-code message.
 */
package com.ixrefen.v2.map.ui.friends.join;

import com.ixrefen.v2.map.data.network.model.response.GroupInfoResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class JoinByIdObserver implements Observer<GroupInfoResponse> {

    final FriendJoinPresenter presenter;

    JoinByIdObserver(FriendJoinPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        presenter.getCompositeDisposable().add(disposable);
    }

    @Override
    public void onNext(GroupInfoResponse groupInfoResponse) {
        if (!presenter.isViewAttached()) {
            return;
        }
        // Loading is left visible here because GroupInfoObserver hides it when the details arrive.
        if (groupInfoResponse.success && groupInfoResponse.getGroupInfo() != null) {
            presenter.fetchGroupById(groupInfoResponse.getGroupInfo().getId());
        }
    }

    @Override
    public void onError(Throwable e) {
        if (!presenter.isViewAttached()) {
            return;
        }
        presenter.getView().hideLoading();
        presenter.handleError(e);
        presenter.getView().showExpiredCodeError();
    }

    @Override
    public void onComplete() {

    }
}
