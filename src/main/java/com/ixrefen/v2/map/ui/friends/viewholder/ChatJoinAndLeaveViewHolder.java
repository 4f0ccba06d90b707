/*
 * Turns a join or leave event into one line of chat text. bind picks a localized template by the
 * entity's view type and fills its placeholder with the member's user name.
 */
package com.ixrefen.v2.map.ui.friends.viewholder;

import android.view.View;

import com.ixrefen.v2.map.data.network.model.response.OnMessageResponse;
import com.ixrefen.v2.map.utils.AppResources;
import com.ixrefen.v2.map.utils.TextViewUtils;
import com.ixrefen.v2.map.widgets.CustomFontTextView;
import com.map.goong.v2.R;

public class ChatJoinAndLeaveViewHolder extends MessageViewHolder {
    CustomFontTextView tvMessage;

    public ChatJoinAndLeaveViewHolder(View itemView, OnItemClickListener itemClickListener, MessageActionListener listener2) {
        super(itemView, itemClickListener, listener2);
    }

    @Override
    public void bind(OnMessageResponse entity) {
        // For any view type other than 9 or 10 no template matches. content then stays null, and
        // that null is what reaches setTextOrEmpty.
        String content = null;
        // 9: a member joined the group chat, 10: a member left it
        switch (entity.getViewType()) {
            case 9:
                content = String.format(AppResources.getInstance().getString(R.string.msg_member_join_group_chat), entity.getUserName());
                break;
            case 10:
                content = String.format(AppResources.getInstance().getString(R.string.msg_member_leave_group_chat), entity.getUserName());
                break;
        }
        TextViewUtils.setTextOrEmpty(content, tvMessage);
    }
}
