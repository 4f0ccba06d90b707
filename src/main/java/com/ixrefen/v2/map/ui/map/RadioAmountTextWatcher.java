/*
 * Keeps MenuNotificationFragment's amount choice in step with a typed amount. Any non-empty text
 * unchecks both preset radio buttons and stores the parsed number in selectedAmount.
 */
package com.ixrefen.v2.map.ui.map;

import android.text.Editable;
import android.text.TextWatcher;

class RadioAmountTextWatcher implements TextWatcher {
    final MenuNotificationFragment fragment;

    RadioAmountTextWatcher(MenuNotificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Clearing the field leaves the radios and selectedAmount as they were.
        if (s.length() == 0) {
            return;
        }
        fragment.radioBt20.setChecked(false);
        fragment.radioBt40.setChecked(false);
        // Integer.parseInt throws NumberFormatException on non-digit text or on values above
        // Integer.MAX_VALUE, for example "2147483648".
        fragment.selectedAmount = Integer.parseInt(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
