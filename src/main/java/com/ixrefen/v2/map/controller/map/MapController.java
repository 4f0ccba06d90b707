/*
 * Adds a 3D building layer to the map style and turns its visibility on or off. The constructor
 * adds the layer to the current style and registers a listener that, after every later style load,
 * fetches the new style and adds the layer again, because a newly loaded style no longer has it.
 * The enabled flag is kept, so a layer added again starts visible or hidden as last set. Buildings
 * come from the building source layer of the composite source, using only features whose extrude
 * property equals "true", from zoom 15 up.
 */
package com.ixrefen.v2.map.controller.map;

import android.graphics.Color;

import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.layers.FillExtrusionLayer;
import com.mapbox.mapboxsdk.style.layers.Property;

import static com.mapbox.mapboxsdk.style.expressions.Expression.eq;
import static com.mapbox.mapboxsdk.style.expressions.Expression.get;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.fillExtrusionBase;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.fillExtrusionColor;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.fillExtrusionHeight;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.fillExtrusionOpacity;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.visibility;

/**
 * Shows or hides the 3D buildings of the map: a fill-extrusion layer over the "building" layer of the
 * style's "composite" source, added again whenever the map loads another style.
 */
public class MapController {

    /**
     * Used both to add the layer and to check whether the style already has it.
     */
    private static final String LAYER_ID = "ixrefen-3d-buildings";

    /**
     * The layer added last; set3DEnabled changes only this object.
     */
    private FillExtrusionLayer buildingLayer;

    private boolean enabled;

    public MapController(MapView mapView, MapboxMap mapboxMap, Style style) {
        addBuildingLayer(style);
        mapView.addOnDidFinishLoadingStyleListener(() -> mapboxMap.getStyle(this::addBuildingLayer));
    }

    private void addBuildingLayer(Style style) {
        // A style that already has the layer is skipped, so a repeated load event adds no second
        // copy.
        if (style.getLayer(LAYER_ID) != null) {
            return;
        }
        buildingLayer = new FillExtrusionLayer(LAYER_ID, "composite");
        buildingLayer.setSourceLayer("building");
        buildingLayer.setFilter(eq(get("extrude"), "true"));
        buildingLayer.setMinZoom(15f);
        // Height and base come from each feature's height and min_height properties; the colour is
        // light grey at 60% opacity.
        buildingLayer.setProperties(
                visibility(enabled ? Property.VISIBLE : Property.NONE),
                fillExtrusionColor(Color.LTGRAY),
                fillExtrusionHeight(get("height")),
                fillExtrusionBase(get("min_height")),
                fillExtrusionOpacity(0.6f));
        style.addLayer(buildingLayer);
    }

    public void set3DEnabled(boolean enabled) {
        this.enabled = enabled;
        // Applies the visibility to the current layer at once; a style loaded later picks it up
        // through addBuildingLayer.
        buildingLayer.setProperties(visibility(enabled ? Property.VISIBLE : Property.NONE));
    }
}
