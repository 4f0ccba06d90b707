/*
 * ObjectBox entity for a shared place with a name, address, coordinates and time. It is also
 * exposed through Searchable, so it can be listed and filtered alongside other history items. Its
 * filter text is derived from the name and cached on first use.
 */
package com.ixrefen.v2.map.data.db.model;

import com.ixrefen.v2.map.utils.TextNormalizer;

import io.objectbox.annotation.Entity;

@Entity
public class SharedLocation implements Searchable {

    private Long id;

    private String name;
    private String address;
    private Double lat;
    private Double lng;
    private Long time;

    /**
     * Cache for getFilterableText. It is absent from the SharedLocation model in ObjectBoxModel,
     * so the cursor never writes it.
     */
    private String filterableText;

    public SharedLocation(Long id, String name, String address, Double lat, Double lng, Long time) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.lat = lat;
        this.lng = lng;
        this.time = time;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    @Override
    public long getTimeValue() {
        // Unboxes the stored time, so time must be set; a null time throws NullPointerException
        // here.
        return getTime();
    }

    public String getAddress() {
        return address;
    }

    public Long getId() {
        return id;
    }

    public Double getLat() {
        return lat;
    }

    public Double getLng() {
        return lng;
    }

    public String getName() {
        return name;
    }

    public Long getTime() {
        return time;
    }

    @Override
    public String getFilterableText() {
        // A null name yields null and nothing is cached, so the check repeats on every call.
        if (getDisplayName() == null) {
            return null;
        }
        if (filterableText == null) {
            // Lowercases and then normalizes the name once. For the name "Café", the cache holds
            // TextNormalizer.normalize("café").
            filterableText = TextNormalizer.normalize(getDisplayName().toLowerCase());
        }
        return filterableText;
    }

    @Override
    public String getDisplayName() {
        return getName();
    }
}
