/*
 * Handles a tap in the location-type list by taking the entry at the tapped position, reporting it
 * to the fragment's typeSelectListener, then closing the screen.
 */
package com.ixrefen.v2.map.ui.add_option;

import com.ixrefen.v2.map.adapter.BaseViewHolder;

import java.util.List;

class ChooseTypeItemListener implements BaseViewHolder.OnItemClickListener {
    final AddOptionChooseTypeLocationFragment fragment;
    final List types;

    ChooseTypeItemListener(AddOptionChooseTypeLocationFragment fragment, List types) {
        this.fragment = fragment;
        this.types = types;
    }

    @Override
    public void onItemClick(int position) {
        // The raw List is cast per item, so each entry must be a LocationType; the listener is
        // notified before onBackPressed2 runs.
        fragment.typeSelectListener
                .onTypeSelected((AddOptionChooseTypeLocationFragment.LocationType) types.get(position));
        fragment.onBackPressed2();
    }
}
