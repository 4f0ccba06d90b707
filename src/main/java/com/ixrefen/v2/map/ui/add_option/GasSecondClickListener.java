/*
 * A second debounced listener from the gas fragment's binding, used for another view; accepted
 * clicks go to the same AddOptionGasFragment.onClick with the clicked view.
 */
package com.ixrefen.v2.map.ui.add_option;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GasSecondClickListener extends DebouncingOnClickListener {
    final AddOptionGasFragment_ViewBinding binding;
    final AddOptionGasFragment fragment;

    GasSecondClickListener(AddOptionGasFragment_ViewBinding binding, AddOptionGasFragment fragment) {
        super();
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClick(view);
    }
}
