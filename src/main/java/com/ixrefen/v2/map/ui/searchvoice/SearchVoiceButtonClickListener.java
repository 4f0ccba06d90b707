/*
 * Passes clicks on a bound view to SearchVoiceFragment's onClick, after ButterKnife's
 * DebouncingOnClickListener filters out rapid repeat clicks.
 */
package com.ixrefen.v2.map.ui.searchvoice;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchVoiceButtonClickListener extends DebouncingOnClickListener {
    final SearchVoiceFragment fragment;
    final SearchVoiceFragment_ViewBinding binding;

    SearchVoiceButtonClickListener(SearchVoiceFragment_ViewBinding binding, SearchVoiceFragment fragment) {
        super();
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * The base class's onClick calls this only for clicks it lets through.
     */
    @Override
    public void doClick(View view) {
        this.fragment.onClick(view);
    }
}
