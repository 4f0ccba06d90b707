/*
 * Connects FriendSettingGroupFragment's view fields to its layout, wires its three clickable views
 * and undoes all of this on unbind. The constructor looks up each required view by id and assigns
 * it to the fragment. The leave, back and toolbar-right views also get click listeners that hold
 * this binding and the fragment, and they are kept so unbind can detach those listeners. unbind
 * can run only once: it clears the target, sets every bound field to null and removes the
 * listeners.
 */
package com.ixrefen.v2.map.ui.friends.setting;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrefen.v2.map.widgets.CircleImageView;
import com.ixrefen.v2.map.widgets.CustomFontTextView;
import com.ixrefen.v2.map.widgets.IosSwitchButton;
import com.map.goong.v2.R;

public class FriendSettingGroupFragment_ViewBinding implements Unbinder {
    private FriendSettingGroupFragment target;

    private View leaveGroupView;
    private View backView;
    private View toolbarRightView;

    /**
     * Every lookup is a required one, so a layout that lacks an id or holds the wrong view type
     * fails here rather than at first use.
     */
    public FriendSettingGroupFragment_ViewBinding(FriendSettingGroupFragment target, View source) {
        this.target = target;

        target.layoutExpriedTime = Utils.findRequiredViewAsType(source, R.id.layout_expried_time, "field 'layoutExpriedTime'", LinearLayout.class);
        target.ivArrowRight = Utils.findRequiredViewAsType(source, R.id.iv_arrow_right, "field 'ivArrowRight'", AppCompatImageView.class);
        target.ivGroupAvatar = Utils.findRequiredViewAsType(source, R.id.iv_group_avatar, "field 'ivGroupAvatar'", CircleImageView.class);
        target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", CustomFontTextView.class);
        target.tvGroupCode = Utils.findRequiredViewAsType(source, R.id.tv_group_code, "field 'tvGroupCode'", CustomFontTextView.class);
        target.swPrivateGroup = Utils.findRequiredViewAsType(source, R.id.sw_private_group, "field 'swPrivateGroup'", IosSwitchButton.class);
        target.tvExpriedTime = Utils.findRequiredViewAsType(source, R.id.tv_expried_time, "field 'tvExpriedTime'", CustomFontTextView.class);
        target.tvMsgGuideAutoDeleteGroup = Utils.findRequiredViewAsType(source, R.id.tv_msg_guide_auto_delete_group, "field 'tvMsgGuideAutoDeleteGroup'", CustomFontTextView.class);
        target.recyclerMember = Utils.findRequiredViewAsType(source, R.id.recycler_member, "field 'recyclerMember'", RecyclerView.class);

        View view;

        // tv_leave_group is both a field and a click target, so it is found first as a plain View
        // and then cast for the field.
        view = Utils.findRequiredView(source, R.id.tv_leave_group, "field 'tvOutGroup' and method 'onClick'");
        target.tvOutGroup = Utils.castView(view, R.id.tv_leave_group, "field 'tvOutGroup'", CustomFontTextView.class);
        leaveGroupView = view;
        view.setOnClickListener(new FirstViewClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new SecondViewClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.tv_tool_bar_right, "method 'onClick'");
        toolbarRightView = view;
        view.setOnClickListener(new ThirdViewClickListener(this, target));
    }

    @Override
    public void unbind() {
        FriendSettingGroupFragment target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutExpriedTime = null;
        target.ivArrowRight = null;
        target.ivGroupAvatar = null;
        target.tvGroupName = null;
        target.tvGroupCode = null;
        target.swPrivateGroup = null;
        target.tvExpriedTime = null;
        target.tvMsgGuideAutoDeleteGroup = null;
        target.recyclerMember = null;
        target.tvOutGroup = null;

        // Listeners are removed before the view references are dropped, so the views stop holding
        // the fragment through them.
        leaveGroupView.setOnClickListener(null);
        leaveGroupView = null;
        backView.setOnClickListener(null);
        backView = null;
        toolbarRightView.setOnClickListener(null);
        toolbarRightView = null;
    }
}
