/*
 * Click listener that starts the fragment's submitOption flow; it has no debounce, so each tap
 * calls submitOption again.
 */
package com.ixrefen.v2.map.ui.add_option;

import android.view.View;

class BaseConfirmClickListener implements View.OnClickListener {
    final BaseAddOptionFragment fragment;

    BaseConfirmClickListener(BaseAddOptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.submitOption();
    }
}
