package com.ixrefen.v2.map.ui.friends.search;

import com.ixrefen.v2.map.data.network.model.response.GroupInfoResponse;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

class GroupInfoObserver implements Observer<GroupInfoResponse> {

    final SearchGroupPresenter presenter;

    GroupInfoObserver(SearchGroupPresenter presenter) {this.presenter = presenter;}

    @Override
    public void onSubscribe(Disposable d) {
        presenter.getCompositeDisposable().add(d);
    }

    @Override
    public void onNext(GroupInfoResponse response) {
        if (!presenter.isViewAttached()) {
            return;
        }
        if (response.success) {

            if (response.getGroupInfo() != null) {
                presenter.fetchGroupById(response.getGroupInfo().getId());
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
