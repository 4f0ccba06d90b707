/*
 * Receives the user's group lists from an RxJava stream for MapPresenter and turns them into map
 * actions. A non-empty result passes the first group's id to loadGroupInfo with the same
 * refreshing flag. An empty result or an error only ends the loading state on the view. Every
 * callback that touches the view first checks that the view is still attached.
 */
package com.ixrefen.v2.map.ui.map;

import com.ixrefen.v2.map.data.network.model.GroupList;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

class GroupListObserver implements Observer<List<GroupList>> {

    final MapPresenter presenter;
    final boolean refreshing;

    GroupListObserver(MapPresenter presenter, boolean refreshing) {
        this.presenter = presenter;
        this.refreshing = refreshing;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.hideLoading().add(d);
    }

    @Override
    public void onNext(List<GroupList> groupLists) {
        if (!presenter.isViewAttached()) return;
        if (!groupLists.isEmpty()) {
            // Only the first entry is used; with three lists, only the group info at index 0 is
            // loaded.
            presenter.loadGroupInfo(groupLists.get(0).getGroupInfo().getId(), refreshing);
        } else {
            presenter.getView().hideLoading2();
            // With no group to show, a refresh still asks the view to redraw the map.
            if (refreshing) {
                presenter.getView().refreshMap();
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        if (!presenter.isViewAttached()) return;
        presenter.getView().hideLoading2();
        presenter.handleError(e);
    }

    @Override
    public void onComplete() {

    }
}
