package com.ixrefen.v2.map.ui.photo;

import android.view.View;
import android.view.ViewTreeObserver;

class PostponedTransitionListener implements ViewTreeObserver.OnPreDrawListener {
    private final PhotoChildFragment fragment;
    private final View view;

    PostponedTransitionListener(PhotoChildFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public boolean onPreDraw() {
        // Remove the listener for pre-rendering callback.
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        // It is used to notify the framework that the system is ready to start the transition postponed.
        fragment.startPostponedEnterTransition();
        // To make sure the current frame is drawn.
        return true;
    }
}
