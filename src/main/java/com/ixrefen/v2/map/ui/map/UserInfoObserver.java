/*
 * Shows the fetched UserInfo on the map view for MapPresenter. Like the group-member observer, it
 * adds its Disposable to the object hideLoading() returns. The emitted user goes to showUser and
 * errors go to handleError, each only while a view is attached. Completion does nothing.
 */
package com.ixrefen.v2.map.ui.map;

import com.ixrefen.v2.map.data.network.model.UserInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class UserInfoObserver implements Observer<UserInfo>
{
    final MapPresenter presenter;
    
    UserInfoObserver(final MapPresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public void onSubscribe(final Disposable disposable) {
        this.presenter.hideLoading().add(disposable);
    }
    
    @Override
    public void onError(final Throwable t) {
        if (!this.presenter.isViewAttached()) {
            return;
        }
        this.presenter.handleError(t);
    }
    
    @Override
    public void onNext(final UserInfo userInfo) {
        if (!this.presenter.isViewAttached()) {
            return;
        }
        this.presenter.getView().showUser(userInfo);
    }
    
    @Override
    public void onComplete() {
    }
}
