/*
 * Debounced ButterKnife click listener that forwards each click to the fragment's shared onClick,
 * which must tell views apart by the View it receives.
 */
package com.ixrefen.v2.map.ui.friends.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FirstViewClickListener extends DebouncingOnClickListener {
  final FriendSettingGroupFragment_ViewBinding binding;
  final FriendSettingGroupFragment fragment;

  FirstViewClickListener(FriendSettingGroupFragment_ViewBinding b,
      FriendSettingGroupFragment f) {
    this.binding = b;
    this.fragment = f;
  }

  @Override
  public void doClick(View p0) {
    fragment.onClick(p0);
  }
}
