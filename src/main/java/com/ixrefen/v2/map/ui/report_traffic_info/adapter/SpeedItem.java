/*
 * Holds one speed label as display text plus a mutable selected flag, which MaxSpeedAdapter binds
 * to its row and SpeedItemClickListener rewrites.
 */
package com.ixrefen.v2.map.ui.report_traffic_info.adapter;

public class SpeedItem {
    private String speed;
    private boolean selected;

    /**
     * The one-argument form leaves selected at false.
     */
    public SpeedItem(String speed) {
        this.speed = speed;
    }

    public String getSpeed() {
        return speed;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public SpeedItem(String speed, boolean selected) {
        this.speed = speed;
        this.selected = selected;
    }
}
