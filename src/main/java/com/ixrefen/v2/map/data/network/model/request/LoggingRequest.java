/*
 * Describes one logged API call for Gson to serialize: the action, the endpoint URL, the body as
 * text, and the device's uuid and location. New instances come only from Builder.build(), because
 * the only constructor is private; the public setters can still change each field afterwards.
 * Builder setters return the builder for chaining, and build() copies the current values into a
 * new request.
 */
package com.ixrefen.v2.map.data.network.model.request;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LoggingRequest {
    @SerializedName("action")
    private String action;
    @SerializedName("apiUrl")
    private String apiUrl;
    /**
     * A plain String, so the body must already be turned into text; Gson writes it as a quoted
     * string, not as nested JSON.
     */
    @SerializedName("bodyParams")
    private String bodyParams;
    @SerializedName("deviceUuid")
    private String deviceUuid;
    /**
     * Goes out as a JSON array of numbers; the class sets no length or element order for it.
     */
    @SerializedName("deviceLocation")
    private ArrayList<Double> deviceLocation;

    public String getAction() {
        return action;
    }

    public String getApiUrl() {
        return apiUrl;
    }

    public String getBodyParams() {
        return bodyParams;
    }

    public ArrayList<Double> getDeviceLocation() {
        return deviceLocation;
    }

    public String getDeviceUuid() {
        return deviceUuid;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setApiUrl(String apiUrl) {
        this.apiUrl = apiUrl;
    }

    public void setBodyParams(String bodyParams) {
        this.bodyParams = bodyParams;
    }

    public void setDeviceLocation(ArrayList<Double> deviceLocation) {
        this.deviceLocation = deviceLocation;
    }

    public void setDeviceUuid(String deviceUuid) {
        this.deviceUuid = deviceUuid;
    }

    /**
     * Shares the builder's ArrayList by reference, so a later change to that list shows in every
     * request built from it.
     */
    private LoggingRequest(Builder builder) {
        action = builder.action;
        apiUrl = builder.apiUrl;
        bodyParams = builder.bodyParams;
        deviceUuid = builder.deviceUuid;
        deviceLocation = builder.deviceLocation;
    }

    public static final class Builder {
        private String action;
        private String apiUrl;
        private String bodyParams;
        private String deviceUuid;
        private ArrayList<Double> deviceLocation;

        public Builder setAction(String action) {
            this.action = action;
            return this;
        }

        public Builder setApiUrl(String apiUrl) {
            this.apiUrl = apiUrl;
            return this;
        }

        public Builder setBodyParams(String bodyParams) {
            this.bodyParams = bodyParams;
            return this;
        }

        public Builder setDeviceLocation(ArrayList<Double> deviceLocation) {
            this.deviceLocation = deviceLocation;
            return this;
        }

        public Builder setDeviceUuid(String deviceUuid) {
            this.deviceUuid = deviceUuid;
            return this;
        }

        /**
         * Can be called again to produce another independent request from the same builder values.
         */
        public LoggingRequest build() {
            return new LoggingRequest(this);
        }
    }
}
