/*
 * Event posted when a history row is tapped; it carries the chosen search.
 */
package com.ixrefen.v2.map.ui.searchroutes;

import com.ixrefen.v2.map.data.db.model.RouteSearchingHistory;

public class RouteHistoryEvent {
    public RouteSearchingHistory history;

    public RouteHistoryEvent(RouteSearchingHistory history) {
        this.history = history;
    }
}
