/*
 * Writes RouteSearchingHistory entities into the object store. put sends the time column, stores
 * the id the store returns on the entity, attaches the box store and then applies the locations
 * list. RouteSearchingHistory_ hands out the nested Factory to create these cursors for a
 * transaction.
 */
package com.ixrefen.v2.map.data.db.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

/**
 * Cursor for {@link RouteSearchingHistory}; writes entities and their location relations to the store.
 */
public final class RouteSearchingHistoryCursor extends Cursor<RouteSearchingHistory> {

    private final static RouteSearchingHistory_.RouteSearchingHistoryIdGetter ID_GETTER = RouteSearchingHistory_.ID_GETTER;

    private final static int TIME_IN_MILIS_COLUMN = RouteSearchingHistory_.TIME_IN_MILIS.id;

    public RouteSearchingHistoryCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, RouteSearchingHistory_.INSTANCE, boxStore);
    }

    @Override
    public final long getId(RouteSearchingHistory entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(RouteSearchingHistory entity) {
        Long id = entity.getId();
        // A null id is sent as 0 and the entity gets its id from the return value. Flag 3 finishes
        // the put in this single call. Only the time pair carries a column number; the zero pairs
        // are unused.
        long __assignedId = Cursor.collect004000(this.cursor, id != null ? id : 0, 3,
                TIME_IN_MILIS_COLUMN, entity.getTimeInMilis(), 0, 0, 0, 0, 0, 0);
        // The relation update below needs this id, so it has to be set before the to-many list is
        // applied.
        entity.setId(__assignedId);
        attachBoxStore(entity);
        // Now that entity's ID is set, update its relations.
        // to-many relation: SelectedLocation
        checkApplyToManyToDb(entity.locations, SelectedLocation.class);
        return __assignedId;
    }

    private void attachBoxStore(RouteSearchingHistory entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    /**
     * Creates {@link RouteSearchingHistoryCursor}s as needed.
     */
    static final class Factory implements io.objectbox.internal.CursorFactory<RouteSearchingHistory> {
        @Override
        public Cursor<RouteSearchingHistory> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new RouteSearchingHistoryCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
