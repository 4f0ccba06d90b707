package com.ixrefen.v2.map.fragments;

import android.view.View;

import com.bumptech.glide.request.b.j_2;

class MarkerImageLoadListener implements com.bumptech.glide.request.c_2<String, com.bumptech.glide.load.c.a.b_2> {

    final MarkerDetailImageFragment fragment;

    MarkerImageLoadListener(MarkerDetailImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean a(Exception e, String model, j_2<com.bumptech.glide.load.c.a.b_2> target, boolean isFirstResource) {

        if (fragment.progressBar != null)
            fragment.progressBar.setVisibility(View.GONE);
        return false;
    }

    @Override
    public boolean a(com.bumptech.glide.load.c.a.b_2 resource, String model, j_2<com.bumptech.glide.load.c.a.b_2> target, boolean isFromMemoryCache, boolean isFirstResource) {

        if (fragment.progressBar != null)
            fragment.progressBar.setVisibility(View.GONE);
        return false;
    }
}
