/*
 * Attaches a debouncing click listener to each of the top page's three choice views, and each
 * listener forwards to the fragment's onClick. The views are kept so that unbind can remove the
 * listeners. None of the fragment's fields are assigned here.
 */
package com.ixrefen.v2.map.ui.friends.join;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.map.goong.v2.R;

public class FriendJoinTopFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null after the first unbind, and a second unbind then throws.
     */
    private FriendJoinTopFragment target;

    private View createGroupView;
    private View joinGroupView;
    private View yourGroupView;

    public FriendJoinTopFragment_ViewBinding(final FriendJoinTopFragment target, View source) {
        this.target = target;

        View view;
        // The description string is used in the error message if the view is missing from the
        // layout.
        view = Utils.findRequiredView(source, R.id.tv_create_new_group, "method 'onClick'");
        this.createGroupView = view;
        view.setOnClickListener(new TopCreateGroupClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_join_group, "method 'onClick'");
        this.joinGroupView = view;
        view.setOnClickListener(new TopJoinGroupClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_your_group, "method 'onClick'");
        this.yourGroupView = view;
        view.setOnClickListener(new TopYourGroupClickListener(this, target));
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        this.createGroupView.setOnClickListener(null);
        this.createGroupView = null;
        this.joinGroupView.setOnClickListener(null);
        this.joinGroupView = null;
        this.yourGroupView.setOnClickListener(null);
        this.yourGroupView = null;
    }
}
