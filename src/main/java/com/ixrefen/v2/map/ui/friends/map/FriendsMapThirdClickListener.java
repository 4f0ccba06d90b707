/*
 * Forwards the clicked view to FriendsMapFragment.onClick after DebouncingOnClickListener has
 * filtered out quick repeated clicks.
 */
package com.ixrefen.v2.map.ui.friends.map;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FriendsMapThirdClickListener extends DebouncingOnClickListener {
  final FriendsMapFragment_ViewBinding binding;
  final FriendsMapFragment fragment;

  FriendsMapThirdClickListener(FriendsMapFragment_ViewBinding binding,
      FriendsMapFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View v) {
    fragment.onClick(v);
  }
}
