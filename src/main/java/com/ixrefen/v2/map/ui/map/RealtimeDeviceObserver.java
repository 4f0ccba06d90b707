/*
 * Streams real-time device lists to the map view for MapPresenter. onSubscribe hands the presenter
 * this subscription's Disposable through its realtimeDisposable field. Each emitted list is shown
 * only while a view is attached. Errors and completion are ignored.
 */
package com.ixrefen.v2.map.ui.map;

import com.ixrefen.v2.map.data.network.model.response.RealtimeDevice;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

class RealtimeDeviceObserver implements Observer<List<RealtimeDevice>>
{
    final MapPresenter presenter;
    
    RealtimeDeviceObserver(final MapPresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public void onSubscribe(final Disposable realtimeDisposable) {
        this.presenter.realtimeDisposable = realtimeDisposable;
    }
    
    @Override
    public void onError(final Throwable t) {
    }
    
    @Override
    public void onNext(final List<RealtimeDevice> list) {
        if (!this.presenter.isViewAttached()) {
            return;
        }
        this.presenter.getView().showDevices(list);
    }
    
    @Override
    public void onComplete() {
    }
}
