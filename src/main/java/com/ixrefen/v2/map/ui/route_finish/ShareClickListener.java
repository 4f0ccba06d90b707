/*
 * Forwards taps on the share button to FinishFragment.onViewClicked, passing the tapped view,
 * while the ButterKnife debouncing base class ignores clicks arriving too soon after one already
 * handled.
 */
package com.ixrefen.v2.map.ui.route_finish;

import android.view.View;

class ShareClickListener extends butterknife.internal.DebouncingOnClickListener {

    final FinishFragment_ViewBinding binding;
    final FinishFragment fragment;

    ShareClickListener(
            final FinishFragment_ViewBinding binding,
            final FinishFragment fragment
    ) {
        super();
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }

}
