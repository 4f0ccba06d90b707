/*
 * Maps a vehicle-type name to one of four constants, ignoring case.
 */
package com.ixrefen.v2.map.data.network.model.request;

public enum VehicleType {
    Car("car"), Bike("bike"), Taxi("taxi"), Truck("truck");

    private String type;

    VehicleType(String type) {
        this.type = type;
    }

    public static VehicleType getVehicleType(String typeName) {
        for (VehicleType type : VehicleType.values()) {
            if (type.type.equalsIgnoreCase(typeName)) return type;
        }
        // An unmatched or null name falls back to Car, so "TRUCK" gives Truck but "boat" gives
        // Car.
        return Car;
    }

    public String getType() {
        return type;
    }
}
