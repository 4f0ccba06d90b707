/*
 * Writes SelectedLocation objects into ObjectBox. The nested factory, exposed as
 * SelectedLocation_.cursorFactory, creates one cursor per transaction. put first stores any
 * pending RouteSearchingHistory target, then sends the properties in two native collect313311
 * calls, and the second call yields the row id. Property ids are read once from SelectedLocation_
 * into static fields.
 */
package com.ixrefen.v2.map.data.db.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.relation.ToOne;

public final class SelectedLocationCursor extends Cursor<SelectedLocation> {
    static final class SelectedLocationCursorFactory implements io.objectbox.internal.CursorFactory<SelectedLocation> {
        @Override
        public Cursor<SelectedLocation> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new SelectedLocationCursor(tx, cursor, boxStoreForEntities);
        }
    }

    private static final int routeSearchingHistoryIdId = SelectedLocation_.routeSearchingHistoryIdProperty.id;

    private static final SelectedLocation_.SelectedLocationIdGetter idGetter = SelectedLocation_.idGetter;


    public SelectedLocationCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SelectedLocation_.instance, boxStore);
    }

    @Override
    public final long getId(SelectedLocation entity) {
        return idGetter.getId(entity);
    }

    @Override
    public final long put(SelectedLocation entity) {
        ToOne<RouteSearchingHistory> routeSearchingHistory = entity.routeSearchingHistory;
        // The target is stored through its own cursor first, so the link has a target id before
        // the relation property is written below. The target cursor is closed even if that put
        // throws.
        if (routeSearchingHistory != null && routeSearchingHistory.internalRequiresPutTarget()) {
            Cursor<RouteSearchingHistory> targetCursor = getRelationTargetCursor(RouteSearchingHistory.class);
            try {
                routeSearchingHistory.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }

        String description = entity.getDescription();
        // A property id of 0 tells the native call to skip that slot, so a null description is
        // left out rather than written.
        int __id = description != null ? descriptionId : 0;

        // The first native call writes part of the properties; the second one completes the put and returns the id.
        collect313311(this.cursor, 0L, 1, __id, description, 0, null, 0,
                null, 0, null, routeSearchingHistoryIdId, entity.routeSearchingHistory.getTargetId(), 0, 0L, 0,
                0L, 0, 0, 0, 0, 0, 0, 0, 0.0F,
                latitudeId, entity.getLatitude());

        Long currentId = entity.getId();
        // A null entity id is sent as 0, which makes the store assign a new id; otherwise the row
        // with that id is overwritten.
        long id = Cursor.collect313311(this.cursor, currentId != null ? currentId.longValue() : 0L, 2, 0, null, 0, null, 0,
                null, 0, null, 0, 0L, 0, 0L, 0,
                0L, 0, 0, 0, 0, 0, 0, 0, 0.0F,
                longitudeId, entity.getLongitude());

        // Writing the id back lets later puts update the same row. Attaching the store gives the
        // entity's to-one relation access to the store to load its target.
        entity.setId(id);
        attachBoxStore(entity);

        return id;
    }
    private void attachBoxStore(SelectedLocation entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    private static final int descriptionId = SelectedLocation_.descriptionProperty.id;

    private static final int latitudeId = SelectedLocation_.latitudeProperty.id;

    private static final int longitudeId = SelectedLocation_.longitudeProperty.id;
}
