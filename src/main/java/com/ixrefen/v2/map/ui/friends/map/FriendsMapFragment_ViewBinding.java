/*
 * Binds the fragment's views by id through ButterKnife's Utils lookups and sends clicks on four
 * views to listener classes; unbind reverses all of it. Each required lookup throws if the view is
 * missing, and the error message names the field or method involved.
 */
package com.ixrefen.v2.map.ui.friends.map;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrefen.v2.map.widgets.CustomFontTextView;
import com.map.goong.v2.R;

public class FriendsMapFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, where setting it to null marks the binding as cleared.
   */
  private FriendsMapFragment target;

  /**
   * The click views are kept so that unbind can detach their listeners.
   */
  private View backView;

  private View myLocationView;

  private View rightView;

  private View chatGroupView;

  public FriendsMapFragment_ViewBinding(final FriendsMapFragment target, View source) {
    this.target = target;

    // A single temporary is reused for each click view in turn.
    View view;
    target.recyclerMember = Utils.findRequiredViewAsType(source, R.id.recycler_member, "field 'recyclerMember'", RecyclerView.class);
    target.tvRoomName = Utils.findRequiredViewAsType(source, R.id.tv_room_name, "field 'tvRoomName'", CustomFontTextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_tool_bar, "field 'tvTitle'", CustomFontTextView.class);
    target.progressBarMember = Utils.findRequiredViewAsType(source, R.id.progress_bar_member, "field 'progressBarMember'", ProgressBar.class);
    target.btRetryGetUsers = Utils.findRequiredViewAsType(source, R.id.bt_retry, "field 'btRetryGetUsers'", Button.class);
    target.mapProgressBar = Utils.findRequiredView(source, R.id.map_progressbar, "field 'mapProgressBar'");
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    // Each of the four click listeners receives this binding and the target fragment.
    view.setOnClickListener(new FriendsMapClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_my_location, "method 'onClick'");
    myLocationView = view;
    view.setOnClickListener(new FriendsMapFirstClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onClick'");
    rightView = view;
    view.setOnClickListener(new FriendsMapSecondClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_chat_group, "method 'onClick'");
    chatGroupView = view;
    view.setOnClickListener(new FriendsMapThirdClickListener(this, target));
  }

  @Override
  public void unbind() {
    FriendsMapFragment target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields means the fragment keeps no views from the torn-down layout, and any
    // code that runs after unbind sees null.
    target.recyclerMember = null;
    target.tvRoomName = null;
    target.tvTitle = null;
    target.progressBarMember = null;
    target.btRetryGetUsers = null;
    target.mapProgressBar = null;

    backView.setOnClickListener(null);
    backView = null;
    myLocationView.setOnClickListener(null);
    myLocationView = null;
    rightView.setOnClickListener(null);
    rightView = null;
    chatGroupView.setOnClickListener(null);
    chatGroupView = null;
  }
}
