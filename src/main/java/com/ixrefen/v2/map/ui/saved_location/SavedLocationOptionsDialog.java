/*
 * Dialog offering exit, edit and delete actions for one saved location; it can be cancelled with
 * back or by touching outside it. Its three rows are wired to listeners that call the
 * OptionsListener given at construction and then dismiss the dialog. Edit and delete call the
 * listener only when it is non-null.
 */
package com.ixrefen.v2.map.ui.saved_location;

import android.content.Context;

import com.ixrefen.v2.map.ui.base.BaseDialog;
import com.map.goong.v2.R;

public class SavedLocationOptionsDialog extends BaseDialog {
    OptionsListener listener;

    public SavedLocationOptionsDialog(Context context, OptionsListener callback) {
        super(context);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        listener = callback;
    }

    @Override
    protected void initViews() {
        findViewById(R.id.tv_out).setOnClickListener(new DismissClickListener(this));
        findViewById(R.id.tv_edit_location).setOnClickListener(new EditClickListener(this));
        findViewById(R.id.tv_delete).setOnClickListener(new DeleteClickListener(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_saved_location_edit;
    }

    public interface OptionsListener {
        void onEdit();

        void onDelete();
    }
}
