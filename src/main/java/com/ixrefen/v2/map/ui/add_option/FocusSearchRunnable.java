/*
 * Deferred task that focuses the search field and then opens the soft keyboard for it, so typing
 * goes straight into search.
 */
package com.ixrefen.v2.map.ui.add_option;

import com.ixrefen.v2.map.utils.KeyboardUtils;

class FocusSearchRunnable implements Runnable {
    final SearchAddOptionFragment fragment;

    FocusSearchRunnable(SearchAddOptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.edSearch.requestFocus();
        KeyboardUtils.showKeyboard(fragment.getActivity(), fragment.edSearch);
    }
}
