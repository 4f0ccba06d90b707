/*
 * Wires PhotoEmptyImagesProfileView's two image fields to their layout views and routes clicks on
 * the remove button through PhotoEmptyClickListener, and unbind undoes all of it.
 */
package com.ixrefen.v2.map.ui.profile.profile;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.map.goong.v2.R;

public class PhotoEmptyImagesProfileView_ViewBinding implements Unbinder {

    private PhotoEmptyImagesProfileView target;
    /**
     * Kept so that unbind can detach the click listener from the same view.
     */
    private View  removeButton;

    public PhotoEmptyImagesProfileView_ViewBinding(PhotoEmptyImagesProfileView target, View view) {
        this.target = target;
        target.ivPhoto = Utils.findRequiredViewAsType(view, R.id.iv_photo, "field 'ivPhoto'", AppCompatImageView.class);
        // Looked up as a plain View first so that the same reference can be cast to the field type
        // and also receive the click listener.
        View removePhotoButton = Utils.findRequiredView(view, R.id.iv_remove_photo, "field 'ivRemovePhoto' and method 'onClick'");
        target.ivRemovePhoto = Utils.castView(removePhotoButton, R.id.iv_remove_photo, "field 'ivRemovePhoto'", AppCompatImageView.class);
        removeButton = removePhotoButton;
        removePhotoButton.setOnClickListener(new PhotoEmptyClickListener(this, target));
    }

    @Override
    public void unbind() {
        PhotoEmptyImagesProfileView target = this.target;
        // Calling unbind twice throws, since target is cleared on the first call.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        
        this.target = null;
        target.ivPhoto = null;
        target.ivRemovePhoto = null;

        removeButton.setOnClickListener(null);
        removeButton = null;
    }
}
