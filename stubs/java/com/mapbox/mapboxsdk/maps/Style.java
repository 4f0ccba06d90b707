/*
 * Renderer stand-in for com.mapbox.mapboxsdk.maps.Style (Mapbox Maps SDK 9.2.0).
 * A style here is the style URL the app asked for and the layers the app added to it (kept in memory).
 */
package com.mapbox.mapboxsdk.maps;

import com.mapbox.mapboxsdk.style.layers.Layer;

import java.util.ArrayList;
import java.util.List;

public class Style {

    private final String uri;
    private final List<Layer> layers = new ArrayList<>();

    private Style(String uri) {
        this.uri = uri;
    }

    public String getUrl() {
        return uri;
    }

    public boolean isFullyLoaded() {
        return true;
    }

    public Layer getLayer(String layerId) {
        for (Layer layer : layers) {
            if (layer.getId().equals(layerId)) {
                return layer;
            }
        }
        return null;
    }

    public void addLayer(Layer layer) {
        layers.add(layer);
    }

    public interface OnStyleLoaded {
        void onStyleLoaded(Style style);
    }

    public static class Builder {

        private String uri;

        public Builder fromUrl(String url) {
            this.uri = url;
            return this;
        }

        Style build() {
            return new Style(uri);
        }
    }
}
