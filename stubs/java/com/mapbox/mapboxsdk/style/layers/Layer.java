/*
 * Renderer stand-in for com.mapbox.mapboxsdk.style.layers.Layer (Mapbox Maps SDK 9.2.0).
 * The real layer is a peer of a Mapbox GL native layer; this one keeps its id, zoom range and the
 * properties the app sets in memory, so the stand-in Style can hold it and a test can read them.
 */
package com.mapbox.mapboxsdk.style.layers;

import java.util.HashMap;
import java.util.Map;

public abstract class Layer {

    private final String id;
    private final Map<String, PropertyValue<?>> properties = new HashMap<>();
    private float minZoom;

    protected Layer(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setProperties(PropertyValue<?>... values) {
        for (PropertyValue<?> value : values) {
            properties.put(value.name, value);
        }
    }

    @SuppressWarnings("unchecked")
    public PropertyValue<String> getVisibility() {
        PropertyValue<?> visibility = properties.get("visibility");
        return visibility != null ? (PropertyValue<String>) visibility : new PropertyValue<>("visibility", Property.VISIBLE);
    }

    public void setMinZoom(float zoom) {
        this.minZoom = zoom;
    }
}
