/*
 * Connects the group search fragment to its layout. The constructor stores the title, the nearby
 * and newest tabs and the group list into the fragment. It also attaches debounced listeners to
 * the nearby tab, the newest tab and the back icon, and each of them forwards to the fragment's
 * onClick. The binding keeps those three views so unbind can detach their listeners and drop every
 * reference, and unbind may run only once.
 */
package com.ixrefen.v2.map.ui.friends.search;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrefen.v2.map.widgets.CustomFontTextView;
import com.map.goong.v2.R;

public class FriendSearchGroupFragment_ViewBinding implements Unbinder {
    private FriendSearchGroupFragment target;
    private View backView;
    private View nearbyView;
    private View newestView;

    @UiThread
    public FriendSearchGroupFragment_ViewBinding(FriendSearchGroupFragment target, View source) {
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_tool_bar, "field 'tvTitle'", CustomFontTextView.class);
        // Views that need both a field and a listener are found untyped first, then cast. The
        // untyped view is kept here so its listener can be removed in unbind.
        View tmp = Utils.findRequiredView(source, R.id.tv_nearby, "field 'tvNearBy' and method 'onClick'");
        target.tvNearBy = Utils.castView(tmp, R.id.tv_nearby, "field 'tvNearBy'", CustomFontTextView.class);
        nearbyView = tmp;
        tmp.setOnClickListener(new NearbyClickListener(this, target));
        View tmp2 = Utils.findRequiredView(source, R.id.tv_newest, "field 'tvNewest' and method 'onClick'");
        target.tvNewest = Utils.castView(tmp2, R.id.tv_newest, "field 'tvNewest'", CustomFontTextView.class);
        newestView = tmp2;
        tmp2.setOnClickListener(new NewestClickListener(this, target));
        target.recyclerGroup = Utils.findRequiredViewAsType(source, R.id.recycler_group, "field 'recyclerGroup'", RecyclerView.class);
        // The back icon has no field in the fragment; only this binding keeps a reference to it,
        // for unbind.
        View tmp3 = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        backView = tmp3;
        tmp3.setOnClickListener(new BackClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        FriendSearchGroupFragment target = this.target;
        // A second unbind throws, because the first call has already cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvTitle = null;
        target.tvNearBy = null;
        target.tvNewest = null;
        target.recyclerGroup = null;
        // Each listener is removed because it references the fragment; the view reference is then
        // dropped.
        nearbyView.setOnClickListener(null);
        nearbyView = null;
        newestView.setOnClickListener(null);
        newestView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
