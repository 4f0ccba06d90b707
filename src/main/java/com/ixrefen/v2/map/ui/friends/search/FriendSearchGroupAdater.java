/*
 * RecyclerView adapter for a list of groups. It owns a GroupInfo list that setGroups replaces and
 * appendGroups extends. It creates each row holder from the group row layout with the shared item
 * click listener and binds each row by position. getGroups exposes the live list, so click
 * listeners can map a clicked position back to its group.
 */
package com.ixrefen.v2.map.ui.friends.search;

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

public class FriendSearchGroupAdater extends RecyclerView.Adapter<FriendSearchGroupAdater.ViewHolder> {
    /**
     * Starts empty, so getItemCount is 0 before any data arrives.
     */
    private List<GroupInfo> groups = new ArrayList<>();
    private BaseViewHolder.OnItemClickListener listener;

    public FriendSearchGroupAdater(BaseViewHolder.OnItemClickListener listener) {
        this.listener = listener;
    }

    public void appendGroups(List<GroupInfo> groups) {
        this.groups.addAll(groups);
        // The range is computed after addAll. For example, with 5 groups and 3 appended, the size
        // becomes 8, so items 5 to 7 are reported as inserted.
        notifyItemRangeInserted(this.groups.size() - groups.size(), groups.size());
    }

    /**
     * Returns the internal list itself, so positions used by click listeners match what is
     * displayed.
     */
    public List<GroupInfo> getGroups() {
        return groups;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_friend_join_bottom_group, viewGroup, false);
        return new ViewHolder(itemView, listener);
    }

    public void setGroups(List<GroupInfo> groups) {
        // Stores the caller's list directly, so later appends write into that same list; a null
        // list would make getItemCount throw.
        this.groups = groups;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        viewHolder.bind(groups.get(i));
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    /**
     * The three view fields are assigned by FriendSearchGroupAdater$ViewHolder_ViewBinding, and
     * bind relies on them being set.
     */
    class ViewHolder extends BaseViewHolder<GroupInfo> {
        CircleImageView ivGroupAvatar;

        CustomFontTextView tvGroupCode;

        CustomFontTextView tvGroupName;

        public ViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView, listener);
        }

        @Override
        public void bind(GroupInfo groupInfo) {
            ImageUtils.loadGroupAvatar(ivGroupAvatar, groupInfo.getAvatar());
            TextViewUtils.setTextOrEmpty(groupInfo.getName(), tvGroupName);
            TextViewUtils.setNumberTextOrEmpty(groupInfo.getCode(), tvGroupCode);
        }
    }
}
