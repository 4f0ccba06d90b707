/*
 * Plain click listener that sends a back tap to BaseAddOptionFragment.onBackPressed2, with no
 * debounce.
 */
package com.ixrefen.v2.map.ui.add_option;

import android.view.View;

class BaseBackClickListener implements View.OnClickListener {
    final BaseAddOptionFragment fragment;

    BaseBackClickListener(BaseAddOptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onBackPressed2();
    }
}
