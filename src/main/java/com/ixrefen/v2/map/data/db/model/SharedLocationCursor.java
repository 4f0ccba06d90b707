/*
 * Writes SharedLocation objects into ObjectBox. The nested factory, exposed as
 * SharedLocation_.cursorFactory, creates one cursor per transaction. put splits the properties
 * across two native collect313311 calls, and the second call returns the row id. Property ids are
 * cached from SharedLocation_ in static fields.
 */
package com.ixrefen.v2.map.data.db.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public final class SharedLocationCursor extends Cursor<SharedLocation> {
    static final class SharedLocationCursorFactory implements io.objectbox.internal.CursorFactory<SharedLocation> {
        @Override
        public Cursor<SharedLocation> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new SharedLocationCursor(tx, cursor, boxStoreForEntities);
        }
    }

    private static final SharedLocation_.SharedLocationIdGetter idGetter = SharedLocation_.idGetter;

    private static final int nameId = SharedLocation_.nameProperty.id;
    private static final int addressId = SharedLocation_.addressProperty.id;
    private static final int timeId = SharedLocation_.timeProperty.id;
    private static final int latId = SharedLocation_.latProperty.id;
    private static final int lngId = SharedLocation_.lngProperty.id;


    public SharedLocationCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SharedLocation_.instance, boxStore);
    }

    @Override
    public final long getId(SharedLocation entity) {
        return idGetter.getId(entity);
    }

    @Override
    public final long put(SharedLocation entity) {
        String name = entity.getName();
        // Each nullable property is paired with its id or with 0. A 0 id makes the native call
        // skip that slot, so null fields are not stored.
        int __id = name != null ? nameId : 0;
        String address = entity.getAddress();
        int __id2 = address != null ? addressId : 0;
        Long time = entity.getTime();
        int __id5 = time != null ? timeId : 0;
        Double lat = entity.getLat();
        int __id3 = lat != null ? latId : 0;

        // The first native call writes part of the properties; the second one completes the put and returns the id.
        collect313311(this.cursor, 0L, 1, __id, name, __id2, address, 0,
                null, 0, null, __id5, time != null ? time.longValue() : 0L, 0, 0L, 0,
                0L, 0, 0, 0, 0, 0, 0, 0, 0.0F,
                __id3, lat != null ? lat.doubleValue() : 0.0D);

        Long entityId = entity.getId();
        // lng waits for the second call because each call carries only one double value, and lat
        // already took the first call's slot.
        Double lng = entity.getLng();
        int __id4 = lng != null ? lngId : 0;

        // A null entity id goes in as 0, which asks the store for a new id; a set id overwrites
        // that row.
        long id = Cursor.collect313311(this.cursor, entityId != null ? entityId.longValue() : 0L, 2, 0, null, 0, null, 0,
                null, 0, null, 0, 0L, 0, 0L, 0,
                0L, 0, 0, 0, 0, 0, 0, 0, 0.0F,
                __id4, lng != null ? lng.doubleValue() : 0.0D);

        // Unlike SelectedLocationCursor, no box store is attached here; SharedLocation has no
        // relation fields that would need it.
        entity.setId(id);

        return id;
    }

}
