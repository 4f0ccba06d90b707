/*
 * Holds one location picked for a route search: latitude, longitude, a description and a link to
 * the RouteSearchingHistory it belongs to. The LatLng is built from the two doubles on demand and
 * cached. setLatLng copies a given LatLng into the two doubles.
 */
package com.ixrefen.v2.map.data.db.model;

import com.mapbox.mapboxsdk.geometry.LatLng;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.relation.ToOne;

/**
 * A location chosen for a route search.
 */
@Entity
public class SelectedLocation {
    private Long id;
    private LatLng latLng;// cached from latitude and longitude
    private double latitude, longitude;
    private String description;

    public void setId(Long id) {
        this.id = id;
    }

    public Long getId() {
        return this.id;
    }

    public LatLng getLatLng() {
        // A coordinate of exactly 0 counts as unset, so a point on the equator or the prime
        // meridian yields null.
        if (latitude == 0 || longitude == 0) {
            return null;
        }
        if (latLng == null) {
            latLng = new LatLng(latitude, longitude);
        }
        return latLng;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
        // A null argument clears the cached LatLng but leaves the coordinates as they were.
        if (latLng == null) {
            return;
        }
        this.latitude = latLng.getLatitude();
        this.longitude = latLng.getLongitude();
    }

    public double getLatitude() {
        return this.latitude;
    }

    public double getLongitude() {
        return this.longitude;
    }

    public SelectedLocation(LatLng latLng, String description) {
        setDescription(description);
        this.description = description;
        setLatLng(latLng);
    }

    public SelectedLocation() {
    }

    /**
     * This is the ToOne side of the locations relation, which RouteSearchingHistory_ reads through
     * its to-one getter.
     */
    public ToOne<RouteSearchingHistory> routeSearchingHistory = new ToOne<>(this, SelectedLocation_.routeSearchingHistoryRelation);

    @Override
    public String toString() {
        return getDescription();
    }

    public String getDescription() {
        return this.description == null ? "" : description;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public SelectedLocation clone() {
        // Copies only the description and the coordinates, so the copy has a null id and an unset
        // relation.
        SelectedLocation selectedLocation = new SelectedLocation();
        selectedLocation.setDescription(this.getDescription());
        selectedLocation.setLatitude(this.getLatitude());
        selectedLocation.setLongitude(this.getLongitude());
        return selectedLocation;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    transient BoxStore __boxStore;

}
