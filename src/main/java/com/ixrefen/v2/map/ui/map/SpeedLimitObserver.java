/*
 * Turns a speed-limit lookup for one Location into a LocationEvent on the default EventBus. The
 * subscription's Disposable is stored in the presenter's speedLimitDisposable field. Each emitted
 * SpeedLimit is posted with its speed and the Location given to the constructor, so subscribers
 * get the limit paired with that location. Errors and completion are ignored.
 */
package com.ixrefen.v2.map.ui.map;

import android.location.Location;

import com.ixrefen.v2.map.data.network.model.SpeedLimit;
import com.ixrefen.v2.map.event.LocationEvent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

class SpeedLimitObserver implements Observer<SpeedLimit>
{
    final MapPresenter presenter;
    final Location location;
    
    SpeedLimitObserver(final MapPresenter presenter, final Location location) {
        this.presenter = presenter;
        this.location = location;
    }
    
    @Override
    public void onSubscribe(final Disposable speedLimitDisposable) {
        this.presenter.speedLimitDisposable = speedLimitDisposable;
    }
    
    @Override
    public void onError(final Throwable t) {
    }
    
    @Override
    public void onNext(final SpeedLimit speedLimit) {
        EventBus.getDefault().post(new LocationEvent(speedLimit.speed, this.location));
    }
    
    @Override
    public void onComplete() {
    }
}
