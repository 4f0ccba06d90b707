/*
 * Describes the RouteSearchingHistory entity to the object store: its class, its name, entity
 * number 4, its two properties and the factory for its cursor. RouteSearchingHistoryCursor reads
 * its column number and id getter from here. The locations relation ties each history to
 * SelectedLocation objects through a link property on the SelectedLocation side. It has getters
 * for both ends: the list on the history and the ToOne on the location.
 */
package com.ixrefen.v2.map.data.db.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.List;

/**
 * Properties for entity "RouteSearchingHistory". Can be used for QueryBuilder and for referencing
 * DB column names.
 */
public final class RouteSearchingHistory_ implements EntityInfo<RouteSearchingHistory> {

    public final static RouteSearchingHistory_ INSTANCE = new RouteSearchingHistory_();

    public final static Class<RouteSearchingHistory> ENTITY_CLASS = RouteSearchingHistory.class;

    public final static io.objectbox.internal.CursorFactory<RouteSearchingHistory> CURSOR_FACTORY = new RouteSearchingHistoryCursor.Factory();

    final static RouteSearchingHistory_.RouteSearchingHistoryIdGetter ID_GETTER = new RouteSearchingHistory_.RouteSearchingHistoryIdGetter();

    /**
     * The arguments are the position in ALL_PROPERTIES, the property id, the Java type and the
     * name. The property id is what the cursor uses as a column number, and the trailing true
     * marks this as the id property.
     */
    public final static Property ID = new Property(INSTANCE, 0, 1, Long.class, "id", true, "id");

    /**
     * Property id 2 becomes TIME_IN_MILIS_COLUMN in the cursor, so changing it changes which
     * column put writes.
     */
    public final static Property TIME_IN_MILIS = new Property(INSTANCE, 1, 2, long.class, "timeInMilis");

    public final static Property[] ALL_PROPERTIES = new Property[]{
            ID,
            TIME_IN_MILIS
    };

    public final static Property PRIMARY_KEY = ID;

    @Override
    public io.objectbox.internal.IdGetter<RouteSearchingHistory> getIdGetter() {
        return ID_GETTER;
    }

    @Override
    public Property<RouteSearchingHistory> getIdProperty() {
        return PRIMARY_KEY;
    }

    @Override
    public Property[] getAllProperties() {
        return ALL_PROPERTIES;
    }

    @Override
    public Class<RouteSearchingHistory> getEntityClass() {
        return ENTITY_CLASS;
    }

    @Override
    public io.objectbox.internal.CursorFactory<RouteSearchingHistory> getCursorFactory() {
        return CURSOR_FACTORY;
    }

    @Override
    public String getEntityName() {
        return "RouteSearchingHistory";
    }

    @Override
    public String getDbName() {
        return "RouteSearchingHistory";
    }

    /**
     * Returns the id of this entity in the model.
     */
    @Override
    public int getEntityId() {
        return 4;
    }

    static final class RouteSearchingHistoryIdGetter implements io.objectbox.internal.IdGetter<RouteSearchingHistory> {
        @Override
        public long getId(RouteSearchingHistory object) {
            // A history that has not been stored has a null id, which is reported as 0.
            Long id = object.getId();
            return id != null ? id : 0;
        }
    }

    /**
     * To-many relation to the selected locations, backed by their routeSearchingHistory link.
     */
    public final static RelationInfo<RouteSearchingHistory, SelectedLocation> locations = new RelationInfo<>(INSTANCE, SelectedLocation_.instance,
            new ToManyGetter<RouteSearchingHistory, SelectedLocation>() {
                @Override
                public List<SelectedLocation> getToMany(RouteSearchingHistory entity) {
                    return entity.locations;
                }
            },SelectedLocation_.routeSearchingHistoryIdProperty, new ToOneGetter<SelectedLocation, RouteSearchingHistory>() {
        // Lets the relation reach the owning history from a location through its
        // routeSearchingHistory field.
        @Override
        public ToOne<RouteSearchingHistory> getToOne(SelectedLocation entity) {
            return entity.routeSearchingHistory;
        }
    });

}
