/*
 * Records in the owning fragment's photoHelper map whether a gas option is chosen. Checking writes
 * the value "gas" under the "gas" key. Unchecking writes null there only when cbGasActive247 is
 * not checked, so that entry can still be set from there.
 */
package com.ixrefen.v2.map.ui.report_traffic_info;

import android.widget.CompoundButton;

class GasActive247CheckedListener implements CompoundButton.OnCheckedChangeListener {
    final WrongDataFragment reportFragment;

    GasActive247CheckedListener(WrongDataFragment wrongDataFragment) {
        reportFragment = wrongDataFragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Any check writes the same key and value, so repeated or combined checks leave one
        // identical "gas" entry.
        if (isChecked) {
            reportFragment.photoHelper.put("gas", "gas");
        } else {
            // Only clear the gas entry when the other gas option is unchecked too
            if (!reportFragment.cbGasActive247.isChecked()) {
                reportFragment.photoHelper.put("gas", null);
            }
        }
    }
}
