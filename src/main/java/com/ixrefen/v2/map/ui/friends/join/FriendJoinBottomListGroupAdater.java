/*
 * Holds the groups shown in the bottom page's grid and turns each one into a row with avatar, name
 * and join code. Taps on a row go to the OnItemClickListener passed in, which the fragment uses to
 * join that group's code. setGroups replaces the list as a whole, and the click handler reads it
 * back through getGroups to map a position to a group.
 */
package com.ixrefen.v2.map.ui.friends.join;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrefen.v2.map.adapter.BaseViewHolder;
import com.ixrefen.v2.map.data.network.model.GroupInfo;
import com.ixrefen.v2.map.utils.TextViewUtils;
import com.ixrefen.v2.map.utils.image.ImageUtils;
import com.ixrefen.v2.map.widgets.CircleImageView;
import com.ixrefen.v2.map.widgets.CustomFontTextView;
import com.map.goong.v2.R;

import java.util.ArrayList;
import java.util.List;

public class FriendJoinBottomListGroupAdater extends RecyclerView.Adapter<FriendJoinBottomListGroupAdater.ViewHolder> {

    /**
     * Starts as an empty list, so getItemCount returns 0 before any groups load.
     */
    private List<GroupInfo> groups = new ArrayList<>();
    private BaseViewHolder.OnItemClickListener listener;

    public FriendJoinBottomListGroupAdater(BaseViewHolder.OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setGroups(List<GroupInfo> groups) {
        // Keeps the given list reference itself. notifyDataSetChanged then redraws every row,
        // because no per-item changes are computed.
        this.groups = groups;
        notifyDataSetChanged();
    }

    public List<GroupInfo> getGroups() {
        return groups;
    }

    @Override
    public void onBindViewHolder(FriendJoinBottomListGroupAdater.ViewHolder holder, int position) {
        holder.bind(groups.get(position));
    }

    @Override
    public FriendJoinBottomListGroupAdater.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself.
        View v = layoutInflater.inflate(R.layout.item_friend_join_bottom_group, parent, false);
        return new ViewHolder(v, listener);
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    class ViewHolder extends BaseViewHolder<GroupInfo> {

        CircleImageView ivGroupAvatar;
        CustomFontTextView tvGroupName;
        CustomFontTextView tvGroupCode;

        public ViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView, listener);
        }

        @Override
        public void bind(GroupInfo groupInfo) {
            ImageUtils.loadGroupAvatar(ivGroupAvatar, groupInfo.getAvatar());
            TextViewUtils.setTextOrEmpty(groupInfo.getName(), tvGroupName);
            // The group code is unboxed to an int for the numeric text helper.
            TextViewUtils.setNumberTextOrEmpty(groupInfo.getCode().intValue(), tvGroupCode);
        }
    }
}
