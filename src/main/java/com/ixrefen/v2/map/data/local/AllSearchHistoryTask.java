/*
 * Loads every search-history record from the store's box with no ordering applied, as the Callable
 * behind observeSearchHistory.
 */
package com.ixrefen.v2.map.data.local;

import com.ixrefen.v2.map.data.db.model.SearchHistory;

import java.util.List;
import java.util.concurrent.Callable;

class AllSearchHistoryTask implements Callable<List<SearchHistory>> {

    final ObjectBoxLocationStore repository;

    AllSearchHistoryTask(ObjectBoxLocationStore repository) {
        this.repository = repository;
    }

    @Override
    public List<SearchHistory> call() throws Exception {
        return repository.searchHistoryBox.getAll();

    }
}
