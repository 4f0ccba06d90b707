/*
 * Linearly interpolates latitude and longitude for property animations: at fraction 0.25 from
 * latitude 10 to 20, the result is 12.5.
 */
package com.ixrefen.v2.map.utils.evaluator;

import android.animation.TypeEvaluator;

import com.mapbox.mapboxsdk.geometry.LatLng;

public class LatLngEvaluator implements TypeEvaluator<LatLng> {

    /**
     * One instance is returned by every evaluate call, so a kept result changes on the next call.
     */
    private LatLng latLng = new LatLng() ;
    @Override
    public LatLng evaluate(float fraction, LatLng startValue, LatLng endValue) {
        latLng.setLatitude(startValue.getLatitude() + (endValue.getLatitude() - startValue.getLatitude()) * fraction);
        latLng.setLongitude(startValue.getLongitude() + (endValue.getLongitude() - startValue.getLongitude()) * fraction);
        return latLng;
    }
}
