/*
 * Describes a route by an origin and a destination LatLng, plus road name and distance strings. It
 * is built either by the public two-argument constructor or by Builder.
 */
package com.ixrefen.v2.map.event;

import com.mapbox.mapboxsdk.geometry.LatLng;

public class RouteEvent {
    public LatLng origin;
    public LatLng destination;
    public String roadName;
    public String distance;

    /**
     * Leaves roadName and distance null.
     */
    public RouteEvent(LatLng origin, LatLng destination) {
        this.origin = origin;
        this.destination = destination;
    }

    /**
     * Copies the builder's four fields, so later calls on the same builder do not change an event
     * already built.
     */
    private RouteEvent(Builder builder) {
        origin = builder.origin;
        destination = builder.destination;
        roadName = builder.roadName;
        distance = builder.distance;
    }


    /**
     * Only destination and distance have setters, so a built event always has a null origin and
     * roadName; each setter returns the builder for chaining.
     */
    public static final class Builder {
        private LatLng origin;
        private LatLng destination;
        private String roadName;
        private String distance;

        public Builder() {
        }

        public Builder setDestination(LatLng destination) {
            this.destination = destination;
            return this;
        }


        public Builder setDistance(String distance) {
            this.distance = distance;
            return this;
        }

        public RouteEvent build() {
            return new RouteEvent(this);
        }
    }
}
