/*
 * Loads every shared location from the store's box in one read, as the Callable that
 * observeSharedLocations runs on subscription.
 */
package com.ixrefen.v2.map.data.local;

import com.ixrefen.v2.map.data.db.model.SharedLocation;

import java.util.List;
import java.util.concurrent.Callable;

class AllSharedLocationsTask implements Callable<List<SharedLocation>> {

    final ObjectBoxLocationStore repository;

    AllSharedLocationsTask(ObjectBoxLocationStore repository) {
        this.repository = repository;
    }

    @Override
    public List<SharedLocation> call() throws Exception {
        return repository.sharedLocationBox.getAll();
    }
}
