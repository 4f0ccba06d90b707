/*
 * Carries the fields for creating a map marker as a JSON request body, with each public field
 * mapped to its key through Gson's @SerializedName. Callers either create an empty instance and
 * assign the public fields directly, or fill the nested Builder and call build(), which copies
 * every builder field into a new request through the private constructor. Every field is a boxed
 * type, so anything never set stays null; with Gson's default settings such fields are left out of
 * the JSON. getThis hands the instance back as a RequestObject for code that works with the parent
 * type.
 */
package com.ixrefen.v2.map.data.network.model.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddMarkerRequest extends RequestObject {
    /**
     * The two location keys are camelCase while every key below them is snake_case, so the JSON
     * names have to be kept exactly as annotated and cannot be derived from the Java field names.
     */
    @SerializedName("locationLat")
    public  Double locationLat;
    @SerializedName("locationLng")
    public  Double locationLng;
    @SerializedName("name")
    public  String name;
    /**
     * The marker type can be given both as a string code and, below, as a numeric id; nothing in
     * this class requires one of them, or checks that the two agree.
     */
    @SerializedName("marker_type_code")
    public  String markerTypeCode;
    @SerializedName("description_address")
    public  String descriptionAddess;
    @SerializedName("marker_type_id")
    public  Integer markerTypeId;
    @SerializedName("description_info_review")
    public  String descriptionInfoReview;
    @SerializedName("description_number")
    public  String descriptionNumber;
    /**
     * Sent as a JSON array of strings; the list is stored by reference, so changes to the caller's
     * list made before serialization show up in the body.
     */
    @SerializedName("for_vehicle_types")
    public  List<String> forVehicleTypes;
    /**
     * The avatar is one string, while imageSlide below is a list; imageSlide is the only field
     * that also has a setter on the request class itself.
     */
    @SerializedName("image_avatar")
    public  String imageAvatar;
    @SerializedName("image_slide")
    public  List<String> imageSlide;
    @SerializedName("moving_speed")
    public  Integer movingSpeed;
    /**
     * Hours are Doubles, so fractional values such as 8.5 are written as given; no check ties
     * openHour to closeHour, or either of them to allOfDay.
     */
    @SerializedName("open_hour")
    public Double openHour;
    @SerializedName("close_hour")
    public  Double closeHour;
    /**
     * The Boolean flags here and below are boxed, so each has three states: true, false, or null
     * when never set, and an unset flag is not the same as one set to false.
     */
    @SerializedName("all_of_day")
    public  Boolean allOfDay;
    @SerializedName("icon_url")
    public  String iconUrl;
    @SerializedName("icon_bg_color")
    public  String iconBgColor;
    @SerializedName("look_type")
    public  String lookType;
    @SerializedName("phone")
    public  String phone;
    @SerializedName("traffic_jam_status")
    public  String trafficJamStatus;
    /**
     * The price fields are Integers; a price left unset stays null, which differs from an explicit
     * 0 and, under Gson's defaults, drops the key from the body.
     */
    @SerializedName("parking_moto_price")
    public  Integer parkingMotoPrice;
    @SerializedName("parking_car_price")
    public  Integer parkingCarPrice;
    /**
     * These three prices follow the same null-versus-zero rule as the two prices above.
     */
    @SerializedName("bot_container_price")
    public  Integer botContainerPrice;
    @SerializedName("bot_bus_price")
    public  Integer botBusPrice;
    @SerializedName("bot_car_price")
    public  Integer botCarPrice;
    /**
     * The start and end points are separate from locationLat and locationLng and go out as four
     * independent keys; nothing here requires all four to be set together.
     */
    @SerializedName("start_point_lat")
    public  Double startPointLat;
    @SerializedName("start_point_lng")
    public  Double startPointLng;
    @SerializedName("end_point_lat")
    public  Double endPointLat;
    @SerializedName("end_point_lng")
    public  Double endPointLng;
    @SerializedName("speed_gun_here")
    public Boolean speedGunHere;
    @SerializedName("in_road_lane")
    public  Boolean inRoadLane;
    /**
     * The key is creater_is_owner even though the field is createIsOwner; Builder methods use the
     * field name, and the JSON uses the key.
     */
    @SerializedName("creater_is_owner")
    public Boolean createIsOwner;
    @SerializedName("road_block_car")
    public Boolean roadBlockCar;
    @SerializedName("road_block_moto")
    public Boolean roadBlockMoto;
    @SerializedName("all_of_week")
    public Boolean allOfWeek;
    /**
     * dayStart and dayEnd are plain Integers with no range or ordering check; the class does not
     * relate them to allOfWeek or eventDayRepeat.
     */
    @SerializedName("day_start")
    public Integer dayStart;
    @SerializedName("day_end")
    public Integer dayEnd;
    @SerializedName("event_day_repeat")
    public Boolean eventDayRepeat;
    @SerializedName("sh_tuyen")
    public String shTuyen;

    /**
     * A plain assignment with no copy or null check; the builder constructor also routes
     * imageSlide through here, with the same effect as a direct assignment.
     */
    public void setImageSlide(List<String> imageSlide) {
        this.imageSlide = imageSlide;
    }

    /**
     * Leaves every field null, so code or Gson can create an empty request and fill the public
     * fields one by one without going through the Builder.
     */
    public AddMarkerRequest() {

    }

    /**
     * Copies each Builder field one for one; a field added to the request and the Builder must
     * also be copied here, or build() leaves it null on the request. Lists are shared by
     * reference, not duplicated.
     */
    private AddMarkerRequest(Builder builder) {
        locationLat = builder.locationLat;
        locationLng = builder.locationLng;
        name = builder.name;
        markerTypeCode = builder.markerTypeCode;
        descriptionAddess = builder.descriptionAddess;
        markerTypeId = builder.markerTypeId;
        descriptionInfoReview = builder.descriptionInfoReview;
        descriptionNumber = builder.descriptionNumber;
        forVehicleTypes = builder.forVehicleTypes;
        imageAvatar = builder.imageAvatar;
        // Goes through the setter rather than a direct assignment; either way, the request and the
        // builder end up holding the same list object.
        setImageSlide(builder.imageSlide);
        movingSpeed = builder.movingSpeed;
        openHour = builder.openHour;
        closeHour = builder.closeHour;
        allOfDay = builder.allOfDay;
        iconUrl = builder.iconUrl;
        iconBgColor = builder.iconBgColor;
        lookType = builder.lookType;
        phone = builder.phone;
        trafficJamStatus = builder.trafficJamStatus;
        parkingMotoPrice = builder.parkingMotoPrice;
        parkingCarPrice = builder.parkingCarPrice;
        botContainerPrice = builder.botContainerPrice;
        botBusPrice = builder.botBusPrice;
        botCarPrice = builder.botCarPrice;
        startPointLat = builder.startPointLat;
        startPointLng = builder.startPointLng;
        endPointLat = builder.endPointLat;
        endPointLng = builder.endPointLng;
        speedGunHere = builder.speedGunHere;
        inRoadLane = builder.inRoadLane;
        createIsOwner = builder.createIsOwner;
        roadBlockCar = builder.roadBlockCar;
        roadBlockMoto = builder.roadBlockMoto;
        allOfWeek = builder.allOfWeek;
        dayStart = builder.dayStart;
        dayEnd = builder.dayEnd;
        eventDayRepeat = builder.eventDayRepeat;
        shTuyen = builder.shTuyen;

    }

    /**
     * Fulfils the parent's getThis by returning this same object, so code holding only a
     * RequestObject reference still reaches this concrete request.
     */
    @Override
    public RequestObject getThis() {
        return this;
    }

    /**
     * A mutable holder for the same fields as the request; every setter stores its argument, null
     * included, and returns this builder so calls can be chained. No setter and no build() call
     * validates any value.
     */
    public static final class Builder {
        private Double locationLat;
        private Double locationLng;
        private String name;
        private String markerTypeCode;
        private String descriptionAddess;
        private Integer markerTypeId;
        private String descriptionInfoReview;
        private String descriptionNumber;
        private List<String> forVehicleTypes;
        private String imageAvatar;
        private List<String> imageSlide;
        private Integer movingSpeed;
        private Double openHour;
        private Double closeHour;
        private Boolean allOfDay;
        private String iconUrl;
        private String iconBgColor;
        private String lookType;
        private String phone;
        private String trafficJamStatus;
        private Integer parkingMotoPrice;
        private Integer parkingCarPrice;
        private Integer botContainerPrice;
        private Integer botBusPrice;
        private Integer botCarPrice;
        private Double startPointLat;
        private Double startPointLng;
        private Double endPointLat;
        private Double endPointLng;
        private Boolean speedGunHere;
        private Boolean inRoadLane;
        private Boolean createIsOwner;
        private Boolean roadBlockCar;
        private Boolean roadBlockMoto;
        private Boolean allOfWeek;
        private Integer dayStart;
        private Integer dayEnd;
        private Boolean eventDayRepeat;
        private String shTuyen;

        /**
         * Every field starts null until a setter is called.
         */
        public Builder() {
        }

        /**
         * Bare-name setters start here; each has a set-prefixed twin further down that writes the
         * same field, so the two styles can be mixed freely.
         */
        public Builder locationLat(Double locationLat) {
            this.locationLat = locationLat;
            return this;
        }

        public Builder locationLng(Double locationLng) {
            this.locationLng = locationLng;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder markerTypeCode(String markerTypeCode) {
            this.markerTypeCode = markerTypeCode;
            return this;
        }

        public Builder descriptionAddess(String descriptionAddess) {
            this.descriptionAddess = descriptionAddess;
            return this;
        }

        public Builder markerTypeId(Integer markerTypeId) {
            this.markerTypeId = markerTypeId;
            return this;
        }

        public Builder descriptionInfoReview(String descriptionInfoReview) {
            this.descriptionInfoReview = descriptionInfoReview;
            return this;
        }

        public Builder descriptionNumber(String descriptionNumber) {
            this.descriptionNumber = descriptionNumber;
            return this;
        }

        /**
         * forVehicleTypes is the one field without a set-prefixed twin, so this bare-name method
         * is the only way to set it on the builder.
         */
        public Builder forVehicleTypes(List<String> forVehicleTypes) {
            this.forVehicleTypes = forVehicleTypes;
            return this;
        }

        public Builder imageAvatar(String imageAvatar) {
            this.imageAvatar = imageAvatar;
            return this;
        }

        public Builder imageSlide(List<String> imageSlide) {
            this.imageSlide = imageSlide;
            return this;
        }

        public Builder movingSpeed(Integer movingSpeed) {
            this.movingSpeed = movingSpeed;
            return this;
        }

        public Builder openHour(Double openHour) {
            this.openHour = openHour;
            return this;
        }

        public Builder closeHour(Double closeHour) {
            this.closeHour = closeHour;
            return this;
        }

        public Builder allOfDay(Boolean allOfDay) {
            this.allOfDay = allOfDay;
            return this;
        }

        public Builder iconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
            return this;
        }

        public Builder iconBgColor(String iconBgColor) {
            this.iconBgColor = iconBgColor;
            return this;
        }

        public Builder lookType(String lookType) {
            this.lookType = lookType;
            return this;
        }

        public Builder phone(String phone) {
            this.phone = phone;
            return this;
        }

        public Builder trafficJamStatus(String trafficJamStatus) {
            this.trafficJamStatus = trafficJamStatus;
            return this;
        }

        public Builder parkingMotoPrice(Integer parkingMotoPrice) {
            this.parkingMotoPrice = parkingMotoPrice;
            return this;
        }

        public Builder parkingCarPrice(Integer parkingCarPrice) {
            this.parkingCarPrice = parkingCarPrice;
            return this;
        }

        public Builder botContainerPrice(Integer botContainerPrice) {
            this.botContainerPrice = botContainerPrice;
            return this;
        }

        public Builder botBusPrice(Integer botBusPrice) {
            this.botBusPrice = botBusPrice;
            return this;
        }

        public Builder botCarPrice(Integer botCarPrice) {
            this.botCarPrice = botCarPrice;
            return this;
        }

        public Builder startPointLat(Double startPointLat) {
            this.startPointLat = startPointLat;
            return this;
        }

        public Builder startPointLng(Double startPointLng) {
            this.startPointLng = startPointLng;
            return this;
        }

        public Builder endPointLat(Double endPointLat) {
            this.endPointLat = endPointLat;
            return this;
        }

        public Builder endPointLng(Double endPointLng) {
            this.endPointLng = endPointLng;
            return this;
        }

        public Builder speedGunHere(Boolean speedGunHere) {
            this.speedGunHere = speedGunHere;
            return this;
        }

        public Builder inRoadLane(Boolean inRoadLane) {
            this.inRoadLane = inRoadLane;
            return this;
        }

        public Builder createIsOwner(Boolean createIsOwner) {
            this.createIsOwner = createIsOwner;
            return this;
        }

        public Builder roadBlockCar(Boolean roadBlockCar) {
            this.roadBlockCar = roadBlockCar;
            return this;
        }

        public Builder roadBlockMoto(Boolean roadBlockMoto) {
            this.roadBlockMoto = roadBlockMoto;
            return this;
        }

        public Builder allOfWeek(Boolean allOfWeek) {
            this.allOfWeek = allOfWeek;
            return this;
        }

        public Builder dayStart(Integer dayStart) {
            this.dayStart = dayStart;
            return this;
        }

        public Builder dayEnd(Integer dayEnd) {
            this.dayEnd = dayEnd;
            return this;
        }

        public Builder eventDayRepeat(Boolean eventDayRepeat) {
            this.eventDayRepeat = eventDayRepeat;
            return this;
        }

        public Builder shTuyen(String shTuyen) {
            this.shTuyen = shTuyen;
            return this;
        }

        /**
         * The set-prefixed setters write the same fields as the bare-name ones, and whichever call
         * comes last wins: name("A") followed by setName("B") leaves name as "B" for the next
         * build().
         */
        public Builder setLocationLat(Double locationLat) {
            this.locationLat = locationLat;
            return this;
        }

        public Builder setLocationLng(Double locationLng) {
            this.locationLng = locationLng;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setMarkerTypeCode(String markerTypeCode) {
            this.markerTypeCode = markerTypeCode;
            return this;
        }

        public Builder setDescriptionAddess(String descriptionAddess) {
            this.descriptionAddess = descriptionAddess;
            return this;
        }

        public Builder setMarkerTypeId(Integer markerTypeId) {
            this.markerTypeId = markerTypeId;
            return this;
        }

        public Builder setDescriptionInfoReview(String descriptionInfoReview) {
            this.descriptionInfoReview = descriptionInfoReview;
            return this;
        }

        public Builder setDescriptionNumber(String descriptionNumber) {
            this.descriptionNumber = descriptionNumber;
            return this;
        }

        public Builder setImageAvatar(String imageAvatar) {
            this.imageAvatar = imageAvatar;
            return this;
        }

        public Builder setImageSlide(List<String> imageSlide) {
            this.imageSlide = imageSlide;
            return this;
        }

        public Builder setMovingSpeed(Integer movingSpeed) {
            this.movingSpeed = movingSpeed;
            return this;
        }

        public Builder setOpenHour(Double openHour) {
            this.openHour = openHour;
            return this;
        }

        public Builder setCloseHour(Double closeHour) {
            this.closeHour = closeHour;
            return this;
        }

        public Builder setAllOfDay(Boolean allOfDay) {
            this.allOfDay = allOfDay;
            return this;
        }

        public Builder setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
            return this;
        }

        public Builder setIconBgColor(String iconBgColor) {
            this.iconBgColor = iconBgColor;
            return this;
        }

        public Builder setLookType(String lookType) {
            this.lookType = lookType;
            return this;
        }

        public Builder setPhone(String phone) {
            this.phone = phone;
            return this;
        }

        public Builder setTrafficJamStatus(String trafficJamStatus) {
            this.trafficJamStatus = trafficJamStatus;
            return this;
        }

        public Builder setParkingMotoPrice(Integer parkingMotoPrice) {
            this.parkingMotoPrice = parkingMotoPrice;
            return this;
        }

        public Builder setParkingCarPrice(Integer parkingCarPrice) {
            this.parkingCarPrice = parkingCarPrice;
            return this;
        }

        public Builder setBotContainerPrice(Integer botContainerPrice) {
            this.botContainerPrice = botContainerPrice;
            return this;
        }

        public Builder setBotBusPrice(Integer botBusPrice) {
            this.botBusPrice = botBusPrice;
            return this;
        }

        public Builder setBotCarPrice(Integer botCarPrice) {
            this.botCarPrice = botCarPrice;
            return this;
        }

        public Builder setStartPointLat(Double startPointLat) {
            this.startPointLat = startPointLat;
            return this;
        }

        public Builder setStartPointLng(Double startPointLng) {
            this.startPointLng = startPointLng;
            return this;
        }

        public Builder setEndPointLat(Double endPointLat) {
            this.endPointLat = endPointLat;
            return this;
        }

        public Builder setEndPointLng(Double endPointLng) {
            this.endPointLng = endPointLng;
            return this;
        }

        public Builder setSpeedGunHere(Boolean speedGunHere) {
            this.speedGunHere = speedGunHere;
            return this;
        }

        public Builder setInRoadLane(Boolean inRoadLane) {
            this.inRoadLane = inRoadLane;
            return this;
        }

        public Builder setCreateIsOwner(Boolean createIsOwner) {
            this.createIsOwner = createIsOwner;
            return this;
        }

        public Builder setRoadBlockCar(Boolean roadBlockCar) {
            this.roadBlockCar = roadBlockCar;
            return this;
        }

        public Builder setRoadBlockMoto(Boolean roadBlockMoto) {
            this.roadBlockMoto = roadBlockMoto;
            return this;
        }

        public Builder setAllOfWeek(Boolean allOfWeek) {
            this.allOfWeek = allOfWeek;
            return this;
        }

        public Builder setDayStart(Integer dayStart) {
            this.dayStart = dayStart;
            return this;
        }

        public Builder setDayEnd(Integer dayEnd) {
            this.dayEnd = dayEnd;
            return this;
        }

        public Builder setEventDayRepeat(Boolean eventDayRepeat) {
            this.eventDayRepeat = eventDayRepeat;
            return this;
        }

        public Builder setShTuyen(String shTuyen) {
            this.shTuyen = shTuyen;
            return this;
        }

        /**
         * Each call makes a new request from the builder's current values, so the builder can be
         * changed and built again; earlier results keep their values, except for lists shared by
         * reference.
         */
        public AddMarkerRequest build() {
            return new AddMarkerRequest(this);
        }
    }
}
