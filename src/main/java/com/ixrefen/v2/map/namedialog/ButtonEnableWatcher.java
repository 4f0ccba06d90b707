/*
 * Enables the name dialog's setup button only while the name field holds at least one character,
 * checking after every edit. The before-change and after-change callbacks do nothing.
 */
package com.ixrefen.v2.map.namedialog;

import android.text.Editable;
import android.text.TextWatcher;

import com.ixrefen.v2.map.widgets.CustomFontTextView;

class ButtonEnableWatcher implements TextWatcher {
    final UpdateNameDialog dialog;
    final CustomFontTextView setupButton;

    ButtonEnableWatcher(UpdateNameDialog dialog, CustomFontTextView setupButton) {
        this.dialog = dialog;
        this.setupButton = setupButton;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only the length is checked, so whitespace counts as content and a single space enables
        // the button.
        if (s.length() > 0) {
            setupButton.setEnabled(true);
        } else {
            setupButton.setEnabled(false);
        }
    }

    public void afterTextChanged(Editable s) {

    }
}
