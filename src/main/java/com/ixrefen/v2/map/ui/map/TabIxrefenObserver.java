/*
 * Delivers the list of tabs to the map view for MapPresenter. Each list passes through
 * GeocodeSorter.sortByRank before showTabs, and only while a view is attached. On error with a
 * view attached, location is enabled on the view and the error goes to the presenter's
 * handleError. Detached views receive nothing.
 */
package com.ixrefen.v2.map.ui.map;

import com.ixrefen.v2.map.data.network.model.TabIxrefen;
import com.ixrefen.v2.map.utils.GeocodeSorter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

class TabIxrefenObserver implements Observer<List<TabIxrefen>>
{
    final MapPresenter presenter;
    
    TabIxrefenObserver(final MapPresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public void onSubscribe(final Disposable disposable) {
    }
    
    @Override
    public void onError(final Throwable t) {
        if (!this.presenter.isViewAttached()) {
            return;
        }
        this.presenter.getView().enableLocation();
        this.presenter.handleError(t);
    }
    
    @Override
    public void onNext(final List<TabIxrefen> list) {
        if (!this.presenter.isViewAttached()) {
            return;
        }
        GeocodeSorter.sortByRank(list);
        this.presenter.getView().showTabs(list);
    }
    
    @Override
    public void onComplete() {
    }
}
