package com.ixrefen.v2.map.ui.friends.setting;

import com.ixrefen.v2.map.data.network.model.request.RequestUpdateGroup;
import com.ixrefen.v2.map.data.network.model.response.GroupInfoResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class UpdateGroupObserver implements Observer<GroupInfoResponse> {
  final FriendSettingGroupPresenter presenter;
  final RequestUpdateGroup group;

  public UpdateGroupObserver(FriendSettingGroupPresenter presenter, RequestUpdateGroup group) {
    this.presenter = presenter;
    this.group = group;
  }

  @Override
  public void onSubscribe(Disposable d) {
    presenter.getDisposables().add(d);
  }

  @Override
  public void onNext(GroupInfoResponse response) {
    if (!presenter.isViewAttached()) {
      return;
    }
    presenter.getView().hideLoading();
    if (response.success) {
      if (response.getGroupInfo() != null) {
        presenter.getView().showGroupInfo(response.getGroupInfo());
      }
    }
  }

  @Override
  public void onError(Throwable e) {
    if (!presenter.isViewAttached()) {
      return;
    }
    presenter.getView().hideLoading();
    presenter.getView().onGroupUpdateFailed(group);
    presenter.handleError(e);
  }

  @Override
  public void onComplete() {

  }
}
