/*
 * Delivers a fetched share code to the view. The subscription is kept with the presenter's
 * disposables. While the view is attached, loading is hidden before the code is shown or the error
 * is handled.
 */
package com.ixrefen.v2.map.ui.friends.setting;

import com.ixrefen.v2.map.data.network.model.AdminGetCodeForShare;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class ShareCodeObserver implements Observer<AdminGetCodeForShare> {
  final FriendSettingGroupPresenter presenter;

  public ShareCodeObserver(FriendSettingGroupPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onSubscribe(Disposable d) {
    presenter.getDisposables().add(d);
  }

  @Override
  public void onNext(AdminGetCodeForShare response) {
    if (!presenter.isViewAttached()) {
      return;
    }
    presenter.getView().hideLoading();
    // The response object is passed to the view unchanged and unchecked.
    presenter.getView().showShareCode(response);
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
