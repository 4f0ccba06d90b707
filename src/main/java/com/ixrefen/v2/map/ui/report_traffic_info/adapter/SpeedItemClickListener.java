/*
 * Handles a tap on a speed row by clearing the highlight on every created row and the flag on
 * every SpeedItem, then marking the tapped item and reporting it to the adapter's speedListener.
 */
package com.ixrefen.v2.map.ui.report_traffic_info.adapter;

import android.view.View;

class SpeedItemClickListener implements View.OnClickListener {
    final MaxSpeedAdapter.ViewHolder holder;
    final MaxSpeedAdapter adapter;

    SpeedItemClickListener(MaxSpeedAdapter.ViewHolder holder, MaxSpeedAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {

        // Views and data are cleared separately: holders covers the rows that were created, while
        // speeds covers every item, including any that has no row yet.
        for (MaxSpeedAdapter.ViewHolder viewHolder : adapter.holders) {
            viewHolder.tvSpeed.setSelected(false);
        }

        for (SpeedItem speedItem : adapter.speeds) {
            speedItem.setSelected(false);
        }
        int position = holder.getAdapterPosition();

        if (adapter.speeds.get(position).isSelected()) {
            holder.tvSpeed.setSelected(false);
            adapter.speeds.get(position).setSelected(false);
        } else {
            holder.tvSpeed.setSelected(true);
            adapter.speeds.get(position).setSelected(true);
        }
        adapter.speedListener.onItemSelected(adapter.speeds.get(position));
    }
}
