/*
 * Shows a cancelable dialog that asks for a name. initViews looks up views by id, so it needs the
 * layout from getLayoutId to be in place first. It then fills in the title, the hint and an
 * optional default name. After that it attaches ButtonEnableWatcher, which ties the setup button's
 * enabled state to non-empty text, and ConfirmClickListener, which dismisses the dialog and
 * delivers the name.
 */
package com.ixrefen.v2.map.namedialog;

import android.content.Context;
import android.text.TextUtils;

import com.ixrefen.v2.map.ui.base.BaseDialog;
import com.ixrefen.v2.map.widgets.CustomFontEditText;
import com.ixrefen.v2.map.widgets.CustomFontTextView;
import com.map.goong.v2.R;

public class UpdateNameDialog extends BaseDialog {

    private String title;
    private String defaultName;
    private String hint;
    /**
     * Package-private so that ConfirmClickListener in this package can call it.
     */
    NameListener listener;

    public UpdateNameDialog(Context context, String title, String hint, String defaultName, NameListener listener) {
        super(context);
        this.title = title;
        this.hint = hint;
        this.defaultName = defaultName;
        this.listener = listener;
    }

    @Override
    protected void initViews() {
        // A back press or a tap outside closes the dialog without calling the listener.
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        CustomFontTextView titleTv = (CustomFontTextView) findViewById(R.id.tv_title);
        CustomFontTextView setupButton = (CustomFontTextView) findViewById(R.id.tv_setup);
        CustomFontEditText nameInput = (CustomFontEditText) findViewById(R.id.ed_name);

        titleTv.setText(title);
        nameInput.setHint(hint);
        // The default name is set before the watcher is attached, so this setText does not reach
        // the watcher. The button keeps its layout state until the first edit.
        if (!TextUtils.isEmpty(defaultName))
            nameInput.setText(defaultName);

        nameInput.addTextChangedListener(new ButtonEnableWatcher(this, setupButton));

        setupButton.setOnClickListener(new ConfirmClickListener(this, nameInput));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_update_name;
    }

    public interface NameListener {

        void onNameEntered(String name);
    }

}
