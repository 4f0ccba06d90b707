/*
 * Turns a click position reported by BaseViewHolder into a selection callback by looking up the
 * LayerMapItem at that position and handing it to the adapter's listener.
 */
package com.ixrefen.v2.map.ui.rightmenu;

import com.ixrefen.v2.map.adapter.BaseViewHolder;

class LayerItemClickForwarder implements BaseViewHolder.OnItemClickListener {

    final LayerMapAdapter adapter;

    LayerItemClickForwarder(LayerMapAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(int position) {
        adapter.listener.onItemSelected(adapter.items.get(position));
    }
}
