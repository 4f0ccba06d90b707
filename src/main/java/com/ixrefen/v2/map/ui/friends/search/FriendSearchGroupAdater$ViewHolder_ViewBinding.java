/*
 * Binds and unbinds the avatar, name and code views of FriendSearchGroupAdater's row holder. The
 * constructor looks the views up in the row and writes them into the holder's package-visible
 * fields, and unbind sets them back to null. Unbinding is allowed once per binding object.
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

public class FriendSearchGroupAdater$ViewHolder_ViewBinding implements Unbinder {
    private FriendSearchGroupAdater.ViewHolder target;

    @UiThread
    public FriendSearchGroupAdater$ViewHolder_ViewBinding(FriendSearchGroupAdater.ViewHolder target, View view) {
        this.target = target;
        // Each lookup throws, naming the field, if the layout lacks the id or the view there is of
        // another type.
        target.ivGroupAvatar = Utils.findRequiredViewAsType(view, R.id.iv_group_avatar, "field 'ivGroupAvatar'", CircleImageView.class);
        target.tvGroupName = Utils.findRequiredViewAsType(view, R.id.tv_group_name, "field 'tvGroupName'", CustomFontTextView.class);
        target.tvGroupCode = Utils.findRequiredViewAsType(view, R.id.tv_group_code, "field 'tvGroupCode'", CustomFontTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FriendSearchGroupAdater.ViewHolder target = this.target;
        // target doubles as the bound flag: once it is null, any further unbind throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference to the holder is cleared first, so the binding stops holding it even while
        // the fields are being reset.
        this.target = null;

        target.ivGroupAvatar = null;
        target.tvGroupName = null;
        target.tvGroupCode = null;
    }
}
