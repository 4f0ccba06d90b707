/*
 * Receives the share code requested by fetchShareCode, hides the loader that call showed, and
 * passes the code to the view. The view joins only when the code reports success. On error the
 * loader is hidden and the error goes to the presenter's error handling.
 */
package com.ixrefen.v2.map.ui.friends.map;

import com.ixrefen.v2.map.data.network.model.AdminGetCodeForShare;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class ShareCodeObserver implements Observer<AdminGetCodeForShare> {

    final FriendsMapPresenter presenter;

    ShareCodeObserver(FriendsMapPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.getCompositeDisposable().add(d);
    }

    @Override
    public void onNext(AdminGetCodeForShare adminGetCodeForShare) {
        // A detached view gets nothing, and the loader state is left as it is.
        if (!presenter.isViewAttached() ) {
            return;
        }

        presenter.getView().hideLoading();
        presenter.getView().showShareCode(adminGetCodeForShare);
    }

    @Override
    public void onError(Throwable e) {
        if (!presenter.isViewAttached() ) {
            return;
        }

        presenter.getView().hideLoading();

        presenter.handleError(e);
    }

    @Override
    public void onComplete() {

    }
}
