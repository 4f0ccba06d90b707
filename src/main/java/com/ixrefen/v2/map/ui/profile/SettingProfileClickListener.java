/*
 * Debounced click handler for a settings view. doClick receives every click that
 * DebouncingOnClickListener lets through and passes the clicked view on to
 * ProfileSettingFragment.onClick.
 */
package com.ixrefen.v2.map.ui.profile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingProfileClickListener extends DebouncingOnClickListener {
  final ProfileSettingFragment_ViewBinding binding;

  final ProfileSettingFragment fragment;

  SettingProfileClickListener(ProfileSettingFragment_ViewBinding binding,
      ProfileSettingFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
