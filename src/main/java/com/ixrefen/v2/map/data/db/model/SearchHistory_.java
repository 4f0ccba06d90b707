/*
 * Describes the SearchHistory entity to the object store: its class, its name, entity number 2,
 * three properties, the id getter and the cursor factory. SearchHistoryCursor takes its column
 * numbers from the TIME and KEYWORD property ids.
 */
package com.ixrefen.v2.map.data.db.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

/**
 * Properties for entity "SearchHistory". Can be used for QueryBuilder and for referencing DB column
 * names.
 */
public final class SearchHistory_ implements EntityInfo<SearchHistory> {

    public final static SearchHistory_ INSTANCE = new SearchHistory_();

    public final static Class<SearchHistory> ENTITY_CLASS = SearchHistory.class;

    public final static io.objectbox.internal.CursorFactory<SearchHistory> CURSOR_FACTORY = new SearchHistoryCursor.Factory();

    final static SearchHistory_.SearchHistoryIdGetter ID_GETTER = new SearchHistory_.SearchHistoryIdGetter();

    /**
     * The trailing true marks id as the primary key, which PRIMARY_KEY below also points to.
     */
    public final static Property ID = new Property(INSTANCE, 0, 1, Long.class, "id", true, "id");

    /**
     * Property id 2 becomes TIME_COLUMN in SearchHistoryCursor.
     */
    public final static Property TIME = new Property(INSTANCE, 1, 2, Long.class, "time");

    /**
     * Property id 3 becomes KEYWORD_COLUMN in the cursor.
     */
    public final static Property KEYWORD = new Property(INSTANCE, 2, 3, String.class, "keyword");

    public final static Property[] ALL_PROPERTIES = new Property[]{
            ID,
            TIME,
            KEYWORD
    };

    public final static Property PRIMARY_KEY = ID;

    @Override
    public io.objectbox.internal.IdGetter<SearchHistory> getIdGetter() {
        return ID_GETTER;
    }

    @Override
    public Property<SearchHistory> getIdProperty() {
        return PRIMARY_KEY;
    }

    @Override
    public Property[] getAllProperties() {
        return ALL_PROPERTIES;
    }

    @Override
    public Class<SearchHistory> getEntityClass() {
        return ENTITY_CLASS;
    }

    @Override
    public io.objectbox.internal.CursorFactory<SearchHistory> getCursorFactory() {
        return CURSOR_FACTORY;
    }

    @Override
    public String getEntityName() {
        return "SearchHistory";
    }

    @Override
    public String getDbName() {
        return "SearchHistory";
    }

    /**
     * Returns the id of this entity in the model.
     */
    @Override
    public int getEntityId() {
        return 2;
    }

    static final class SearchHistoryIdGetter implements io.objectbox.internal.IdGetter<SearchHistory> {
        @Override
        public long getId(SearchHistory object) {
            // An entry that has not been saved has a null id, which is reported as 0.
            Long id = object.getId();
            return id != null ? id : 0;
        }
    }

}
