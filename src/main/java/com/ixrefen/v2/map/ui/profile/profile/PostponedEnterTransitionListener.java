/*
 * On the gallery's next pre-draw, removes itself so it fires once and starts the fragment's
 * postponed enter transition.
 */
package com.ixrefen.v2.map.ui.profile.profile;

import android.view.ViewTreeObserver;

class PostponedEnterTransitionListener implements ViewTreeObserver.OnPreDrawListener {
    final ProfileFragment fragment;

    PostponedEnterTransitionListener(ProfileFragment fragment){
        this.fragment =fragment;
    }
    @Override
    public boolean onPreDraw() {
        fragment.recyclerGallery.getViewTreeObserver().removeOnPreDrawListener(this);
        fragment.startPostponedEnterTransition();
        // Returning false cancels this one draw pass.
        return false;
    }
}
