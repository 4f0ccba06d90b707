/*
 * Static ObjectBox metadata for SharedLocation. The Property constants give each field's ordinal,
 * model property id, type and name, and the id getter maps a null id to 0. cursorFactory gives the
 * store a way to create SharedLocationCursor instances. Entity id 3, the names and the property
 * ids must match the SharedLocation block in ObjectBoxModel, where time is property 6 and also the
 * last property id.
 */
package com.ixrefen.v2.map.data.db.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

public final class SharedLocation_ implements EntityInfo<SharedLocation> {
    public static final SharedLocation_ instance = new SharedLocation_();
    public static final Property idProperty = new Property(instance, 0, 1, Long.class, "id", true, "id");
    public static final Property nameProperty = new Property(instance, 1, 2, String.class, "name");
    public static final Property addressProperty = new Property(instance, 2, 3, String.class, "address");
    /**
     * lat and lng use Double.class, unlike the Double.TYPE in SelectedLocation_. This matches the
     * nullable Double fields, which the cursor writes only when they are non-null.
     */
    public static final Property latProperty = new Property(instance, 3, 4, Double.class, "lat");
    public static final Property lngProperty = new Property(instance, 4, 5, Double.class, "lng");
    public static final Property timeProperty = new Property(instance, 5, 6, Long.class, "time");

    /**
     * Ordered by the ordinals 0 to 5. getAllProperties returns this same array, so any change to
     * it is visible to every caller.
     */
    public static final Property[] properties = new Property[]{idProperty, nameProperty, addressProperty, latProperty, lngProperty, timeProperty};
    public static final Property primaryProperty = idProperty;
    public static final Class<SharedLocation> entityClass = SharedLocation.class;

    @Override
    public final Class<SharedLocation> getEntityClass() {
        return entityClass;
    }

    @Override
    public final io.objectbox.internal.CursorFactory<SharedLocation> getCursorFactory() {
        return SharedLocation_.cursorFactory;
    }

    @Override
    public final String getEntityName() {
        return "SharedLocation";
    }


    static final class SharedLocationIdGetter implements io.objectbox.internal.IdGetter<SharedLocation> {
        SharedLocationIdGetter() {
        }

        @Override
        public final long getId(SharedLocation object) {
            Long id = object.getId();
            // A null id becomes 0, the value the cursor passes to request a fresh id.
            return id != null ? id.longValue() : 0L;
        }
    }

    static final SharedLocationIdGetter idGetter = new SharedLocationIdGetter();

    @Override
    public final io.objectbox.internal.IdGetter<SharedLocation> getIdGetter() {
        return SharedLocation_.idGetter;
    }

    @Override
    public final Property<SharedLocation> getIdProperty() {
        return primaryProperty;
    }

    @Override
    public final Property[] getAllProperties() {
        return properties;
    }




    @Override
    public final String getDbName() {
        return "SharedLocation";
    }

    @Override
    public final int getEntityId() {
        // Must equal the id given to SharedLocation in ObjectBoxModel.buildModelBytes.
        return 3;
    }

    public static final io.objectbox.internal.CursorFactory<SharedLocation> cursorFactory = new SharedLocationCursor.SharedLocationCursorFactory();

}
