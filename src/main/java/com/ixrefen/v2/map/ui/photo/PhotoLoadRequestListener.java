package com.ixrefen.v2.map.ui.photo;

import com.bumptech.glide.request.target.Target;

class PhotoLoadRequestListener implements com.bumptech.glide.request.RequestListener<String, com.bumptech.glide.load.c.a.b_2> {
    final private PhotoChildFragment fragment;

    PhotoLoadRequestListener(PhotoChildFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onException(Exception e, String model, Target<com.bumptech.glide.load.c.a.b_2> target, boolean firstResource) {
        fragment.startTransitionWhenLoaded(fragment.ivPhoto);
        return false;
    }

    @Override
    public boolean onResourceReady(com.bumptech.glide.load.c.a.b_2 resource, String model, Target<com.bumptech.glide.load.c.a.b_2> target, boolean fromCache, boolean firstResource) {
        fragment.startTransitionWhenLoaded(fragment.ivPhoto);
        return false;
    }
}
