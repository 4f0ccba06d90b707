/*
 * Binds the three views of a MapFragment.SelectedViewHolder from a root view at construction and
 * clears them again on unbind. findRequiredView and findRequiredViewAsType fail when an id is
 * missing or has the wrong type, and the message names the field. unbind may run only once,
 * because a second call finds target already null and throws.
 */
package com.ixrefen.v2.map.ui.map;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.map.goong.v2.R;

public class MapFragment$SelectedViewHolder_ViewBinding implements Unbinder
{
    private MapFragment.SelectedViewHolder target;
    
    public MapFragment$SelectedViewHolder_ViewBinding(final MapFragment.SelectedViewHolder target, final View view) {
        this.target = target;
        target.ivBackground = Utils.findRequiredViewAsType(view, R.id.ivBackground, "field 'ivBackground'", ImageView.class);
        target.ivIcon = Utils.findRequiredViewAsType(view, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
        target.backgroundIcon = Utils.findRequiredView(view, R.id.bgIcon, "field 'backgroundIcon'");
    }
    
    @Override
    public void unbind() {
        final MapFragment.SelectedViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.ivBackground = null;
        target.ivIcon = null;
        target.backgroundIcon = null;
    }
}
