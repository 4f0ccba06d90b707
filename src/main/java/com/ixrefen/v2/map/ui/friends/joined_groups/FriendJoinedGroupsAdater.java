/*
 * Shows the groups the user has joined as RecyclerView rows, each with an avatar, a name and a
 * numeric code. setGroups swaps the backing list and redraws all rows. Each holder gets a
 * GroupClickListener that reads the tapped row back from groupList, so that list must match what
 * is on screen.
 */
package com.ixrefen.v2.map.ui.friends.joined_groups;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrefen.v2.map.adapter.BaseViewHolder;
import com.ixrefen.v2.map.data.network.model.GroupList;
import com.ixrefen.v2.map.utils.TextViewUtils;
import com.ixrefen.v2.map.utils.image.ImageUtils;
import com.ixrefen.v2.map.widgets.CircleImageView;
import com.ixrefen.v2.map.widgets.CustomFontTextView;
import com.map.goong.v2.R;

import java.util.ArrayList;
import java.util.List;

public class FriendJoinedGroupsAdater extends RecyclerView.Adapter<FriendJoinedGroupsAdater.ViewHolder> {
  /**
   * Starts empty, so the item count is zero before setGroups. It is package-private because
   * GroupClickListener reads it directly.
   */
  List<GroupList> groupList = new ArrayList<>();

  public void setGroups(List<GroupList> groups) {
    // The caller's list is kept as given, so later changes to it appear only after another notify.
    // A null list would make getItemCount throw.
    groupList = groups;
    notifyDataSetChanged();
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_friend_join_group, parent, false);
    return new ViewHolder(itemView, new GroupClickListener(this));
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    holder.bind(groupList.get(position));
  }


  @Override
  public int getItemCount() {
    return groupList.size();
  }

  class ViewHolder extends BaseViewHolder<GroupList> {

    CircleImageView ivGroupAvatar;
    CustomFontTextView tvGroupName;
    CustomFontTextView tvGroupCode;

    public ViewHolder(View itemView, OnItemClickListener listener) {
      super(itemView, listener);
    }

    @Override
    public void bind(GroupList item) {
      // getGroupInfo() is called for each field, so an item without group info throws here while
      // binding.
      ImageUtils.loadGroupAvatar(ivGroupAvatar, item.getGroupInfo().getAvatar());
      TextViewUtils.setTextOrEmpty(item.getGroupInfo().getName(), tvGroupName);
      // getCode() is unboxed with intValue(), so a null code throws NullPointerException.
      TextViewUtils.setNumberTextOrEmpty(item.getGroupInfo().getCode().intValue(), tvGroupCode);
    }
  }
}
