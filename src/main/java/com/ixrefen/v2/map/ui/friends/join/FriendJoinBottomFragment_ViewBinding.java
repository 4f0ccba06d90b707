/*
 * Connects the bottom join page's layout to FriendJoinBottomFragment. It looks up the code field,
 * the join button and the group list and stores them in the fragment's fields. It also attaches a
 * separate debouncing listener to each of the three clickable views, and every listener ends in
 * the fragment's onClick. unbind reverses all of this and may run only once; a second call throws.
 */
package com.ixrefen.v2.map.ui.friends.join;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrefen.v2.map.widgets.CustomFontEditText;
import com.map.goong.v2.R;

public class FriendJoinBottomFragment_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and a repeat unbind is detected by finding it already null.
     */
    private FriendJoinBottomFragment target;

    /**
     * The clickable views are kept so that unbind can detach their listeners.
     */
    private View joinView;
    private View createGroupView;
    private View moreView;

    public FriendJoinBottomFragment_ViewBinding(final FriendJoinBottomFragment target, View source) {
        this.target = target;

        View view;
        target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", CustomFontEditText.class);
        // The join view is both the ivJoin field and a click target. It is therefore looked up
        // once as a plain View, used for the listener, and cast separately for the field.
        view = Utils.findRequiredView(source, R.id.iv_join, "field 'ivJoin' and method 'onClick'");
        target.ivJoin = Utils.castView(view, R.id.iv_join, "field 'ivJoin'", AppCompatImageView.class);
        this.joinView = view;
        view.setOnClickListener(new JoinClickListener(this, target));
        target.recyclerGroup = Utils.findRequiredViewAsType(source, R.id.recycler_group, "field 'recyclerGroup'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_create_new_group, "method 'onClick'");
        this.createGroupView = view;
        view.setOnClickListener(new CreateGroupClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_more, "method 'onClick'");
        this.moreView = view;
        view.setOnClickListener(new MoreClickListener(this, target));
    }

    @Override
    public void unbind() {
        FriendJoinBottomFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before anything else, so even a partly finished unbind counts as done.
        this.target = null;

        target.edCode = null;
        target.ivJoin = null;
        target.recyclerGroup = null;

        this.joinView.setOnClickListener(null);
        this.joinView = null;
        this.createGroupView.setOnClickListener(null);
        this.createGroupView = null;
        this.moreView.setOnClickListener(null);
        this.moreView = null;
    }
}
