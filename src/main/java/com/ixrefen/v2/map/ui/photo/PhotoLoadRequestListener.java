/*
 * Glide listener that starts the fragment's pending transition on ivPhoto once the image load
 * ends. It does this on success and on failure alike, so the transition still proceeds when the
 * image cannot load.
 */
package com.ixrefen.v2.map.ui.photo;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;

class PhotoLoadRequestListener implements com.bumptech.glide.request.RequestListener<Drawable> {
    final private PhotoChildFragment fragment;

    PhotoLoadRequestListener(PhotoChildFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean firstResource) {
        fragment.startTransitionWhenLoaded(fragment.ivPhoto);
        // Returning false leaves the request unhandled, so Glide still applies the error
        // placeholder or resource to the target itself.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean firstResource) {
        fragment.startTransitionWhenLoaded(fragment.ivPhoto);
        return false;
    }
}
