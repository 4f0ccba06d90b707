/*
 * Delivers a single user, fetched after a presence join, to the view's addMember. Errors go to the
 * presenter's error handling, and nothing is delivered to a detached view.
 */
package com.ixrefen.v2.map.ui.friends.map;

import com.ixrefen.v2.map.data.network.model.UserInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class UserInfoObserver implements Observer<UserInfo> {
    final FriendsMapPresenter presenter;

    UserInfoObserver(FriendsMapPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void onSubscribe(Disposable d) {
        presenter.getCompositeDisposable().add(d);
    }

    @Override
    public void onNext(UserInfo userInfo) {
        if (!presenter.isViewAttached()) {
            return;
        }
        presenter.getView().addMember(userInfo);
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
