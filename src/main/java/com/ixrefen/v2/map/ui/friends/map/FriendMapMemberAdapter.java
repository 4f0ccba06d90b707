/*
 * Lists group members on the friends map. It starts with an add-member entry with id -1 at
 * position 0, and members are then appended or removed by id. Position 0 always gets view type 2,
 * the add layout. Other rows use their UserInfo viewType, where 1 picks the load-more layout and
 * any other value a normal member row. Rows show the name and avatar, plus an admin badge when the
 * id equals adminId.
 */
package com.ixrefen.v2.map.ui.friends.map;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrefen.v2.map.adapter.BaseViewHolder;
import com.ixrefen.v2.map.data.network.model.UserInfo;
import com.ixrefen.v2.map.utils.AppResources;
import com.ixrefen.v2.map.utils.TextViewUtils;
import com.ixrefen.v2.map.utils.ViewUtils;
import com.ixrefen.v2.map.utils.image.ImageUtils;
import com.ixrefen.v2.map.widgets.CircleImageView;
import com.ixrefen.v2.map.widgets.CustomFontTextView;
import com.map.goong.v2.R;

import java.util.ArrayList;

public class FriendMapMemberAdapter extends RecyclerView.Adapter<BaseViewHolder> {
  /**
   * getMembers returns this same list, so a caller's edits bypass the notify calls.
   */
  ArrayList<UserInfo> members = new ArrayList<>();
  OnMemberSelectedListener listener;
  /**
   * -1 means no admin is known, and bind then shows no badge.
   */
  private long adminId = -1L;
  private UserInfo addItem;

  public FriendMapMemberAdapter(OnMemberSelectedListener listener) {
    this.listener = listener;
    // This entry, with id -1 and the add-member label, becomes row 0 of members.
    UserInfo addItem = new UserInfo.Builder()
        .id(-1L)
        .fullName(AppResources.getInstance().getString(R.string.label_add_member))
        .build();
    members.add(addItem);
    this.addItem = new UserInfo(1);
  }

  public ArrayList<UserInfo> getMembers() {
    return members;
  }

  public void addMember(UserInfo member) {
    // Skips any member whose id is already listed. Example: adding id 7 twice inserts it once. Id
    // -1 also counts, since the add entry uses it.
    for (UserInfo item : members) {
      if (item.id == member.id) {
        return;
      }
    }
    members.add(member);
    // The member is appended, so its position is the last index.
    notifyItemInserted(members.size() - 1);
  }

  @Override
  public int getItemViewType(int position) {
    // Position 0 uses the add layout whatever the viewType of the entry there.
    if (position == 0) return 2;
    else return members.get(position).viewType;
  }

  /**
   * Only stores the id. Rows already on screen show the new badge state only after they are bound
   * again.
   */
  public void setAdminId(long adminId) {
    this.adminId = adminId;
  }

  @Override
  public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    switch (viewType) {
      case 1:
        View loadMoreView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_load_more, parent, false);
        // Both holders get a null listener. Member-row clicks are wired in ViewHolder's
        // constructor instead.
        return new LoadMoreViewHolder(loadMoreView, null);
      case 2:
        View addView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_friend_map_member_add, parent, false);
        return new ViewHolder(addView, null);
      default:
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_friend_map_member, parent, false);
        return new ViewHolder(itemView, null);
    }
  }

  public void removeMember(long id) {
    // Each match is removed and notified at its index. Because addMember keeps ids unique, one row
    // at most normally matches. Passing -1 removes the add entry.
    for (int i = 0; i < members.size(); i++) {
      if (id == members.get(i).id) {
        members.remove(i);
        notifyItemRemoved(i);
      }
    }
  }

  @Override
  public void onBindViewHolder(BaseViewHolder holder, int position) {
    holder.bind(members.get(position));
  }

  @Override
  public int getItemCount() {
    return members.size();
  }

  public void onLoadMore() {

  }

  public void onRetry() {

  }

  public interface OnMemberSelectedListener {
    void onMemberSelected(UserInfo member);
  }

  class ViewHolder extends BaseViewHolder<UserInfo> {
    CustomFontTextView tvFullName;
    CircleImageView ivAvatar;
    AppCompatImageView ivIsAdmin;

    public ViewHolder(View itemView, OnItemClickListener listener) {
      super(itemView, listener);
      // Each row's click goes to MemberItemClickListener, which gets this holder and the outer
      // adapter.
      itemView.setOnClickListener(new MemberItemClickListener(this, FriendMapMemberAdapter.this));
    }

    @Override
    public void bind(UserInfo item) {
      TextViewUtils.setTextOrEmpty(item.fullName, tvFullName);
      // Id -1 marks the add entry. It keeps its label as the name and gets the add-member icon
      // instead of an avatar load.
      if (item.id != -1L) {
        ImageUtils.loadAvatar(ivAvatar, item.avatar);
        if (item.id == adminId && adminId != -1L) {
          ViewUtils.show(ivIsAdmin);
        } else {
          // Hidden on every non-admin bind because a recycled holder may still show the badge from
          // an earlier admin row.
          ViewUtils.hide(ivIsAdmin, true);
        }
      } else {
        ivAvatar.setImageResource(R.drawable.ic_add_member);
      }
    }
  }

  /**
   * Holder for view type 1. bind leaves the inflated row as it is.
   */
  class LoadMoreViewHolder extends BaseViewHolder<UserInfo> {

    public LoadMoreViewHolder(View itemView, OnItemClickListener listener) {
      super(itemView, listener);
    }

    @Override
    public void bind(UserInfo item) {

    }
  }
}
