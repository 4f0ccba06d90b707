/*
 * Writes SearchHistory entities into the object store. A single native call carries the keyword
 * and time and returns the id, which put stores on the entity. The nested Factory creates these
 * cursors for SearchHistory_.
 */
package com.ixrefen.v2.map.data.db.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

/**
 * Cursor for {@link SearchHistory}; writes entities to the store.
 */
public final class SearchHistoryCursor extends Cursor<SearchHistory> {

    private final static SearchHistory_.SearchHistoryIdGetter ID_GETTER = SearchHistory_.ID_GETTER;

    private final static int TIME_COLUMN = SearchHistory_.TIME.id;
    private final static int KEYWORD_COLUMN = SearchHistory_.KEYWORD.id;

    public SearchHistoryCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SearchHistory_.INSTANCE, boxStore);
    }

    @Override
    public final long getId(SearchHistory entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(SearchHistory entity) {
        Long id = entity.getId();
        String keyword = entity.getKeyword();
        // A null keyword or time gives column 0, so its slot is ignored.
        int __id3 = (null != keyword) ? KEYWORD_COLUMN : 0;
        Long time = entity.getTime();
        int __id2 = (null != time) ? TIME_COLUMN : 0;
        // Flag 3 makes this one call do the whole put. The keyword goes in the first string slot
        // and time in the first long slot; the rest are unused.
        long __assignedId = Cursor.collect313311(this.cursor,
                id != null ? id : 0, 3, __id3, keyword, 0, null,
                0, null, 0, null, __id2, __id2 != 0 ? time.longValue() : 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        entity.setId(__assignedId);
        return __assignedId;
    }

    /**
     * Creates {@link SearchHistoryCursor}s as needed.
     */
    static final class Factory implements io.objectbox.internal.CursorFactory<SearchHistory> {
        @Override
        public Cursor<SearchHistory> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new SearchHistoryCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
