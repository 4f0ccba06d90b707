/*
 * Binds the pager view into FriendJoinFragment.customViewPager and clears it again on unbind. A
 * second unbind throws IllegalStateException because target is already null.
 */
package com.ixrefen.v2.map.ui.friends.join;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrefen.v2.map.widgets.CustomViewPager;
import com.map.goong.v2.R;

public class FriendJoinFragment_ViewBinding implements Unbinder {
    private FriendJoinFragment target;

    public FriendJoinFragment_ViewBinding(FriendJoinFragment target, View source) {
        this.target = target;

        target.customViewPager = Utils.findRequiredViewAsType(source, R.id.custom_viewpager, "field 'customViewPager'", CustomViewPager.class);
    }

    @Override
    public void unbind() {
        FriendJoinFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first marks this binding as used up before the field itself is cleared.
        this.target = null;

        target.customViewPager = null;
    }
}
