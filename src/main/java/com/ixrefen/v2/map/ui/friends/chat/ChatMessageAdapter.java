/*
 * Backs the chat list with one in-memory list whose index 0 is the newest message, plus an
 * optional load-more row at index messages.size(). Live messages go in at the front through
 * addMessage, older pages go at the back through appendMessages, and a pending bubble is later
 * confirmed in place by markMessageSent. The loadingMore flag is the only other state.
 * getItemCount, getItemViewType and onBindViewHolder all derive the extra row from it, so
 * showLoadMore and hideLoadMore must be the only ways it changes.
 */
package com.ixrefen.v2.map.ui.friends.chat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrefen.v2.map.data.network.model.response.OnMessageResponse;
import com.ixrefen.v2.map.ui.friends.viewholder.ChatJoinAndLeaveViewHolder;
import com.ixrefen.v2.map.ui.friends.viewholder.ChatMemberViewHolder;
import com.ixrefen.v2.map.ui.friends.viewholder.ChatOwnerViewHolder;
import com.ixrefen.v2.map.ui.friends.viewholder.EmptyMessageViewHolder;
import com.ixrefen.v2.map.ui.friends.viewholder.MessageViewHolder;
import com.map.goong.v2.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Messages of the group chat, newest first (the list is laid out reversed).
 * View types: 1, 3, 5, 7 a member's bubble; 2, 4, 6, 8 my own bubble (single, last, middle, first
 * of a run from one sender); 9 / 10 a member joined / left; the load-more row sits after the oldest message.
 */
public class ChatMessageAdapter extends RecyclerView.Adapter<MessageViewHolder> {

    /**
     * Returned for the row after the last message; the default branch of onCreateViewHolder turns
     * it into the load-more layout.
     */
    private static final int TYPE_LOAD_MORE = 0;

    private List<OnMessageResponse> messages = new ArrayList<>();
    private MessageViewHolder.MessageActionListener listener;
    private boolean loadingMore;

    public ChatMessageAdapter(MessageViewHolder.MessageActionListener listener) {
        this.listener = listener;
    }

    public void setMessages(List<OnMessageResponse> messages) {
        // Copies the list, so changes the caller makes afterwards cannot drift out of step with
        // the notifications sent here.
        this.messages = new ArrayList<>(messages);
        notifyDataSetChanged();
    }

    public void appendMessages(List<OnMessageResponse> messages) {
        // Older messages belong at the end of a newest-first list, so the insert starts at the old
        // size; e.g. 20 shown plus 10 fetched notifies positions 20 to 29.
        int start = this.messages.size();
        this.messages.addAll(messages);
        notifyItemRangeInserted(start, messages.size());
    }

    public void addMessage(OnMessageResponse message) {
        // Index 0 is the newest slot, which the reversed layout shows at the bottom.
        messages.add(0, message);
        notifyItemInserted(0);
    }

    public void markMessageSent(Long messageId, long pendingId, String image) {
        for (int i = 0; i < messages.size(); i++) {
            OnMessageResponse message = messages.get(i);
            // A pending bubble is found by the timestamp it was created with, which the send path
            // carries as pendingId; only the first match is updated, and nothing happens if none
            // matches.
            if (message.isPending() && message.getTimestem() == pendingId) {
                message.setPending(false);
                message.setImage(image);
                // A null id from the server leaves the message's current id unchanged.
                if (messageId != null) {
                    message.setId(messageId);
                }
                notifyItemChanged(i);
                return;
            }
        }
    }

    public void showLoadMore() {
        if (!loadingMore) {
            loadingMore = true;
            // The row is inserted just past the oldest message, and the flag stops a second row
            // from being announced.
            notifyItemInserted(messages.size());
        }
    }

    public void hideLoadMore() {
        if (loadingMore) {
            loadingMore = false;
            notifyItemRemoved(messages.size());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Checked before messages.get so the extra row never indexes past the list.
        if (position == messages.size()) {
            return TYPE_LOAD_MORE;
        }
        OnMessageResponse message = messages.get(position);
        // Type 0 means no grouping was assigned; e.g. an own message with type 0 becomes 2 and
        // gets the owner layout.
        if (message.getViewType() == 0) {
            // a single message that arrived or was sent here
            return message.isOwner() ? 2 : 1;
        }
        return message.getViewType();
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 1:
            case 3:
            case 5:
            case 7:
                View memberView = inflater.inflate(R.layout.item_chat_member, parent, false);
                return new ChatMemberViewHolder(memberView, null, listener);
            case 2:
            case 4:
            case 6:
            case 8:
                View ownerView = inflater.inflate(R.layout.item_chat_owner, parent, false);
                return new ChatOwnerViewHolder(ownerView, null, listener);
            case 9:
            case 10:
                View noticeView = inflater.inflate(R.layout.item_chat_join_and_leave, parent, false);
                return new ChatJoinAndLeaveViewHolder(noticeView, null, listener);
            default:
                View loadMoreView = inflater.inflate(R.layout.item_message_load_more, parent, false);
                return new EmptyMessageViewHolder(loadMoreView, null, listener);
        }
    }

    @Override
    public void onBindViewHolder(MessageViewHolder holder, int position) {
        // The load-more row has no message, so it is created but never bound.
        if (position < messages.size()) {
            holder.bind(messages.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return messages.size() + (loadingMore ? 1 : 0);
    }
}
