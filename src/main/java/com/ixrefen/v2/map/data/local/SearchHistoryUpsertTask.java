/*
 * Records a keyword search. It looks up an existing history entry with the same keyword, ignoring
 * case, and refreshes its time if found or builds a new entry otherwise. It then writes the result
 * back, so repeating a keyword refreshes its entry instead of adding another.
 */
package com.ixrefen.v2.map.data.local;

import com.ixrefen.v2.map.data.db.model.SearchHistory;
import com.ixrefen.v2.map.data.db.model.SearchHistory_;

import io.objectbox.Property;
import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;

import java.util.concurrent.Callable;

class SearchHistoryUpsertTask implements Callable<SearchHistory> {

    final ObjectBoxLocationStore repository;
    final String query;

    SearchHistoryUpsertTask(ObjectBoxLocationStore repository, String query) {
        this.repository = repository;
        this.query = query;
    }

    @Override
    public SearchHistory call() throws Exception {
        QueryBuilder<SearchHistory> queryBuilder = repository.searchHistoryBox.query();
        Property prop = SearchHistory_.KEYWORD;
        // Because matching ignores case, searching "Cafe" after "cafe" updates the stored "cafe"
        // entry, which keeps its original spelling.
        queryBuilder.equal(prop, query, QueryBuilder.StringOrder.CASE_INSENSITIVE);
        Query<SearchHistory> q = queryBuilder.build();
        SearchHistory result = q.findFirst();
        if (result != null) {
            result.setTime(System.currentTimeMillis());
        } else {
            result = new SearchHistory(null, System.currentTimeMillis(), query);
        }
        // put either updates the found entry or inserts the new one, and that same object is
        // returned.
        repository.searchHistoryBox.put(result);
        return result;
    }
}
