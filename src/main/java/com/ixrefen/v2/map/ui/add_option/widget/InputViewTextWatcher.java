/*
 * Connects an InputView's edit text to the InputView. Each onTextChanged from the widget is passed
 * straight to InputView.onTextChanged, and the before and after callbacks do nothing.
 */
package com.ixrefen.v2.map.ui.add_option.widget;

import android.text.Editable;
import android.text.TextWatcher;

class InputViewTextWatcher implements TextWatcher {
    final InputView_ViewBinding binding;
    final InputView inputView;

    InputViewTextWatcher(InputView_ViewBinding inputView_ViewBinding, InputView inputView) {
        this.binding = inputView_ViewBinding;
        this.inputView = inputView;
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        // All four arguments pass through unchanged; text is the field's full current content.
        this.inputView.onTextChanged(text, start, before, count);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
