/*
 * Mirrors the other gas listener on the same photoHelper "gas" key. Checking stores "gas", and
 * unchecking clears the entry only while cbGasHasA95 is unchecked, so both listeners share and can
 * overwrite that single entry.
 */
package com.ixrefen.v2.map.ui.report_traffic_info;

import android.widget.CompoundButton;

class GasHasA95CheckedListener implements CompoundButton.OnCheckedChangeListener {
    final WrongDataFragment reportFragment;

    GasHasA95CheckedListener(WrongDataFragment wrongDataFragment) {
        reportFragment = wrongDataFragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            reportFragment.photoHelper.put("gas", "gas");
        } else {
            // Only clear the gas entry when the other gas option is unchecked too
            if (!reportFragment.cbGasHasA95.isChecked()) {
                reportFragment.photoHelper.put("gas", null);
            }
        }
    }
}
