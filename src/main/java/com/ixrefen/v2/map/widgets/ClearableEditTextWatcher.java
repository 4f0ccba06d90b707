/*
 * Receives text-change events for one ClearableEditText, which it holds from construction, and
 * checks that field's focus when the text changes.
 */
package com.ixrefen.v2.map.widgets;

import android.text.Editable;
import android.text.TextWatcher;

class ClearableEditTextWatcher 
    implements TextWatcher {

    final ClearableEditText editText;

    ClearableEditTextWatcher(ClearableEditText editText) {
        this.editText = editText;
    }

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        if(editText.isFocused()) {
        }
    }

    @Override public void afterTextChanged(Editable s) {

    }
}
