/*
 * Carries a chat message as a Gson body, created only through the nested Builder because the
 * constructor is private. A message names a recipient through sendTo or sendToGroup and can carry
 * text, a coordinate list and an image string. The Builder doesn't check which of these are set.
 */
package com.ixrefen.v2.map.data.network.model.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SendMessageRequest {
    /**
     * The recipient ids are Long objects, so either one can stay null.
     */
    @SerializedName("send_to")
    private Long sendTo;
    @SerializedName("send_to_group")
    private Long sendToGroup;
    @SerializedName("content")
    private String content;
    @SerializedName("lat_lng")
    private List<Double> latLng;
    @SerializedName("image")
    private String image;

    private SendMessageRequest(Builder builder) {
        sendTo = builder.sendTo;
        sendToGroup = builder.sendToGroup;
        content = builder.content;
        latLng = builder.latLng;
        image = builder.image;
    }

    /**
     * Setters store values as given, including the latLng list without a copy, and return the
     * Builder for chaining.
     */
    public static final class Builder {
        private Long sendTo;
        private Long sendToGroup;
        private String content;
        private List<Double> latLng;
        private String image;

        public Builder() {
        }

        public Builder sendTo(Long val) {
            sendTo = val;
            return this;
        }

        public Builder sendToGroup(Long val) {
            sendToGroup = val;
            return this;
        }

        public Builder content(String val) {
            content = val;
            return this;
        }

        public Builder latLng(List<Double> val) {
            latLng = val;
            return this;
        }

        public Builder image(String val) {
            image = val;
            return this;
        }

        public SendMessageRequest build() {
            return new SendMessageRequest(this);
        }
    }
}
