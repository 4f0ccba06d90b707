/*
 * Handles the setup button tap by closing the dialog, then passing the field's current text to the
 * dialog's NameListener.
 */
package com.ixrefen.v2.map.namedialog;

import android.view.View;

import com.ixrefen.v2.map.widgets.CustomFontEditText;

class ConfirmClickListener implements View.OnClickListener {
    final UpdateNameDialog dialog;
    final CustomFontEditText nameInput;

    ConfirmClickListener(UpdateNameDialog dialog, CustomFontEditText nameInput) {
        this.dialog = dialog;
        this.nameInput = nameInput;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // The text is passed as it is, untrimmed, and listener is reached through its
        // package-private field.
        dialog.listener.onNameEntered(nameInput.getText().toString());
    }
}
