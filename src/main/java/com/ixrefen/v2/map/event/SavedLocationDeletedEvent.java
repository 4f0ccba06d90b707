/*
 * Carries a single SavedLocation in a private field that only the constructor sets and only the
 * getter reads.
 */
package com.ixrefen.v2.map.event;

import com.ixrefen.v2.map.data.db.model.SavedLocation;

public class SavedLocationDeletedEvent {
    private SavedLocation savedLocation;

    public SavedLocationDeletedEvent(SavedLocation savedLocation) {
        this.savedLocation = savedLocation;
    }

    public SavedLocation getSavedLocation() {
        return savedLocation;
    }
}
