/*
 * Stores the speed of the selected list item on the max-speed report fragment as an int.
 */
package com.ixrefen.v2.map.ui.report_traffic_info;

import com.ixrefen.v2.map.adapter.ItemSelectListener;
import com.ixrefen.v2.map.ui.report_traffic_info.adapter.SpeedItem;

class MaxSpeedSelectListener implements ItemSelectListener<SpeedItem> {
    final MaxSpeedReportTrafficFragment fragment;

    MaxSpeedSelectListener(MaxSpeedReportTrafficFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(SpeedItem speedItem) {
        // The speed text must be a plain integer, so "60" becomes 60; anything else makes parseInt
        // throw NumberFormatException.
        fragment.speed = Integer.parseInt(speedItem.getSpeed());
    }
}
