/*
 * Reads every stored route search from the store's box, newest first, as the Callable that
 * observeRouteSearchingHistory wraps in a Single.
 */
package com.ixrefen.v2.map.data.local;

import com.ixrefen.v2.map.data.db.model.RouteSearchingHistory;
import com.ixrefen.v2.map.data.db.model.RouteSearchingHistory_;

import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;

import java.util.List;
import java.util.concurrent.Callable;

class AllRouteSearchingHistoryTask implements Callable<List<RouteSearchingHistory>> {

    final ObjectBoxLocationStore repository;

    AllRouteSearchingHistoryTask(ObjectBoxLocationStore repository) {
        this.repository = repository;
    }

    @Override
    public List<RouteSearchingHistory> call() throws Exception {
        QueryBuilder<RouteSearchingHistory> queryBuilder = repository.routeSearchingHistoryBox.query();
        // Sorting descending on the time that saveRouteSearchingHistory stamps puts the latest
        // search at index 0.
        queryBuilder.orderDesc(RouteSearchingHistory_.TIME_IN_MILIS);
        Query<RouteSearchingHistory> query = queryBuilder.build();
        List<RouteSearchingHistory> result = query.find();
        return result;
    }
}
