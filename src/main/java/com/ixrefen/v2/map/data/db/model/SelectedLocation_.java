/*
 * Static ObjectBox metadata for SelectedLocation. The Property constants map each field to its
 * model property id, and the id getter turns a null id into 0. cursorFactory and
 * routeSearchingHistoryRelation let the store build cursors and follow the to-one link. The names,
 * entity id 5 and property ids must match the SelectedLocation block in ObjectBoxModel.
 */
package com.ixrefen.v2.map.data.db.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

public final class SelectedLocation_ implements EntityInfo<SelectedLocation> {
    public static final SelectedLocation_ instance = new SelectedLocation_();
    /**
     * Arguments are the ordinal in properties, the model property id, the type and the name. The
     * id uses Long so an unsaved object can carry null.
     */
    public static final Property idProperty = new Property(instance, 0, 1, Long.class, "id", true, "id");
    public static final Property descriptionProperty = new Property(instance, 1, 2, String.class, "description");
    public static final Property latitudeProperty = new Property(instance, 2, 3, Double.TYPE, "latitude");
    public static final Property longitudeProperty = new Property(instance, 3, 4, Double.TYPE, "longitude");
    /**
     * Declared with primitive long, matching the getTargetId value that SelectedLocationCursor
     * writes into this slot.
     */
    public static final Property routeSearchingHistoryIdProperty = new Property(instance, 4, 5, Long.TYPE, "routeSearchingHistoryId", true);

    /**
     * Order follows the ordinals 0 to 4 given to each Property.
     */
    public static final Property[] properties = new Property[]{idProperty, descriptionProperty, latitudeProperty, longitudeProperty, routeSearchingHistoryIdProperty};
    public static final Property primaryProperty = idProperty;
    public static final Class<SelectedLocation> entityClass = SelectedLocation.class;

    @Override
    public final Class<SelectedLocation> getEntityClass() {
        return entityClass;
    }

    @Override
    public final io.objectbox.internal.CursorFactory<SelectedLocation> getCursorFactory() {
        return SelectedLocation_.cursorFactory;
    }

    @Override
    public final String getEntityName() {
        return "SelectedLocation";
    }


    static final class SelectedLocationIdGetter implements io.objectbox.internal.IdGetter<SelectedLocation> {
        SelectedLocationIdGetter() {
        }

        @Override
        public final long getId(SelectedLocation object) {
            Long id = object.getId();
            // Returns 0 for a null id, which the cursor passes to the store as a request for a new
            // id.
            return id != null ? id.longValue() : 0L;
        }
    }

    static final SelectedLocationIdGetter idGetter = new SelectedLocationIdGetter();

    @Override
    public final io.objectbox.internal.IdGetter<SelectedLocation> getIdGetter() {
        return SelectedLocation_.idGetter;
    }

    @Override
    public final Property<SelectedLocation> getIdProperty() {
        return primaryProperty;
    }

    @Override
    public final Property[] getAllProperties() {
        return properties;
    }




    @Override
    public final String getDbName() {
        return "SelectedLocation";
    }

    @Override
    public final int getEntityId() {
        return 5;
    }

    public static final io.objectbox.internal.CursorFactory<SelectedLocation> cursorFactory = new SelectedLocationCursor.SelectedLocationCursorFactory();

    /**
     * Ties the routeSearchingHistory field to routeSearchingHistoryIdProperty and to
     * RouteSearchingHistory_.INSTANCE. The getter hands the library each object's ToOne field.
     */
    public static final RelationInfo<SelectedLocation, RouteSearchingHistory> routeSearchingHistoryRelation = new RelationInfo<>(instance, RouteSearchingHistory_.INSTANCE, routeSearchingHistoryIdProperty, new ToOneGetter<SelectedLocation, RouteSearchingHistory>() {
        @Override
        public ToOne<RouteSearchingHistory> getToOne(SelectedLocation location) {
            return location.routeSearchingHistory;
        }
    });
}
