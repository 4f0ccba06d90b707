/*
 * Observable source that, for each subscriber, registers a camera idle listener on the owner's
 * map, stores the settled camera position in currentLocation and emits it.
 */
package com.ixrefen.v2.map.ui.base;

import com.mapbox.mapboxsdk.geometry.LatLng;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

class CameraIdleSource implements ObservableOnSubscribe<LatLng> {
    final BaseMapFragment owner;

    CameraIdleSource(BaseMapFragment owner) {
        this.owner = owner;
    }

    @Override
    public void subscribe(ObservableEmitter<LatLng> emitter) throws Exception {
        owner.mapboxMap.addOnCameraIdleListener(() -> {
            owner.currentLocation = owner.getCameraLatLng();
            LatLng location = owner.currentLocation;
            if (location != null) {
                emitter.onNext(location);
            } else {
                // A null position ends the stream with an error, so later idle events are no
                // longer delivered.
                emitter.onError(new NullPointerException());
            }
        });
    }
}
