/*
 * Keeps fragment.isInTransition true from a transition's start until its end, so fragment code can
 * check whether an animation is running.
 */
package com.ixrefen.v2.map.ui.map;

import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;

class MapTransitionListener extends TransitionListenerAdapter {
    final BaseMapFragment fragment;

    MapTransitionListener(BaseMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        super.onTransitionEnd(transition);
        fragment.isInTransition = false;
    }

    @Override
    public void onTransitionStart(Transition transition) {
        super.onTransitionStart(transition);
        fragment.isInTransition = true;
    }
}
