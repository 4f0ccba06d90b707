/*
 * A Glide request listener that hides the fragment's progress bar once an image load ends, whether
 * it failed or succeeded.
 */
package com.ixrefen.v2.map.fragments;

import android.view.View;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class MarkerImageLoadListener implements RequestListener<Drawable> {

    final MarkerDetailImageFragment fragment;

    MarkerImageLoadListener(MarkerDetailImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

        // progressBar is null after the binding's unbind, so a load that finishes after the views
        // are released skips this step.
        if (fragment.progressBar != null)
            fragment.progressBar.setVisibility(View.GONE);
        // Returning false lets Glide go on and pass the failure to the target as usual.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource isFromMemoryCache, boolean isFirstResource) {

        if (fragment.progressBar != null)
            fragment.progressBar.setVisibility(View.GONE);
        // Returning false lets Glide still deliver the drawable to the target itself.
        return false;
    }
}
