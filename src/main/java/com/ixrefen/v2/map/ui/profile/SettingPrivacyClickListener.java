/*
 * Click handler created with a settings view binding. Each click that survives the debounce in
 * DebouncingOnClickListener is forwarded by doClick to ProfileSettingFragment.onClick with its
 * view.
 */
package com.ixrefen.v2.map.ui.profile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingPrivacyClickListener extends DebouncingOnClickListener {
  final ProfileSettingFragment_ViewBinding binding;

  final ProfileSettingFragment fragment;

  SettingPrivacyClickListener(ProfileSettingFragment_ViewBinding binding,
      ProfileSettingFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
