/*
 * Loads every saved location from the store's box in one read, as the Callable that
 * observeSavedLocations runs on subscription.
 */
package com.ixrefen.v2.map.data.local;

import com.ixrefen.v2.map.data.db.model.SavedLocation;

import java.util.List;
import java.util.concurrent.Callable;

class AllSavedLocationsTask implements Callable<List<SavedLocation>> {

    final ObjectBoxLocationStore repository;

    AllSavedLocationsTask(ObjectBoxLocationStore repository) {
        this.repository = repository;
    }

    @Override
    public List<SavedLocation> call() throws Exception {
        return repository.savedLocationBox.getAll();
    }
}
