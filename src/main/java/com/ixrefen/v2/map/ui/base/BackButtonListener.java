/*
 * Click listener that sends any click on its view to the fragment's onBackPressed2, whichever view
 * was clicked.
 */
package com.ixrefen.v2.map.ui.base;

import android.view.View;

class BackButtonListener implements View.OnClickListener {
    final BaseFragment fragment;

    BackButtonListener(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.onBackPressed2();
    }
}
