/*
 * Runs the chat screen's network calls. sendMessage and loadMessages subscribe on the io scheduler
 * from getAppUtils() and deliver on its ui scheduler, passing results to observers built with this
 * presenter. sendPhoto uploads a bitmap through MapApi and hands the result to a callback that
 * carries the group and a pending timestamp.
 */
package com.ixrefen.v2.map.ui.friends.chat;

import android.graphics.Bitmap;

import com.ixrefen.v2.map.network.api.MapApi;
import com.ixrefen.v2.map.data.network.model.GroupInfo;
import com.ixrefen.v2.map.data.network.model.request.SendMessageRequest;
import com.ixrefen.v2.map.ui.base.BasePresenter;

public class FriendChatPresenter extends BasePresenter<ChatView> {
    public FriendChatPresenter() {
    }

    /**
     * pendingId is not part of the request. It is handed to SendMessageObserver along with the
     * presenter.
     */
    public void sendMessage(SendMessageRequest message, long pendingId) {
        getAppComponent()
                .sendMessage(message)
                .subscribeOn(getAppUtils().io())
                .observeOn(getAppUtils().ui())
                .subscribe(new SendMessageObserver(this, pendingId));
    }

    /**
     * page and countPerPage are passed through unchanged, and no subscription handle is kept here.
     */
    public void loadMessages(long id, int page, int countPerPage) {
        getAppComponent()
                .getGroupMessages(id, page, countPerPage)
                .subscribeOn(getAppUtils().io())
                .observeOn(getAppUtils().ui())
                .subscribe(new LoadMessagesObserver(this));
    }

    /**
     * The value returned by uploadPhoto is added to whatever hideLoading() returns.
     */
    public void sendPhoto(GroupInfo groupInfo, Bitmap bitmap, long pendingTimestamp) {
        hideLoading()
                .add(MapApi.uploadPhoto(bitmap, false, new UploadImageCallback(this, groupInfo, pendingTimestamp)));
    }
}
