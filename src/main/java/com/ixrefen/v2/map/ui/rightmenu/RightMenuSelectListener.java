/*
 * Receives the LayerMapItem chosen through the grid and holds a reference to the RightMenuFragment
 * that created it.
 */
package com.ixrefen.v2.map.ui.rightmenu;

import com.ixrefen.v2.map.adapter.ItemSelectListener;

class RightMenuSelectListener implements ItemSelectListener<LayerMapItem> {

    final RightMenuFragment fragment;

    RightMenuSelectListener(RightMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(LayerMapItem item) {

    }
}
