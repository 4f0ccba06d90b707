/*
 * Passes each text change of the search field to fragment.onTextChanged with the same four
 * arguments. The before and after hooks are empty, so the fragment sees only this one event.
 */
package com.ixrefen.v2.map.ui.add_option;

import android.text.Editable;
import android.text.TextWatcher;

class SearchTextWatcher implements TextWatcher {
    final SearchAddOptionFragment_ViewBinding binding;
    final SearchAddOptionFragment fragment;

    SearchTextWatcher(SearchAddOptionFragment_ViewBinding binding, SearchAddOptionFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Per TextWatcher, s is the whole new text, and count characters from start have just
        // replaced before old ones.
        this.fragment.onTextChanged(s, start, before, count);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
