/*
 * Loads the joined groups. It shows the loading state, fetches the list on the io scheduler and
 * hands the result to GroupListObserver on the ui scheduler.
 */
package com.ixrefen.v2.map.ui.friends.joined_groups;

import com.ixrefen.v2.map.ui.base.BasePresenter;

public class FriendJoinedGroupsPresenter extends BasePresenter<FriendJoinedGroupsView> {

  public void loadJoinedGroups(){
    getView().showLoading();
    getAppComponent().getGroups()
        .subscribeOn(getAppUtils().io())
        .observeOn(getAppUtils().ui())
        .subscribe(new GroupListObserver(this));
  }
}
