/*
 * Holds one map-style cell: its numeric id, which picks the background, whether it is selected,
 * and the MapStyle it applies.
 */
package com.ixrefen.v2.map.ui.rightmenu;

import com.ixrefen.v2.map.constants.MapStyle;

public class LayerMapItem {
    public int styleId;
    public boolean selected;
    public MapStyle style;

    public LayerMapItem(int styleId, boolean selected, MapStyle style) {
        this.styleId = styleId;
        this.selected = selected;
        this.style = style;
    }
}
