/*
 * Starts the group searches and lookups for the friend-search screen. Each method builds a request
 * on the app component, runs it on the io scheduler and delivers the result on the ui scheduler to
 * its own observer, which updates the view. The first three methods show the loading indicator
 * before subscribing; fetchGroupById does not, and its observer only hides it.
 */
package com.ixrefen.v2.map.ui.friends.search;

import com.ixrefen.v2.map.data.network.model.request.SearchGroupNearByRequest;
import com.ixrefen.v2.map.ui.base.BasePresenter;

public class SearchGroupPresenter extends BasePresenter<FriendSearchGroupView> {

    public void loadAllGroups() {
        getView().showLoading();
        getAppComponent()
                .searchGroups()
                .subscribeOn(getAppUtils().io())
                .observeOn(getAppUtils().ui())
                .subscribe(new SearchGroupObserver(this));
    }

    public void searchNearbyGroups(SearchGroupNearByRequest request) {
        getView().showLoading();
        getAppComponent().searchGroupsNearby(request)
                .subscribeOn(getAppUtils().io())
                .observeOn(getAppUtils().ui())
                .subscribe(new SearchGroupObserver2(this));
    }

    public void loadGroupInfo(int code) {
        getView().showLoading();
        getAppComponent().getGroupInfo(code)
                .subscribeOn(getAppUtils().io())
                .observeOn(getAppUtils().ui())
                .subscribe(new GroupInfoObserver(this));
    }

    void fetchGroupById(final long groupId) {
        getAppComponent().getGroupDetail(groupId)
                .subscribeOn(getAppUtils().io())
                .observeOn(getAppUtils().ui())
                .subscribe(new GroupInfoRefreshObserver(this));
    }
}
