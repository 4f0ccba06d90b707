/*
 * Connects PhotosFragment to its layout. The constructor looks up the pager and the progress
 * layout into the fragment's fields and attaches one click listener each to the back, previous,
 * next and delete views; unbind() reverses all of it. Lookups use findRequiredView, so a layout
 * lacking any of these ids fails at bind time instead of later.
 */
package com.ixrefen.v2.map.ui.photo;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.map.goong.v2.R;

public class PhotosFragment_ViewBinding implements Unbinder {
    private PhotosFragment target;

    /**
     * The four clickable views are kept here because the fragment has no fields for them, and
     * unbind() needs them to clear the listeners.
     */
    private View backView;
    private View previousView;
    private View nextView;
    private View deleteView;

    public PhotosFragment_ViewBinding(PhotosFragment target, View source) {
        this.target = target;

        target.pagerPhoto = Utils.findRequiredViewAsType(source, R.id.pager_photo, "field 'pagerPhoto'", ViewPager.class);
        target.layoutProgressBar = Utils.findRequiredView(source, R.id.layout_progress_bar, "field 'layoutProgressBar'");
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new PhotosClickListenerFirst(this, target));
        view = Utils.findRequiredView(source, R.id.iv_previous, "method 'onClick'");
        previousView = view;
        view.setOnClickListener(new PhotosClickListenerSecond(this, target));
        view = Utils.findRequiredView(source, R.id.iv_next, "method 'onClick'");
        nextView = view;
        view.setOnClickListener(new PhotosClickListenerThird(this, target));
        view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onClick'");
        deleteView = view;
        view.setOnClickListener(new PhotosClickListenerFourth(this, target));
    }

    @Override
    public void unbind() {
        PhotosFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind() throw at the check above.
        this.target = null;

        target.pagerPhoto = null;
        target.layoutProgressBar = null;

        backView.setOnClickListener(null);
        backView = null;
        previousView.setOnClickListener(null);
        previousView = null;
        nextView.setOnClickListener(null);
        nextView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
    }
}
