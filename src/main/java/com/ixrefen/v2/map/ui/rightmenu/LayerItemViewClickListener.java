/*
 * Handles a tap on one map-style cell. It unchecks every created holder and every item, then
 * checks the tapped one. It then logs an analytics event, saves the item's style to app settings
 * and posts a MapMode change on the default EventBus.
 */
package com.ixrefen.v2.map.ui.rightmenu;

import android.view.View;

import com.ixrefen.v2.map.core.prefs.AppSettingsImpl;
import com.ixrefen.v2.map.event.SettingChangeEvent;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.greenrobot.eventbus.EventBus;

class LayerItemViewClickListener implements View.OnClickListener {

    final LayerMapAdapter.ViewHolder viewHolder;
    final LayerMapAdapter adapter;
    final View view;

    LayerItemViewClickListener(LayerMapAdapter.ViewHolder viewHolder, LayerMapAdapter adapter, View view) {
        this.viewHolder = viewHolder;
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // Clearing all holders and items first keeps at most one style selected in the grid after
        // the tap.
        for (LayerMapAdapter.ViewHolder viewHolder : adapter.viewHolders) {
            this.viewHolder.setItemChecked(viewHolder, false);
        }
        for (LayerMapItem item : adapter.items) {
            item.selected = false;
        }
        // The position is read at click time rather than stored, so it follows this holder when it
        // is rebound to another item.
        int pos = viewHolder.getAdapterPosition();
        LayerMapItem item = adapter.items.get(pos);
        if (item.selected) {
            this.viewHolder.setItemChecked(this.viewHolder, false);
            item.selected = false;
        } else {
            this.viewHolder.setItemChecked(this.viewHolder, true);
            item.selected = true;
        }
        FirebaseAnalytics.getInstance(view.getContext()).logEvent("CaiDat_MapStyle", null);
        // save selected style
        AppSettingsImpl.peekInstance().setMapStyle(item.style);
        // post event
        EventBus.getDefault().post(SettingChangeEvent.MapMode);
    }
}
