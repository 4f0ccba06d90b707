/*
 * Renderer stand-in for com.mapbox.mapboxsdk.style.layers.FillExtrusionLayer (Mapbox Maps SDK 9.2.0):
 * a fill-extrusion layer (3D buildings) kept in memory by the stand-in Style, see Layer.
 */
package com.mapbox.mapboxsdk.style.layers;

import com.mapbox.mapboxsdk.style.expressions.Expression;

public class FillExtrusionLayer extends Layer {

    private final String sourceId;
    private String sourceLayer;
    private Expression filter;

    public FillExtrusionLayer(String layerId, String sourceId) {
        super(layerId);
        this.sourceId = sourceId;
    }

    public void setSourceLayer(String sourceLayer) {
        this.sourceLayer = sourceLayer;
    }

    public void setFilter(Expression filter) {
        this.filter = filter;
    }
}
