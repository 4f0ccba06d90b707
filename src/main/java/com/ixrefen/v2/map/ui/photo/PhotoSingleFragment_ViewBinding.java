/*
 * Binds PhotoSingleFragment's image view and its back click from the root view. unbind() undoes
 * both and throws if it is called a second time.
 */
package com.ixrefen.v2.map.ui.photo;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.map.goong.v2.R;

public class PhotoSingleFragment_ViewBinding implements Unbinder {
    private PhotoSingleFragment target;

    /**
     * Held only so unbind() can detach the listener, because the fragment keeps no reference to
     * the back view.
     */
    private View backView;

    public PhotoSingleFragment_ViewBinding(PhotoSingleFragment target, View source) {
        this.target = target;

        target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new PhotoSingleClickListener(this, target));
    }

    @Override
    public void unbind() {
        PhotoSingleFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the views, so a repeated unbind() fails at the check above
        // rather than on null views.
        this.target = null;

        target.ivPhoto = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
