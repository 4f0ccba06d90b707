/*
 * Carries a nearby-group search (a point, a distance and paging) as a Gson body whose keys match
 * the field names. It is built only through the nested Builder. The private constructor copies
 * each Builder value through the public setters, and those setters and the getters let callers
 * read and change the request after build(). Any value never given to the Builder stays 0.
 */
package com.ixrefen.v2.map.data.network.model.request;

import com.google.gson.annotations.SerializedName;

public class SearchGroupNearByRequest {

    public int getDistance() {
        return this.distance;
    }

    public int getLimit() {
        return this.limit;
    }

    public double getLocationLat() {
        return this.locationLat;
    }

    public double getLocationLng() {
        return this.locationLng;
    }

    public int getPage() {
        return this.page;
    }

    @SerializedName("distance")
    private int distance;
    @SerializedName("limit")
    private int limit;
    @SerializedName("locationLat")
    private double locationLat;
    @SerializedName("locationLng")
    private double locationLng;
    @SerializedName("page")
    private int page;

    /**
     * Setters accept any value, including zero or negative, with no range check.
     */
    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setLocationLat(double locationLat) {
        this.locationLat = locationLat;
    }

    public void setLocationLng(double locationLng) {
        this.locationLng = locationLng;
    }

    public void setPage(int page) {
        this.page = page;
    }

    /**
     * Uses the same setters that callers use after build(), so a value set through the Builder and
     * one set later are stored the same way.
     */
    private SearchGroupNearByRequest(Builder builder) {
        this.setDistance(builder.distance);
        this.setLimit(builder.limit);
        this.setLocationLat(builder.locationLat);
        this.setLocationLng(builder.locationLng);
        this.setPage(builder.page);
    }
    /**
     * Each method stores one value and returns the same Builder, so calls chain in any order.
     * build() can be called more than once, and each call makes a separate request.
     */
    public static final class Builder {
        private int distance;
        private int limit;
        private double locationLat;
        private double locationLng;
        private int page;

        public Builder() {
        }


        public Builder distance(int val) {
            distance = val;
            return this;
        }

        public Builder limit(int val) {
            limit = val;
            return this;
        }

        public Builder locationLat(double val) {
            locationLat = val;
            return this;
        }

        public Builder locationLng(double val) {
            locationLng = val;
            return this;
        }

        public Builder page(int val) {
            page = val;
            return this;
        }

        public SearchGroupNearByRequest build() {
            return new SearchGroupNearByRequest(this);
        }
    }
}
