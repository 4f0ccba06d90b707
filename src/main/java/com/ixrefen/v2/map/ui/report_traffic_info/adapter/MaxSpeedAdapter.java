/*
 * Lists ten preset speed limits in a RecyclerView and lets the user pick one. Every created
 * ViewHolder is kept in holders and marked non-recyclable, so SpeedItemClickListener can clear the
 * highlight on each row before it marks the tapped one, while the selected flag on each SpeedItem
 * restores the choice whenever a row is bound. The chosen SpeedItem is reported to the listener
 * given to setOnSpeedSelectedListener, which must be set before any tap.
 */
package com.ixrefen.v2.map.ui.report_traffic_info.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrefen.v2.map.adapter.BaseViewHolder;
import com.ixrefen.v2.map.adapter.ItemSelectListener;
import com.ixrefen.v2.map.utils.ViewUtils;
import com.ixrefen.v2.map.widgets.CustomFontTextAutoFitView;
import com.map.goong.v2.R;

import java.util.ArrayList;
import java.util.List;

public class MaxSpeedAdapter extends RecyclerView.Adapter<MaxSpeedAdapter.ViewHolder> {
    List<SpeedItem> speeds = new ArrayList<>();
    ItemSelectListener<SpeedItem> speedListener;

    /**
     * Grows by one entry on each onCreateViewHolder call and is never trimmed; it serves as the
     * set of rows whose highlight a click clears.
     */
    List<ViewHolder> holders = new ArrayList<>();

    /**
     * Speeds run from 30 to 120 in steps of 10, and only the first one starts selected.
     */
    public MaxSpeedAdapter() {
        speeds.add(new SpeedItem("30", true));
        speeds.add(new SpeedItem("40"));
        speeds.add(new SpeedItem("50"));
        speeds.add(new SpeedItem("60"));
        speeds.add(new SpeedItem("70"));
        speeds.add(new SpeedItem("80"));
        speeds.add(new SpeedItem("90"));
        speeds.add(new SpeedItem("100"));
        speeds.add(new SpeedItem("110"));
        speeds.add(new SpeedItem("120"));

    }

    public void setOnSpeedSelectedListener(ItemSelectListener<SpeedItem> listener) {
        this.speedListener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(speeds.get(position));
    }

    @Override
    public int getItemCount() {
        return speeds.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report_traffic_speed, parent, false);
        if (viewType == 1) {
            view.setPadding(ViewUtils.dpToPx(12), 0, 0, 0);
        }
        ViewHolder holder = new ViewHolder(view, new PositionSelectListener(this));
        holders.add(holder);
        return holder;
    }

    /**
     * Only position 0 returns type 1, which makes onCreateViewHolder add 12dp of left padding to
     * the first row; every other row is type 2 and keeps the layout's own padding.
     */
    @Override
    public int getItemViewType(int position) {
        if (position > 0) {
            return 2;
        }
        return 1;
    }

    public class ViewHolder extends BaseViewHolder<SpeedItem> {
        CustomFontTextAutoFitView tvSpeed;

        public ViewHolder(View view, BaseViewHolder.OnItemClickListener listener) {
            super(view, listener);
            // Turning off recycling keeps RecyclerView from reusing this holder for another
            // position, so the entries in holders keep pointing at the same rows.
            setIsRecyclable(false);
            view.setOnClickListener(new SpeedItemClickListener(this, MaxSpeedAdapter.this));
        }

        @Override
        public void bind(SpeedItem item) {
            // The text view's selected state follows the item's flag, so rebinding a row restores
            // its highlight.
            tvSpeed.setText(item.getSpeed());
            if (item.isSelected()) {
                tvSpeed.setSelected(true);
            } else {
                tvSpeed.setSelected(false);
            }
        }
    }
}
