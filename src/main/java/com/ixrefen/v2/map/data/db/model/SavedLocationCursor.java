/*
 * Writes SavedLocation entities into the object store. put reads each field and turns a null field
 * into column number 0, so that its value slot is ignored. It sends the values in two native
 * calls, because each call has only one double slot and both lat and lng are doubles. The id
 * returned by the second call is stored on the entity and returned.
 */
package com.ixrefen.v2.map.data.db.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

/**
 * Cursor for {@link SavedLocation}; writes entities to the store.
 */
public final class SavedLocationCursor extends Cursor<SavedLocation> {

    private final static SavedLocation_.SavedLocationIdGetter ID_GETTER = SavedLocation_.ID_GETTER;

    private final static int ID_SERVER_COLUMN = SavedLocation_.ID_SERVER.id;
    private final static int NAME_COLUMN = SavedLocation_.NAME.id;
    private final static int ADDRESS_COLUMN = SavedLocation_.ADDRESS.id;
    private final static int LAT_COLUMN = SavedLocation_.LAT.id;
    private final static int LNG_COLUMN = SavedLocation_.LNG.id;
    private final static int TIME_COLUMN = SavedLocation_.TIME.id;
    private final static int ADDRESS_TYPE_COLUMN = SavedLocation_.ADDRESS_TYPE.id;
    private final static int IS_SEND_TO_SERVER_COLUMN = SavedLocation_.IS_SEND_TO_SERVER.id;

    public SavedLocationCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SavedLocation_.INSTANCE, boxStore);
    }

    @Override
    public final long getId(SavedLocation entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(SavedLocation entity) {
        String name = entity.getName();
        // The same pattern holds for every field below: a column number of 0 tells the store to
        // skip that pair, so a null name is not written.
        int __id2 = null != name ? NAME_COLUMN : 0;
        String address = entity.getAddress();
        int __id4 = null != address ? ADDRESS_COLUMN : 0;
        Long idServer = entity.getIdServer();
        int __id10 = null != idServer ? ID_SERVER_COLUMN : 0;
        Long time = entity.getTime();
        int __id7 = null != time ? TIME_COLUMN : 0;
        // addressType is sent in the third long slot, widened from its int value.
        Integer addressType = entity.getAddressType();
        int __id8 = null != addressType ? ADDRESS_TYPE_COLUMN : 0;
        Boolean isSendToServer = entity.getIsSendToServer();
        // A null flag gives column 0. A set flag is sent as 1 for true and 0 for false.
        int __id11 = null != isSendToServer ? IS_SEND_TO_SERVER_COLUMN : 0;
        Double lat = entity.getLat();
        int __id5 = null != lat ? LAT_COLUMN : 0;
        // The first call starts the put with all but the lng column, the second completes it.
        Cursor.collect313311(this.cursor,
                0, 1, __id2, name, __id4, address,
                0, null, 0, null, __id10, __id10 != 0 ? idServer.longValue() : 0,
                __id7, __id7 != 0 ? time.longValue() : 0,
                __id8, __id8 != 0 ? addressType.intValue() : 0,
                __id11, __id11 != 0 && isSendToServer ? 1 : 0,
                0, 0, 0, 0, 0, 0,
                __id5, __id5 != 0 ? lat.doubleValue() : 0);
        // The second call carries the real id (or 0 for a new entity), flag 2 to complete the put,
        // and lng in the double slot; every other pair is zero.
        Long id = entity.getId();
        Double lng = entity.getLng();
        int __id6 = null != lng ? LNG_COLUMN : 0;
        long __assignedId = Cursor.collect313311(this.cursor,
                id != null ? id : 0, 2, 0, null, 0, null,
                0, null, 0, null, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0,
                __id6, __id6 != 0 ? lng.doubleValue() : 0);
        entity.setId(__assignedId);
        return __assignedId;
    }

    /**
     * Creates {@link SavedLocationCursor}s as needed.
     */
    static final class Factory implements io.objectbox.internal.CursorFactory<SavedLocation> {
        @Override
        public Cursor<SavedLocation> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new SavedLocationCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
