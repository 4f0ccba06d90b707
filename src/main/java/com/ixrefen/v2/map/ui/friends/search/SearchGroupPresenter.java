package com.ixrefen.v2.map.ui.friends.search;

import com.ixrefen.v2.map.data.network.model.request.SearchGroupNearByRequest;
import com.ixrefen.v2.map.ui.base.BasePresenter;

public class SearchGroupPresenter extends BasePresenter<FriendSearchGroupView> {

    public void loadAllGroups() {
        getView().hideLoading();
        getAppComponent()
                .getAllGroups()
                .b(getAppUtils().io())
                .a(getAppUtils().ui())
                .a(new SearchGroupObserver(this));
    }

    public void searchNearbyGroups(SearchGroupNearByRequest request) {
        getView().hideLoading();
        getAppComponent().searchGroupNearBy(request)
                .b(getAppUtils().io())
                .a(getAppUtils().ui())
                .a(new SearchGroupObserver2(this));
    }

    public void loadGroupInfo(int code) {
        getView().hideLoading();
        getAppComponent().getGroupByCode(code)
                .b(getAppUtils().io())
                .a(getAppUtils().ui())
                .a(new GroupInfoObserver(this));
    }

    void fetchGroupById(final long groupId) {
        getAppComponent().getGroupInfo(groupId)
                .b(getAppUtils().io())
                .a(getAppUtils().ui())
                .a(new GroupInfoRefreshObserver(this));
    }
}
