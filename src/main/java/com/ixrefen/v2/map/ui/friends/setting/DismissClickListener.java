/*
 * Closes the group settings dialog when its view is tapped, without notifying any listener.
 */
package com.ixrefen.v2.map.ui.friends.setting;

import android.view.View;

class DismissClickListener implements View.OnClickListener {

    final GroupSettingDialog dialog;

    DismissClickListener(GroupSettingDialog dialog) {this.dialog = dialog;}

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
