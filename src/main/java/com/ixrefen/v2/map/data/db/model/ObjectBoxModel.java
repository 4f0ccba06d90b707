/*
 * Builds the ObjectBox store configuration for the map data layer. buildModel wraps the serialized
 * model from buildModelBytes in a BoxStoreBuilder, then registers the EntityInfo singleton of each
 * of the five entities. buildModelBytes describes each entity's id and uid, its properties, and
 * the single to-one relation index, so the store can match stored data against the classes. The
 * entity ids here must agree with the registered EntityInfo objects: SelectedLocation is entity 5
 * here and SelectedLocation_.getEntityId returns 5, and SharedLocation is 3 in both.
 */
package com.ixrefen.v2.map.data.db.model;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

public class ObjectBoxModel {
    /**
     * Returns the builder before it is built, so the caller can still add store settings before
     * building.
     */
    public static BoxStoreBuilder buildModel() {
        BoxStoreBuilder modelBuilder = new BoxStoreBuilder(buildModelBytes());
        modelBuilder.entity(SavedLocation_.INSTANCE);
        modelBuilder.entity(SelectedLocation_.instance);
        modelBuilder.entity(RouteSearchingHistory_.INSTANCE);
        modelBuilder.entity(SharedLocation_.instance);
        modelBuilder.entity(SearchHistory_.INSTANCE);
        return modelBuilder;
    }

    private static byte[] buildModelBytes() {
        // The last-assigned ids record the highest ids handed out so far: entity 5 is
        // SelectedLocation and index 1 is its relation index. New entities and indexes therefore
        // get fresh ids instead of reusing old ones. No standalone relations are declared, so the
        // last relation id is 0.
        ModelBuilder modelBuilder = new ModelBuilder()
                .lastEntityId(5, 7985896575338667309L)
                .lastIndexId(1, 6071699339148775093L)
                .lastRelationId(0, 0L);

        {
            ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("SavedLocation");
            // lastPropertyId 11 matches isSendToServer, the highest property id. Property ids need
            // not be contiguous or follow declaration order; for example, idServer has 10 and
            // address has 4.
            entityBuilder.id(1, 3712019304485914711L).lastPropertyId(11, 4400152899425749659L);
            entityBuilder.property("id", 6).id(1, 8975371992557906117L).flags(3);
            entityBuilder.property("idServer", 6).id(10, 1113453209479589385L).flags(2);
            entityBuilder.property("name", 9).id(2, 7633444513729316110L);
            entityBuilder.property("address", 9).id(4, 3942362290931531729L);
            entityBuilder.property("lat", 8).id(5, 2789870888158644668L).flags(2);
            entityBuilder.property("lng", 8).id(6, 4312747752312369801L).flags(2);
            entityBuilder.property("time", 6).id(7, 4262411937529889322L).flags(2);
            entityBuilder.property("addressType", 5).id(8, 7241214515003678732L).flags(2);
            entityBuilder.property("isSendToServer", 1).id(11, 4400152899425749659L).flags(2);
            entityBuilder.entityDone();
        }
        {
            ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("SelectedLocation");
            entityBuilder.id(5, 7985896575338667309L).lastPropertyId(5, 1438000011768328115L).flags(1);
            entityBuilder.property("id", 6).id(1, 8435042658694714259L).flags(3);
            entityBuilder.property("description", 9).id(2, 6935798102825437570L);
            entityBuilder.property("latitude", 8).id(3, 618789809313720230L).flags(4);
            entityBuilder.property("longitude", 8).id(4, 1872546072745166687L).flags(4);
            // Stores the target id of the routeSearchingHistory to-one link to
            // RouteSearchingHistory. It carries index 1 with the same uid that lastIndexId records
            // above.
            entityBuilder.property("routeSearchingHistoryId", "RouteSearchingHistory", "routeSearchingHistory", 11).id(5, 1438000011768328115L).flags(1548).indexId(1, 6071699339148775093L);
            entityBuilder.entityDone();
        }
        {
            ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("RouteSearchingHistory");
            entityBuilder.id(4, 3596796640646440915L).lastPropertyId(2, 5692661963216716972L).flags(1);
            entityBuilder.property("id", 6).id(1, 7964725172895256377L).flags(3);
            entityBuilder.property("timeInMilis", 6).id(2, 5692661963216716972L).flags(4);
            entityBuilder.entityDone();
        }
        {
            ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("SharedLocation");
            entityBuilder.id(3, 8251253683442999193L).lastPropertyId(6, 4600162137133272336L);
            entityBuilder.property("id", 6).id(1, 4128701969329705799L).flags(3);
            entityBuilder.property("name", 9).id(2, 3180496386390336067L);
            entityBuilder.property("address", 9).id(3, 7117550452391950185L);
            entityBuilder.property("lat", 8).id(4, 63135752109876752L).flags(2);
            entityBuilder.property("lng", 8).id(5, 1050241244832477279L).flags(2);
            entityBuilder.property("time", 6).id(6, 4600162137133272336L).flags(2);
            entityBuilder.entityDone();
        }
        {
            ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("SearchHistory");
            entityBuilder.id(2, 1797448879713709598L).lastPropertyId(3, 701412383882775210L);
            entityBuilder.property("id", 6).id(1, 67042656478861062L).flags(3);
            entityBuilder.property("time", 6).id(2, 6179228228326947422L).flags(2);
            entityBuilder.property("keyword", 9).id(3, 701412383882775210L);
            entityBuilder.entityDone();
        }
        // Serializes the whole model into the byte array that the BoxStoreBuilder constructor
        // takes.
        return modelBuilder.build();
    }
}
