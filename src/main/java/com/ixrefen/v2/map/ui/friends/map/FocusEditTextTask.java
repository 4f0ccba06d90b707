/*
 * The dialog's setup posts this task to the name field's message queue. When it runs, it focuses
 * the group name field and opens the soft keyboard for it, and it skips both if the field was
 * never bound.
 */
package com.ixrefen.v2.map.ui.friends.map;

import com.ixrefen.v2.map.utils.KeyboardUtils;

class FocusEditTextTask implements Runnable {
    final FriendSetupDialog dialog;

    FocusEditTextTask(FriendSetupDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (dialog.groupNameEdit != null) {
            dialog.groupNameEdit.requestFocus();
            KeyboardUtils.showKeyboard(dialog.getContext(), dialog.groupNameEdit);
        }
    }
}
