/*
 * Binds a MediaStoreFragment's views from its root view and removes those bindings again. The
 * constructor stores the title and media list views into the fragment's fields and puts a click
 * listener on the back and camera views. unbind() must come after the constructor and run only
 * once; it clears the fields and the listeners.
 */
package com.ixrefen.v2.map.ui.photo;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.map.goong.v2.R;

public class MediaStoreFragment_ViewBinding implements Unbinder {
    private MediaStoreFragment target;

    /**
     * Kept so unbind() can remove the click listeners set here, because the fragment has no field
     * for these two views.
     */
    private View backView;
    private View cameraView;

    public MediaStoreFragment_ViewBinding(MediaStoreFragment target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_tool_bar, "field 'tvTitle'", TextView.class);
        target.recyclerMedia = Utils.findRequiredViewAsType(source, R.id.recycler_media, "field 'recyclerMedia'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new MediaStoreBindingClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.iv_camera, "method 'onClick'");
        cameraView = view;
        view.setOnClickListener(new MediaStoreBindingSecondClickListener(this, target));
    }

    @Override
    public void unbind() {
        MediaStoreFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.recyclerMedia = null;

        backView.setOnClickListener(null);
        backView = null;
        cameraView.setOnClickListener(null);
        cameraView = null;
    }
}
