/*
 * Continues a photo send after the image upload: the returned url becomes an image message to the
 * group. The pending timestamp is carried on to the send so the reply can be tied to the pending
 * bubble.
 */
package com.ixrefen.v2.map.ui.friends.chat;

import com.ixrefen.v2.map.data.network.model.GroupInfo;
import com.ixrefen.v2.map.data.network.model.request.SendMessageRequest;
import com.ixrefen.v2.map.network.api.MapApi;

class UploadImageCallback implements MapApi.ResultCallback<String> {

    final FriendChatPresenter presenter;
    final GroupInfo groupInfo;
    final long pendingTimestamp;

    UploadImageCallback(FriendChatPresenter presenter, GroupInfo groupInfo, long pendingTimestamp) {
        this.presenter = presenter;
        this.groupInfo = groupInfo;
        this.pendingTimestamp = pendingTimestamp;
    }

    @Override
    public void onSuccess(String url) {
        // If the view detached during the upload, nothing is sent.
        if (!presenter.isViewAttached()) {
            return;
        }
        // the uploaded photo goes to the group as an image message
        presenter.sendMessage(new SendMessageRequest.Builder()
                .sendToGroup(groupInfo.getId())
                .image(url)
                .build(), pendingTimestamp);
    }

    @Override
    public void onError(Throwable error) {
        if (!presenter.isViewAttached()) {
            return;
        }
        // Upload failures go through the presenter's common error handling, and no message is
        // sent.
        presenter.handleError(error);
    }
}
