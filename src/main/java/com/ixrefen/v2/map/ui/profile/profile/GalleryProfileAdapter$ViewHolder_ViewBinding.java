/*
 * Uses ButterKnife to bind the ViewHolder's ivPhoto field to the R.id.iv_photo ImageView, and
 * unbind clears that binding again.
 */
package com.ixrefen.v2.map.ui.profile.profile;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.map.goong.v2.R;

public class GalleryProfileAdapter$ViewHolder_ViewBinding implements Unbinder {

    private GalleryProfileAdapter.ViewHolder holder;

    public GalleryProfileAdapter$ViewHolder_ViewBinding(GalleryProfileAdapter.ViewHolder viewHolder, View view) {
        this.holder = viewHolder;

        // findRequiredViewAsType fails when the id is missing or the view is not an ImageView, and
        // the string names the field in that error.
        holder.ivPhoto = Utils.findRequiredViewAsType(view, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    }

    @Override
    public void unbind() {
        GalleryProfileAdapter.ViewHolder viewHolder = holder;
        // A second unbind call throws, because holder is set to null on the first call.
        if (viewHolder == null)
            throw new IllegalStateException("Bindings already cleared.");
        
        holder = null;
        viewHolder.ivPhoto = null;

    }
}
