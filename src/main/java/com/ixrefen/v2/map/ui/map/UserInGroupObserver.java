/*
 * Loads the members of the user's group into the map view for MapPresenter. The subscription's
 * Disposable is added to the object hideLoading() returns. Emitted lists go to showGroupMembers
 * and errors go to handleError, both only while a view is attached.
 */
package com.ixrefen.v2.map.ui.map;

import com.ixrefen.v2.map.data.network.model.response.UserInGroupResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

class UserInGroupObserver implements Observer<List<UserInGroupResponse>>
{
    final MapPresenter presenter;
    
    UserInGroupObserver(final MapPresenter presenter) {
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
    public void onNext(final List<UserInGroupResponse> list) {
        if (!this.presenter.isViewAttached()) {
            return;
        }
        // A null list is skipped, so the view keeps whatever members it already shows.
        if (list != null) {
            this.presenter.getView().showGroupMembers(list);
        }
    }
    
    @Override
    public void onComplete() {
    }
}
