/*
 * Callbacks the chat observers use to deliver a loaded message list and to confirm that a pending
 * message was sent.
 */
package com.ixrefen.v2.map.ui.friends.chat;

import com.ixrefen.v2.map.data.network.model.response.OnMessageResponse;
import com.ixrefen.v2.map.ui.base.BaseView;

import java.util.List;

public interface ChatView extends BaseView {

    void showMessages(List<OnMessageResponse> messages);

    void onMessageSent(Long messageId, long pendingId, String image);
}
