/*
 * Handles the leave-group response. It registers its subscription for disposal, and hides loading
 * on any response or error while the view is attached. It notifies the view of quitting only when
 * success is set.
 */
package com.ixrefen.v2.map.ui.friends.setting;

import com.ixrefen.v2.map.data.network.model.response.BaseResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class QuitGroupObserver implements Observer<BaseResponse> {
  final FriendSettingGroupPresenter presenter;

  public QuitGroupObserver(FriendSettingGroupPresenter presenter) {
    this.presenter = presenter;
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
    // A response without success ends quietly, with loading hidden and no error shown.
    if (baseResponse.success) {
      presenter.getView().onGroupQuit();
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
