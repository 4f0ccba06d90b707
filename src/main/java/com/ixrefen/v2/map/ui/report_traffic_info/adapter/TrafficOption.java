/*
 * Describes one selectable report option with a display name, a code, an order number, an hours
 * value and a selected flag. An option comes either from the public constructor, which sets name,
 * code and selected, or from the Builder, which only exposes name, order and hours, so an option
 * made by the Builder keeps a null code and a false selected flag.
 */
package com.ixrefen.v2.map.ui.report_traffic_info.adapter;

public class TrafficOption {
    private String name;
    private String code;
    private int order;
    private double hours;
    private boolean enabled;
    private boolean checked;
    private boolean selected;

    public int getOrder() {
        return order;
    }

    public double getHours() {
        return hours;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public boolean isSelected() {
        return selected;
    }

    public TrafficOption(String name, String code, boolean isSelected) {
        this.name = name;
        this.code = code;
        this.selected = isSelected;
    }

    /**
     * The enabled and checked values are copied, but the Builder offers no setter for either, so
     * both stay false; selected is not copied and also stays false.
     */
    private TrafficOption(Builder builder) {
        name = builder.name;
        code = builder.code;
        order = builder.order;
        hours = builder.hours;
        enabled = builder.enabled;
        checked = builder.checked;
    }


    public static final class Builder {
        private String name;
        private String code;
        private int order;
        private double hours;
        private boolean enabled;
        private boolean checked;

        public Builder() {
        }

        public Builder setName(String val) {
            name = val;
            return this;
        }

        public Builder setOrder(int val) {
            order = val;
            return this;
        }

        public Builder setHours(double val) {
            hours = val;
            return this;
        }

        public TrafficOption build() {
            return new TrafficOption(this);
        }
    }
}
