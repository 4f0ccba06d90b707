/*
 * Keeps the dialog's setup button enabled only while the group name field holds at least one
 * character, checked on every text change. A name made only of spaces still counts as non-empty.
 */
package com.ixrefen.v2.map.ui.friends.map;

import android.text.Editable;
import android.text.TextWatcher;

class GroupNameWatcher implements TextWatcher {
    final FriendSetupDialog dialog;

    GroupNameWatcher(FriendSetupDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() > 0) {
            dialog.setupButton.setEnabled(true);
        } else {
            dialog.setupButton.setEnabled(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
