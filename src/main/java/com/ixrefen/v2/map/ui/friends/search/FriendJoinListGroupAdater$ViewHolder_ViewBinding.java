/*
 * Binds and unbinds the three views of a group row holder. The constructor finds the avatar, name
 * and code views in the given row and stores them in the holder's fields, and unbind clears them.
 * Each binding object can be unbound only once.
 */
package com.ixrefen.v2.map.ui.friends.search;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrefen.v2.map.widgets.CircleImageView;
import com.ixrefen.v2.map.widgets.CustomFontTextView;
import com.map.goong.v2.R;

public class FriendJoinListGroupAdater$ViewHolder_ViewBinding implements Unbinder {

    private FriendJoinListGroupAdater$ViewHolder target;

    @UiThread
    public FriendJoinListGroupAdater$ViewHolder_ViewBinding(FriendJoinListGroupAdater$ViewHolder target, View view) {
        this.target = target;
        // findRequiredViewAsType throws, naming the field, if the id is not in the row or the view
        // found has a different type.
        target.ivGroupAvatar = Utils.findRequiredViewAsType(view, R.id.iv_group_avatar, "field 'ivGroupAvatar'", CircleImageView.class);
        target.tvGroupName = Utils.findRequiredViewAsType(view, R.id.tv_group_name, "field 'tvGroupName'", CustomFontTextView.class);
        target.tvGroupCode = Utils.findRequiredViewAsType(view, R.id.tv_group_code, "field 'tvGroupCode'", CustomFontTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FriendJoinListGroupAdater$ViewHolder target = this.target;
        // A second unbind throws, because the first call has already cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The holder reference is dropped before its fields are cleared, so this binding no longer
        // keeps the holder.
        this.target = null;

        target.ivGroupAvatar = null;
        target.tvGroupName = null;
        target.tvGroupCode = null;
    }
}
