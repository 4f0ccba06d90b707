/*
 * Routes a back tap on the map screen to AddOptionMapFragment.onBackPressed, with no debounce.
 */
package com.ixrefen.v2.map.ui.add_option;

import android.view.View;

class MapBackClickListener implements View.OnClickListener {
    final AddOptionMapFragment fragment;

    MapBackClickListener(AddOptionMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onBackPressed();
    }
}
