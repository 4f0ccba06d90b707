/*
 * Binds the fragment's recyclerJoinedGroups field to the RecyclerView with id
 * recycler_joined_groups, and nulls it again on unbind.
 */
package com.ixrefen.v2.map.ui.friends.joined_groups;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.map.goong.v2.R;

public class FriendJoinedGroupsFragment_ViewBinding implements Unbinder {
  private FriendJoinedGroupsFragment target;

  public FriendJoinedGroupsFragment_ViewBinding(FriendJoinedGroupsFragment target, View source) {
    this.target = target;

    // Throws if the fragment layout has no RecyclerView under this id.
    target.recyclerJoinedGroups = Utils.findRequiredViewAsType(source, R.id.recycler_joined_groups, "field 'recyclerJoinedGroups'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FriendJoinedGroupsFragment target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerJoinedGroups = null;
  }
}
