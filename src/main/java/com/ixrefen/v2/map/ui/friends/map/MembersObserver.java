/*
 * Delivers one page of group members to the view. The page number is kept so that only the first
 * page's result hides the member spinner, matching fetchMembers, which shows the spinner only for
 * page 0.
 */
package com.ixrefen.v2.map.ui.friends.map;

import com.ixrefen.v2.map.data.network.model.response.UserInGroupResponse;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class MembersObserver implements Observer<List<UserInGroupResponse>> {

    final FriendsMapPresenter presenter;
    final int page;

    MembersObserver(FriendsMapPresenter presenter, int page) {
        this.presenter = presenter;
        this.page = page;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.getCompositeDisposable().add(d);
    }

    @Override
    public void onNext(List<UserInGroupResponse> userInGroupResponses) {
        // Results that arrive after the view has detached are dropped, while the subscription
        // stays in the composite disposable.
        if (!presenter.isViewAttached() ) {
            return;
        }

        if (page == 0) {
            presenter.getView().hideMemberProgress();
        }

        if (userInGroupResponses!=null) {
            presenter.getView().showMembers(userInGroupResponses, true);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (!presenter.isViewAttached() ) {
            return;
        }

        if (page == 0) {
            presenter.getView().hideMemberProgress();
        }

        // A failure reports a null list with false. showMembers checks the flag before it touches
        // the list, so no further page is requested.
        presenter.getView().showMembers(null, false);
        presenter.handleError(e);
    }

    @Override
    public void onComplete() {

    }
}
