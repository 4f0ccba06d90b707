/*
 * Runs the group settings screen's network actions. Most methods show loading, call the app
 * component, subscribe on the io scheduler, observe on the UI scheduler, and pass a dedicated
 * observer that reports back to the view. Those observers add their subscriptions to this
 * presenter's disposables and check that the view is attached before using it. Avatar upload goes
 * through MapApi instead, and its callback chains into updateGroup with the new URL.
 */
package com.ixrefen.v2.map.ui.friends.setting;

import android.graphics.Bitmap;

import com.ixrefen.v2.map.data.network.model.GroupInfo;
import com.ixrefen.v2.map.data.network.model.request.DeleteGroupRequest;
import com.ixrefen.v2.map.data.network.model.request.RequestUpdateGroup;
import com.ixrefen.v2.map.network.api.MapApi;
import com.ixrefen.v2.map.ui.base.BasePresenter;

public class FriendSettingGroupPresenter
        extends BasePresenter<FriendSettingGroupView> {

    public void updateGroup(long groupId, RequestUpdateGroup group) {
        getView().showLoading();
        getAppComponent()
                .updateGroup(groupId, group)
                .subscribeOn(getAppUtils().io())
                .observeOn(getAppUtils().ui())
                .subscribe(new UpdateGroupObserver(this, group));
    }

    public void deleteGroup(long groupId) {
        getView().showLoading();
        DeleteGroupRequest request = new DeleteGroupRequest(groupId);
        getAppComponent()
                .deleteGroup(request)
                .subscribeOn(getAppUtils().io())
                .observeOn(getAppUtils().ui())
                .subscribe(new DeleteGroupObserver(this));
    }

    public void quitGroup(long groupId) {
        getView().showLoading();
        getAppComponent()
                .leaveGroup(groupId)
                .subscribeOn(getAppUtils().io())
                .observeOn(getAppUtils().ui())
                .subscribe(new QuitGroupObserver(this));
    }

    /**
     * Unlike the other actions, no loading indicator is shown, so MemberListObserver never has one
     * to hide.
     */
    public void loadMembers(long groupId, int page) {
        // 10 members per page
        getAppComponent()
                .getGroupMembers(groupId, page, 10)
                .subscribeOn(getAppUtils().io())
                .observeOn(getAppUtils().ui())
                .subscribe(new MemberListObserver(this));
    }

    /**
     * The position is carried into the observer so the view can drop that row once the server
     * answers.
     */
    public void removeMember(long groupId, long userId, int position) {
        getView().showLoading();
        getAppComponent()
                .removeUserFromGroup(groupId, userId)
                .subscribeOn(getAppUtils().io())
                .observeOn(getAppUtils().ui())
                .subscribe(new RemoveMemberObserver(this, position));
    }

    public void uploadAvatar(Bitmap bitmap, GroupInfo groupInfo) {
        getView().showLoading();
        // The upload's disposable is added directly, since it does not pass through an Observer's
        // onSubscribe.
        getDisposables().add(
                MapApi.uploadPhoto(bitmap, false, new AvatarUploadCallback(
                        this, groupInfo)));
    }

    public void loadShareCode(long groupId) {
        getView().showLoading();
        getAppComponent()
                .getShareCode(groupId)
                .subscribeOn(getAppUtils().io())
                .observeOn(getAppUtils().ui())
                .subscribe(new ShareCodeObserver(this));
    }
}
