/*
 * Debounced ButterKnife click listener for SelectTypePlaceFragment's back view that hands each
 * accepted click to the fragment's onClick, which calls onBackPressed2.
 */
package com.ixrefen.v2.map.ui.add_option;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
    final SelectTypePlaceFragment_ViewBinding binding;
    final SelectTypePlaceFragment fragment;

    BackClickListener(SelectTypePlaceFragment_ViewBinding binding, SelectTypePlaceFragment fragment) {
        super();
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // DebouncingOnClickListener runs doClick only for clicks that pass its debounce.
        this.fragment.onClick(view);
    }
}
