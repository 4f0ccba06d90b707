/*
 * Handles keyboard actions on the update field. The done action hides the keyboard and is consumed
 * by returning true, while any other action returns false so that default handling still applies.
 */
package com.ixrefen.v2.map.ui.profile;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class UpdateEditorActionListener implements TextView.OnEditorActionListener {
  final ProfileUpdateFragment fragment;

  UpdateEditorActionListener(ProfileUpdateFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
    if (actionId == EditorInfo.IME_ACTION_DONE) {
      fragment.hideKeyboard();
      return true;
    }
    return false;
  }
}
