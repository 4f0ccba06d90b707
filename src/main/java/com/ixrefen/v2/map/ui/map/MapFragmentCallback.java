/*
 * Transition listener that, once the superclass has handled a finished transition, asks the
 * fragment to refresh its map state.
 */
package com.ixrefen.v2.map.ui.map;

import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;

class MapFragmentCallback extends TransitionListenerAdapter {

    final BaseMapFragment fragment;

    MapFragmentCallback(BaseMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTransitionEnd(Transition fm) {
        super.onTransitionEnd(fm);
        fragment.refreshMapState();
    }
}
