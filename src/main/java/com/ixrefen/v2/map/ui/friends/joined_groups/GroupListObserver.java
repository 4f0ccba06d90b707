/*
 * Delivers the fetched group list to the presenter's view and ends the loading state on both
 * success and error. Results are dropped once the view has detached.
 */
package com.ixrefen.v2.map.ui.friends.joined_groups;

import com.ixrefen.v2.map.data.network.model.GroupList;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

class GroupListObserver implements Observer<List<GroupList>> {

  final FriendJoinedGroupsPresenter presenter;


  GroupListObserver(FriendJoinedGroupsPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onSubscribe(Disposable d) {
    // The subscription joins the presenter's composite disposable, so it can be disposed together
    // with the presenter's other work.
    presenter.getCompositeDisposable().add(d);
  }

  @Override
  public void onNext(List<GroupList> groupLists) {
    // When the view is gone, the list is dropped and hideLoading is not called.
    if (!presenter.isViewAttached()) return;
    presenter.getView().hideLoading();
    presenter.getView().showGroups(groupLists);
  }

  @Override
  public void onError(Throwable e) {
    // Errors are passed to the presenter's handleError only while a view is attached.
    if (!presenter.isViewAttached()) return;
    presenter.getView().hideLoading();
    presenter.handleError(e);
  }

  /**
   * Nothing to do here, because the list already arrived through onNext.
   */
  @Override
  public void onComplete() {

  }
}
