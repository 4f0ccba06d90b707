/*
 * Adapts the TextWatcher interface for the update screen. Only onTextChanged does any work,
 * forwarding its arguments unchanged to ProfileUpdateFragment.onTextChanged, which toggles the
 * save button.
 */
package com.ixrefen.v2.map.ui.profile;

import android.text.Editable;
import android.text.TextWatcher;

class UpdateTextWatcher implements TextWatcher {
  final ProfileUpdateFragment_ViewBinding binding;

  final ProfileUpdateFragment fragment;

  UpdateTextWatcher(ProfileUpdateFragment_ViewBinding binding, ProfileUpdateFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    fragment.onTextChanged(s, start, before, count);
  }

  /**
   * Left empty because TextWatcher requires it, and nothing here needs the text before it changes.
   */
  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void afterTextChanged(Editable s) {
  }
}
