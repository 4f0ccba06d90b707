/*
 * Completes a member removal. The stored adapter position is handed back so the view can drop that
 * row, and errors go to the presenter's handler.
 */
package com.ixrefen.v2.map.ui.friends.setting;

import com.ixrefen.v2.map.data.network.model.response.BaseResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class RemoveMemberObserver implements Observer<BaseResponse> {
  final FriendSettingGroupPresenter presenter;
  final int position;

  RemoveMemberObserver(FriendSettingGroupPresenter presenter, int position) {
    this.presenter = presenter;
    this.position = position;
  }

  @Override
  public void onSubscribe(Disposable d) {
    presenter.getDisposables().add(d);
  }

  @Override
  public void onNext(BaseResponse baseResponse) {
    if (!presenter.isViewAttached()) {
      return;
    }
    presenter.getView().hideLoading();
    // Unlike delete and quit, the success flag is not checked, so any response removes the row.
    presenter.getView().onMemberRemoved(position);
  }

  @Override
  public void onError(Throwable e) {
    if (!presenter.isViewAttached()) {
      return;
    }
    // Here the error is handled before loading is hidden, the reverse of the other observers.
    presenter.handleError(e);
    presenter.getView().hideLoading();
  }

  @Override
  public void onComplete() {

  }
}
