/*
 * Delivers one page of group members to the view. The subscription joins the presenter's
 * disposables, results are dropped if the view is gone, and errors go to the presenter's handler.
 */
package com.ixrefen.v2.map.ui.friends.setting;

import com.ixrefen.v2.map.data.network.model.response.UserInGroupResponse;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class MemberListObserver implements Observer<List<UserInGroupResponse>> {
  final FriendSettingGroupPresenter presenter;

  public MemberListObserver(FriendSettingGroupPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onSubscribe(Disposable d) {
    presenter.getDisposables().add(d);
  }

  @Override
  public void onNext(List<UserInGroupResponse> userInGroupResponses) {
    if (!presenter.isViewAttached()) {
      return;
    }
    // A null list is skipped, so showMembers never receives null; an empty list is still passed
    // on.
    if (userInGroupResponses != null) {
      presenter.getView().showMembers(userInGroupResponses);
    }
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
