/*
 * Describes the SavedLocation entity to the object store: its class, its name, entity number 1,
 * nine properties with their ids and types, the id getter and the cursor factory.
 * SavedLocationCursor copies each property id here as a column number for put, so these numbers
 * and the cursor's column use must agree.
 */
package com.ixrefen.v2.map.data.db.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

/**
 * Properties for entity "SavedLocation". Can be used for QueryBuilder and for referencing DB column
 * names.
 */
public final class SavedLocation_ implements EntityInfo<SavedLocation> {

    public final static SavedLocation_ INSTANCE = new SavedLocation_();

    public final static Class<SavedLocation> ENTITY_CLASS = SavedLocation.class;

    public final static io.objectbox.internal.CursorFactory<SavedLocation> CURSOR_FACTORY = new SavedLocationCursor.Factory();

    final static SavedLocation_.SavedLocationIdGetter ID_GETTER = new SavedLocation_.SavedLocationIdGetter();

    /**
     * The trailing true marks the id property, whose value the cursor sends as the entity id
     * rather than in a column pair.
     */
    public final static Property ID = new Property(INSTANCE, 0, 1, Long.class, "id", true, "id");

    /**
     * Property ids need not follow position: idServer sits at position 1 with id 10, and
     * isSendToServer sits at position 8 with id 11.
     */
    public final static Property ID_SERVER = new Property(INSTANCE, 1, 10, Long.class, "idServer");

    public final static Property NAME = new Property(INSTANCE, 2, 2, String.class, "name");

    public final static Property ADDRESS = new Property(INSTANCE, 3, 4, String.class, "address");

    public final static Property LAT = new Property(INSTANCE, 4, 5, Double.class, "lat");

    public final static Property LNG = new Property(INSTANCE, 5, 6, Double.class, "lng");

    public final static Property TIME = new Property(INSTANCE, 6, 7, Long.class, "time");

    /**
     * The address kind is kept as a nullable Integer.
     */
    public final static Property ADDRESS_TYPE = new Property(INSTANCE, 7, 8, Integer.class, "addressType");

    public final static Property IS_SEND_TO_SERVER = new Property(INSTANCE, 8, 11, Boolean.class, "isSendToServer");

    /**
     * The array order follows the first constructor argument, 0 to 8, not the property ids.
     */
    public final static Property[] ALL_PROPERTIES = new Property[]{
            ID,
            ID_SERVER,
            NAME,
            ADDRESS,
            LAT,
            LNG,
            TIME,
            ADDRESS_TYPE,
            IS_SEND_TO_SERVER
    };

    public final static Property PRIMARY_KEY = ID;

    @Override
    public io.objectbox.internal.IdGetter<SavedLocation> getIdGetter() {
        return ID_GETTER;
    }

    @Override
    public Property<SavedLocation> getIdProperty() {
        return PRIMARY_KEY;
    }

    @Override
    public Property[] getAllProperties() {
        return ALL_PROPERTIES;
    }

    @Override
    public Class<SavedLocation> getEntityClass() {
        return ENTITY_CLASS;
    }

    @Override
    public io.objectbox.internal.CursorFactory<SavedLocation> getCursorFactory() {
        return CURSOR_FACTORY;
    }

    @Override
    public String getEntityName() {
        return "SavedLocation";
    }

    @Override
    public String getDbName() {
        return "SavedLocation";
    }

    /**
     * Returns the id of this entity in the model.
     */
    @Override
    public int getEntityId() {
        return 1;
    }

    static final class SavedLocationIdGetter implements io.objectbox.internal.IdGetter<SavedLocation> {
        @Override
        public long getId(SavedLocation object) {
            // A location that has not been saved has a null id, which is reported as 0.
            Long id = object.getId();
            return id != null ? id : 0;
        }
    }

}
