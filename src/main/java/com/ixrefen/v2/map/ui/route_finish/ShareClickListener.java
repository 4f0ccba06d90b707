package com.ixrefen.v2.map.ui.route_finish;

import android.view.View;

class ShareClickListener extends butterknife.a.b_2 {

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
    public void a(View view) {
        fragment.onViewClicked(view);
    }

}
