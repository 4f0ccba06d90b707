/*
 * Passes clicks on a placeholder photo view to that view's own onClick, with ButterKnife's
 * DebouncingOnClickListener dropping rapid repeated clicks.
 */
package com.ixrefen.v2.map.ui.profile.profile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PhotoEmptyClickListener extends DebouncingOnClickListener {
    final PhotoEmptyImagesProfileView_ViewBinding binding;
    final PhotoEmptyImagesProfileView photoView;

    PhotoEmptyClickListener(PhotoEmptyImagesProfileView_ViewBinding binding, PhotoEmptyImagesProfileView photoView) {
        this.binding = binding;
        this.photoView = photoView;
    }

    @Override
    public void doClick(View view) {
        photoView.onClick(view);
    }
}
