/*
 * Debounced save-button handler. Each accepted click goes to ProfileUpdateFragment.onClick, whose
 * tv_tool_bar_right case reports the edited text to the listener and then closes the screen.
 */
package com.ixrefen.v2.map.ui.profile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UpdateSaveClickListener extends DebouncingOnClickListener {
  final ProfileUpdateFragment_ViewBinding binding;

  final ProfileUpdateFragment fragment;

  UpdateSaveClickListener(ProfileUpdateFragment_ViewBinding binding,
      ProfileUpdateFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
