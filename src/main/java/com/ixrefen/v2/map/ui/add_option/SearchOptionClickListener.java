/*
 * Forwards a tap to SearchAddOptionFragment.onClick, passing the tapped view along; the
 * DebouncingOnClickListener base ignores a second tap arriving right after a handled one.
 */
package com.ixrefen.v2.map.ui.add_option;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchOptionClickListener extends DebouncingOnClickListener {
    final SearchAddOptionFragment_ViewBinding binding;
    final SearchAddOptionFragment fragment;

    SearchOptionClickListener(SearchAddOptionFragment_ViewBinding binding, SearchAddOptionFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClick(view);
    }
}
