/*
 * Groups the JSON request bodies for marker and device queries as static nested classes, each
 * mapped to wire keys through Gson's SerializedName. The box requests (MarkerWithinBoxRequest,
 * DevicesRequest, SOSRequest) turn two map corners into a two-entry "box_point" list, NW corner
 * first and SE corner second. MarkerWithinBoxRequest and MarkerNearRequest extend RequestObject,
 * so callers can turn them into a JsonObject through toJsonObject; the other classes have no such
 * method.
 */
package com.ixrefen.v2.map.data.network.model.request;

import com.google.gson.annotations.SerializedName;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;

public class MarkerRequest {

    /**
     * Query for markers inside a map rectangle, paged by limit and page. The constructor never
     * sets hour, lookLike or lookType, so the default Gson in RequestObject.toJsonObject leaves
     * them out of the JSON until a caller assigns them.
     */
    public static class MarkerWithinBoxRequest extends RequestObject {

        @SerializedName("type_code")
        public List<String> typeCode;

        @SerializedName("limit")
        public int limit;

        @SerializedName("zoom")
        public int zoom;

        @SerializedName("page")
        public int page;

        /**
         * Starts as true, but the constructor always replaces it with its own argument.
         */
        @SerializedName("had_sort")
        public boolean had_sort = true;

        @SerializedName("hour")
        public Integer hour;

        @SerializedName("box_point")
        public List<BoxPoint> boxPoint;

        @SerializedName("looklike")
        public String lookLike = null;

        @SerializedName("look_type")
        public String lookType = null;

        public MarkerWithinBoxRequest(int limit, int page, int zoom,
                                      List<String> typeCode,
                                      LatLng boxPointNW, LatLng boxPointSE, boolean had_sort) {
            this.limit = limit;
            this.page = page;
            this.zoom = zoom;
            this.typeCode = typeCode;
            this.had_sort = had_sort;


            // The list always holds exactly two entries in corner order. For example, NW (21.1,
            // 105.7) and SE (20.9, 105.9) serialize as
            // [{"lat":21.1,"lng":105.7},{"lat":20.9,"lng":105.9}].
            boxPoint = new ArrayList<>();
            boxPoint.add(new BoxPoint(boxPointNW));
            boxPoint.add(new BoxPoint(boxPointSE));
        }

        @Override
        public RequestObject getThis() {
            return this;
        }

        /**
         * One corner of the box as a lat/lng pair. The LatLng constructor copies the two
         * coordinates, so later changes to that LatLng don't reach the request; the LatLng must
         * not be null.
         */
        public static class BoxPoint {
            @SerializedName("lat")
            public double lat;

            @SerializedName("lng")
            public double lng;

            public BoxPoint(double lat, double lng) {
                this.lat = lat;
                this.lng = lng;
            }

            public BoxPoint(LatLng latLng) {
                this.lat = latLng.getLatitude();
                this.lng = latLng.getLongitude();
            }

            @Override
            public String toString() {
                return "BoxPoint{" +
                        "lat=" + lat +
                        ", lng=" + lng +
                        '}';
            }
        }
    }

    /**
     * Query for markers around one point. Every field comes from the constructor, and typeCode
     * keeps the caller's list as passed, without a copy.
     */
    public static class MarkerNearRequest extends RequestObject {

        @SerializedName("lat")
        public double lat;

        @SerializedName("lng")
        public double lng;

        @SerializedName("distance")
        public int distance;

        @SerializedName("bearing")
        public int bearing;

        @SerializedName("angle")
        public int angle;

        @SerializedName("type_code")
        public List<String> typeCode;

        @SerializedName("limit")
        public int limit;

        @SerializedName("zoom")
        public int zoom;

        @SerializedName("page")
        public int page;


        public MarkerNearRequest(double lat, double lng, int distance, int bearing, int angle, int limit, int page, int zoom, List<String> typeCode) {
            this.lat = lat;
            this.lng = lng;
            this.distance = distance;
            this.bearing = bearing;
            this.angle = angle;
            this.limit = limit;
            this.page = page;
            this.zoom = zoom;
            this.typeCode = typeCode;
        }

        @Override
        public RequestObject getThis() {
            return this;
        }
    }


    /**
     * Pairs a marker id with a list of image strings under "image_slide". It isn't a
     * RequestObject, so it has no toJsonObject.
     */
    public static class UpdateRequest {
        @SerializedName("image_slide")
        public List<String> images;

        @SerializedName("id")
        public String markerId;

        public UpdateRequest(String markerId, List<String> images) {
            this.images = images;
            this.markerId = markerId;
        }

    }

    /**
     * Has no constructor, so callers fill the three public fields directly after creating it.
     */
    public static class CommentRequest {
        @SerializedName("marker_id")
        public String markerId;

        @SerializedName("image_url")
        public String imageUrl;

        @SerializedName("comment")
        public String comment;

    }

    /**
     * Rating for one marker; ratingPoint is stored as given, with no range check here.
     */
    public static class RateMarkerRequest {

        @SerializedName("marker_id")
        public String markerId;

        @SerializedName("rating_point")
        public int ratingPoint;

        public RateMarkerRequest(String markerId, int ratingPoint) {
            this.markerId = markerId;
            this.ratingPoint = ratingPoint;
        }
    }

    /**
     * Marker query along a path, with the path flattened into one string instead of a coordinate
     * list.
     */
    public static class MarkerInRoadRequest {
        @SerializedName("linePoint")
        public String linePoint;

        @SerializedName("limit")
        public int limit;

        @SerializedName("page")
        public int page;

        @SerializedName("type_code")
        public List<String> typeCode;

        public MarkerInRoadRequest(List<LatLng> geo, int limit, int page, List<String> typeCode) {
            this.limit = limit;
            this.page = page;
            this.typeCode = typeCode;
            // "lng lat" pairs joined by commas
            this.linePoint = "";
            // An empty geo list leaves linePoint as "", and geo must not be null. For example,
            // points (lat 10.5, lng 106.7) and (lat 10.6, lng 106.8) give "106.7 10.5,106.8 10.6";
            // the check on i puts commas only between pairs.
            for (int i = 0; i < geo.size(); i++) {
                this.linePoint += geo.get(i).getLongitude() + " " + geo.get(i).getLatitude();
                if (i < geo.size() - 1) {
                    this.linePoint += ",";
                }
            }
        }

        @Override
        public String toString() {
            return "MarkerInRoadRequest{" +
                    "linePoint='" + linePoint + '\'' +
                    ", limit=" + limit +
                    ", page=" + page +
                    ", typeCode=" + typeCode +
                    '}';
        }
    }

    /**
     * Device query inside a map rectangle. hasSos is not a constructor parameter, so it is sent as
     * true unless a caller changes the field.
     */
    public static class DevicesRequest {

        @SerializedName("had_sos")
        public boolean hasSos = true;

        @SerializedName("limit")
        public int limit;

        @SerializedName("zoom")
        public int zoom;

        @SerializedName("page")
        public int page;

        @SerializedName("box_point")
        public List<BoxPointBean> boxPoint;

        // the asking device, left out of the answer
        @SerializedName("uuid")
        public String uuid;

        public DevicesRequest(int limit, int page, int zoom, LatLng boxPointNW, LatLng boxPointSE, String uuid) {
            this.limit = limit;
            this.page = page;
            this.zoom = zoom;

            // Builds the same two-corner list, NW then SE, as MarkerWithinBoxRequest, but with
            // this class's own BoxPointBean, which uses the same "lat"/"lng" keys.
            List<BoxPointBean> boxPoint = new ArrayList<>();
            boxPoint.add(new BoxPointBean(boxPointNW.getLatitude(), boxPointNW.getLongitude()));
            boxPoint.add(new BoxPointBean(boxPointSE.getLatitude(), boxPointSE.getLongitude()));
            this.boxPoint = boxPoint;

            this.uuid = uuid;
        }

        public static class BoxPointBean {

            @SerializedName("lat")
            public double lat;

            @SerializedName("lng")
            public double lng;

            public BoxPointBean(double lat, double lng) {
                this.lat = lat;
                this.lng = lng;
            }

        }
    }

    /**
     * Same box and paging as DevicesRequest, without zoom, uuid or the had_sos flag.
     */
    public static class SOSRequest {

        @SerializedName("limit")
        public int limit;

        @SerializedName("page")
        public int page;

        @SerializedName("box_point")
        public List<BoxPointBean> boxPoint;

        public SOSRequest(int limit, int page, LatLng boxPointNW, LatLng boxPointSE) {
            this.limit = limit;
            this.page = page;

            List<BoxPointBean> boxPoint = new ArrayList<>();
            boxPoint.add(new BoxPointBean(boxPointNW.getLatitude(), boxPointNW.getLongitude()));
            boxPoint.add(new BoxPointBean(boxPointSE.getLatitude(), boxPointSE.getLongitude()));
            this.boxPoint = boxPoint;

        }

        /**
         * Same shape and keys as DevicesRequest.BoxPointBean, but declared inside this class.
         */
        public static class BoxPointBean {

            @SerializedName("lat")
            public double lat;

            @SerializedName("lng")
            public double lng;

            public BoxPointBean(double lat, double lng) {
                this.lat = lat;
                this.lng = lng;
            }

        }
    }
}
