/*
 * A frame layout whose name and description text views are filled in by its view binding, with one
 * click handler serving both bound buttons.
 */
package com.ixrefen.v2.map.ui.marker;

import android.view.View;
import android.widget.FrameLayout;

import com.ixrefen.v2.map.widgets.CustomFontTextView;

public class MarkerDetailSavedLocation extends FrameLayout {

    CustomFontTextView tvName;
    CustomFontTextView tvDescription;

    public void onClick(View view) {
    }

    protected MarkerDetailSavedLocation() {
        super(null);
    }
}
