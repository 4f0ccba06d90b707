/*
 * Dialog listing the group edit options, which a touch outside it can close. Each option's
 * listener calls GroupSettingListener when one is set, then closes the dialog.
 */
package com.ixrefen.v2.map.ui.friends.setting;

import android.content.Context;

import com.ixrefen.v2.map.ui.base.BaseDialog;
import com.map.goong.v2.R;

public class GroupSettingDialog extends BaseDialog {

    /**
     * Package-visible so the click listeners can read it; it may be null, and they check for that.
     */
    GroupSettingListener listener;

    public GroupSettingDialog(Context context, GroupSettingListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_friend_group_setting_edit;
    }

    @Override
    protected void initViews() {
        setCanceledOnTouchOutside(true);
        findViewById(R.id.tv_out).setOnClickListener(new DismissClickListener(this));
        findViewById(R.id.tv_change_group_name).setOnClickListener(new ChangeNameClickListener(this));
        findViewById(R.id.tv_change_group_avatar).setOnClickListener(new ChangeAvatarClickListener(this));
    }

    public interface GroupSettingListener {
        void onChangeNameClick();

        void onChangeAvatarClick();
    }
}
