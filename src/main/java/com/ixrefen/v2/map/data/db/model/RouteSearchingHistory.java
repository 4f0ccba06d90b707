/*
 * Holds one stored route search: an id assigned by the store, a time in milliseconds and a to-many
 * list of SelectedLocation entries. After each put, RouteSearchingHistoryCursor writes the id back
 * through setId and sets __boxStore.
 */
package com.ixrefen.v2.map.data.db.model;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.relation.ToMany;

import java.util.List;

@Entity
public class RouteSearchingHistory {
    private Long id;
    /**
     * The list is built against this entity and the locations relation info. Entries added here
     * are written when the cursor applies the relation after a put.
     */
    public ToMany<SelectedLocation> locations = new ToMany<>(this, RouteSearchingHistory_.locations);
    private long timeInMilis = 0;

    public RouteSearchingHistory() {
    }

    transient BoxStore __boxStore;

    public Long getId() {
        return id;
    }

    public List<SelectedLocation> getLocations() {
        return locations;
    }

    public long getTimeInMilis() {
        return timeInMilis;
    }

    @Override
    public String toString() {
        return "RouteSearchingHistory{" +
                "id=" + id +
                ", locations=" + locations.toString() +
                ", timeInMilis=" + timeInMilis +
                '}';
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setTimeInMilis(long timeInMilis) {
        this.timeInMilis = timeInMilis;
    }
}
