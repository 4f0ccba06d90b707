package com.ixrefen.v2.map.ui.map;

import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;

class MapFragmentResetCallback extends TransitionListenerAdapter {

    final BaseMapFragment fragment;

    MapFragmentResetCallback(BaseMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTransitionEnd(Transition fm) {
        if (fragment.hasPendingState) {
            fragment.hasPendingState = false;
            fragment.appGuide.dismiss();
            // not expected to be reached
            throw null;
        }
    }
}
