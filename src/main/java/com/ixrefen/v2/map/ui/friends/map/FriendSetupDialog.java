/*
 * A dialog for creating a group that cannot be cancelled by touching outside or pressing back. The
 * user types a name and chooses private or public, and the result goes to a SetupListener.
 * initViews binds the views and wires the helper classes, which read the package-visible fields
 * directly, so those fields must be set before any helper runs.
 */
package com.ixrefen.v2.map.ui.friends.map;

import android.content.Context;
import android.widget.LinearLayout;

import com.ixrefen.v2.map.ui.base.BaseDialog;
import com.ixrefen.v2.map.widgets.CustomFontEditText;
import com.ixrefen.v2.map.widgets.CustomFontTextView;
import com.ixrefen.v2.map.widgets.IosSwitchButton;
import com.map.goong.v2.R;

public class FriendSetupDialog extends BaseDialog {

    CustomFontEditText groupNameEdit;
    IosSwitchButton privateSwitch;
    CustomFontTextView setupButton;
    LinearLayout dialogLayout;
    private int width;
    SetupListener listener;

    public FriendSetupDialog(Context context, int width) {
        super(context);
        this.width = width;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_friend_setup_fast;
    }

    @Override
    protected void initViews() {
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        groupNameEdit = findViewById(R.id.ed_group_name);
        setupButton = findViewById(R.id.tv_setup);
        privateSwitch = findViewById(R.id.sw_private_group);
        dialogLayout = findViewById(R.id.layout_dialog);
        // Makes the dialog card the given width minus one spacing_16 margin on each side. For
        // example, a 1080-pixel width with a 48-pixel spacing gives 1080 - 96 = 984 pixels.
        dialogLayout.getLayoutParams().width
                = width - getContext().getResources().getDimensionPixelSize(R.dimen.spacing_16) * 2;

        groupNameEdit.post(new FocusEditTextTask(this));
        groupNameEdit.addTextChangedListener(new GroupNameWatcher(this));

        setupButton.setOnClickListener(new ConfirmClickListener(this));

        findViewById(R.id.tv_cannel).setOnClickListener(new CancelClickListener(this));
    }

    public void setListener(SetupListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the outcome of the dialog. Only one listener is held, and both click handlers skip
     * it when it is null.
     */
    public interface SetupListener {
        void onConfirm(String groupName, boolean isPrivate);
        void onCancel();
    }
}
