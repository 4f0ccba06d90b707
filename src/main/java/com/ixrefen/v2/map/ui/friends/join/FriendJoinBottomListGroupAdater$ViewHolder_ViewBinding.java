/*
 * Fills a group row holder's avatar, name and code views from the row layout.
 * findRequiredViewAsType throws if an id is missing or the view has another type. unbind sets the
 * three fields back to null and throws if it is called a second time.
 */
package com.ixrefen.v2.map.ui.friends.join;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrefen.v2.map.widgets.CircleImageView;
import com.ixrefen.v2.map.widgets.CustomFontTextView;
import com.map.goong.v2.R;

public class FriendJoinBottomListGroupAdater$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Not null from construction until the first unbind.
     */
    private FriendJoinBottomListGroupAdater.ViewHolder target;

    public FriendJoinBottomListGroupAdater$ViewHolder_ViewBinding(FriendJoinBottomListGroupAdater.ViewHolder target, View source) {
        this.target = target;

        // The holder's bind method reads these three fields, so they must be set before the first
        // row is bound.
        target.ivGroupAvatar = Utils.findRequiredViewAsType(source, R.id.iv_group_avatar, "field 'ivGroupAvatar'", CircleImageView.class);
        target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", CustomFontTextView.class);
        target.tvGroupCode = Utils.findRequiredViewAsType(source, R.id.tv_group_code, "field 'tvGroupCode'", CustomFontTextView.class);
    }

    @Override
    public void unbind() {
        FriendJoinBottomListGroupAdater.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes a second call fail at the check above.
        this.target = null;

        target.ivGroupAvatar = null;
        target.tvGroupName = null;
        target.tvGroupCode = null;
    }
}
