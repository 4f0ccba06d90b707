package com.ixrefen.v2.map.ui.friends.map;

import com.ixrefen.v2.map.data.network.model.GroupInfo;
import com.ixrefen.v2.map.data.network.model.request.PushLocationRequest;
import com.ixrefen.v2.map.ui.base.BasePresenter;

public class FriendsMapPresenter extends BasePresenter<FriendsMapView> {

    final void fetchGroup(long groupId) {
        getDataManager().getGroup(groupId)
                .b(getAppUtils().io())
                .a(getAppUtils().ui())
                .a(new ShowGroupObserver(this));
    }

    public void fetchUser(long userId) {
        getDataManager().getUser(userId)
                .b(getAppUtils().io())
                .a(getAppUtils().ui())
                .a(new UserInfoObserver(this));
    }

    public void pushLocation(PushLocationRequest locationRequest) {
        getDataManager().pushLocation(locationRequest)
                .b(getAppUtils().io())
                .a(getAppUtils().ui())
                .a(new BaseResponseObserver(this));
    }

    public void saveGroup(GroupInfo groupInfo) {
        getView().hideLoading();
        groupInfo.setAutoRemove(true);
        getDataManager().createGroup(groupInfo)
                .b(getAppUtils().io())
                .a(getAppUtils().ui())
                .a(new JoinGroupObserver(this));
    }

    public void fetchMembers(long groupId, int page) {
        if (page == 0) {
            getView().hideMemberProgress();
        }

        getDataManager().getGroupMembers(groupId, page, 10)
                .b(getAppUtils().io())
                .a(getAppUtils().ui())
                .a(new MembersObserver(this, page));
    }

    public void fetchShareCode(long groupId) {
        getView().hideLoading();
        getDataManager().getShareCode(groupId)
                .b(getAppUtils().io())
                .a(getAppUtils().ui())
                .a(new ShareCodeObserver(this));
    }
}
