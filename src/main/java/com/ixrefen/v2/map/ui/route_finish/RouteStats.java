/*
 * Accumulates figures for one route: elapsed time since the last reset, a running average and peak
 * of reported speeds, a step total, and start and end points. Call reset when the route starts,
 * since it alone sets the start time.
 */
package com.ixrefen.v2.map.ui.route_finish;

import com.mapbox.mapboxsdk.geometry.LatLng;

public class RouteStats {

    private long startTimeMillis;
    /**
     * Kept as a float so the running-mean division in addSpeed stays in floating point.
     */
    private float sampleCount;
    private float averageSpeed;
    private int stepCount;
    private float maxSpeed;
    private LatLng startLocation;
    private LatLng destination;

    public float getAverageSpeed() {
        return averageSpeed;
    }

    public LatLng getDestination() {
        return destination;
    }

    public LatLng getStartLocation() {
        return startLocation;
    }

    public float getMaxSpeed() {
        return maxSpeed;
    }

    public int getStepCount() {
        return stepCount;
    }

    public int getElapsedTime() {
        // The millisecond difference is narrowed to int, so it wraps after about 24.8 days.
        return (int) (System.currentTimeMillis() - startTimeMillis);
    }

    public void reset() {
        startTimeMillis = System.currentTimeMillis();
        sampleCount = 0;
        averageSpeed = 0;
        stepCount = 0;
        maxSpeed = 0;
        startLocation = null;
        destination = null;
    }

    public void setDestination(LatLng destination) {
        this.destination = destination;
    }

    public void setStartLocation(LatLng startLocation) {
        this.startLocation = startLocation;
    }

    /**
     * Example from reset: speed 10 gives average (0*0+10)/1 = 10, then speed 20 gives (10*1+20)/2
     * = 15 and max 20; since max starts at 0, negative speeds never become the peak.
     */
    public void addSpeed(float speed) {
        if (speed > maxSpeed) {
            maxSpeed = speed;
        }
        // running mean over all samples so far
        averageSpeed = (averageSpeed * sampleCount + speed) / (sampleCount + 1);
        sampleCount++;
    }

    public void addSteps(int steps) {
        stepCount += steps;
    }

}
