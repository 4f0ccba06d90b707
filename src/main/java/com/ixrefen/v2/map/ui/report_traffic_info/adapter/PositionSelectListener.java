/*
 * Turns a clicked position into the matching SpeedItem from the adapter's list and passes it to
 * the adapter's speedListener, which must already be set or the call throws a
 * NullPointerException.
 */
package com.ixrefen.v2.map.ui.report_traffic_info.adapter;

import com.ixrefen.v2.map.adapter.BaseViewHolder;

class PositionSelectListener implements BaseViewHolder.OnItemClickListener {
    final MaxSpeedAdapter adapter;

    PositionSelectListener(MaxSpeedAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(int position) {
        adapter.speedListener.onItemSelected(adapter.speeds.get(position));
    }
}
