/*
 * Notifies the fragment of every touch on the map view and returns false, so the touch is not
 * consumed and the map still handles it.
 */
package com.ixrefen.v2.map.ui.map;

import android.view.MotionEvent;
import android.view.View;

class MapTouchListener implements View.OnTouchListener {

    final BaseMapFragment fragment;

    MapTouchListener(BaseMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        fragment.onMapTouch();
        return false;
    }
}
