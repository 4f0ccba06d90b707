/*
 * Receives the reply to the presenter's group-detail fetch. While the view is still attached, it
 * hides the loading indicator and opens the group's map, but only when the reply succeeded and
 * carries group info. Its subscription joins the presenter's composite disposable, and errors go
 * to the presenter's shared handler.
 */
package com.ixrefen.v2.map.ui.friends.search;

import com.ixrefen.v2.map.data.network.model.response.GroupInfoResponse;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

class GroupInfoRefreshObserver implements Observer<GroupInfoResponse> {

    final SearchGroupPresenter presenter;

    GroupInfoRefreshObserver(SearchGroupPresenter presenter) {this.presenter = presenter;}

    @Override
    public void onSubscribe(Disposable d) {
        // Adding the subscription here lets the presenter dispose of this request together with
        // its other requests.
        presenter.getCompositeDisposable().add(d);
    }

    @Override
    public void onNext(GroupInfoResponse response) {
        // A reply that arrives after the view has detached is dropped, so no view call is made on
        // a gone view.
        if (!presenter.isViewAttached()) {
            return;
        }
        presenter.getView().hideLoading();
        if (response.success) {

            if (response.getGroupInfo() != null) {
                presenter.getView().openGroupMap(response.getGroupInfo());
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
