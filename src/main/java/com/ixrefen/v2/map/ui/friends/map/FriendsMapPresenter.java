/*
 * Runs the map screen's network calls through the data manager. Each call runs on the io
 * scheduler, its result is observed on the ui scheduler, and it is delivered to a dedicated
 * observer class. That observer adds its subscription to the presenter's composite disposable and
 * reports back to the view. Where a loading indicator is shown here before a request, the observer
 * hides it.
 */
package com.ixrefen.v2.map.ui.friends.map;

import com.ixrefen.v2.map.data.network.model.GroupInfo;
import com.ixrefen.v2.map.data.network.model.request.PushLocationRequest;
import com.ixrefen.v2.map.ui.base.BasePresenter;

public class FriendsMapPresenter extends BasePresenter<FriendsMapView> {

    final void fetchGroup(long groupId) {
        getDataManager().getGroupDetail(groupId)
                .subscribeOn(getAppUtils().io())
                .observeOn(getAppUtils().ui())
                .subscribe(new ShowGroupObserver(this));
    }

    public void fetchUser(long userId) {
        getDataManager().getUser(userId)
                .subscribeOn(getAppUtils().io())
                .observeOn(getAppUtils().ui())
                .subscribe(new UserInfoObserver(this));
    }

    public void pushLocation(PushLocationRequest locationRequest) {
        getDataManager().pushLocation(locationRequest)
                .subscribeOn(getAppUtils().io())
                .observeOn(getAppUtils().ui())
                .subscribe(new BaseResponseObserver(this));
    }

    public void saveGroup(GroupInfo groupInfo) {
        getView().showLoading();
        // Every group created from this screen is marked auto-remove before it is sent.
        groupInfo.setAutoRemove(true);
        getDataManager().createGroup(groupInfo)
                .subscribeOn(getAppUtils().io())
                .observeOn(getAppUtils().ui())
                .subscribe(new JoinGroupObserver(this));
    }

    public void fetchMembers(long groupId, int page) {
        // Only the first page shows the member spinner, so load-more pages fetch silently.
        // MembersObserver hides the spinner under the same page test.
        if (page == 0) {
            getView().showMemberProgress();
        }

        // This page size of 10 is what showMembers compares against to decide whether to load
        // more.
        getDataManager().getGroupMembers(groupId, page, 10)
                .subscribeOn(getAppUtils().io())
                .observeOn(getAppUtils().ui())
                .subscribe(new MembersObserver(this, page));
    }

    public void fetchShareCode(long groupId) {
        getView().showLoading();
        getDataManager().getShareCode(groupId)
                .subscribeOn(getAppUtils().io())
                .observeOn(getAppUtils().ui())
                .subscribe(new ShareCodeObserver(this));
    }
}
