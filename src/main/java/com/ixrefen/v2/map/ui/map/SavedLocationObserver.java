/*
 * Completes an add-saved-location request for MapPresenter. On success, the server id from the
 * response is written into the local SavedLocation, the location is shown on the map with the
 * original refreshing flag, and loading ends. On error, only the loading state ends.
 */
package com.ixrefen.v2.map.ui.map;

import com.ixrefen.v2.map.data.db.model.SavedLocation;
import com.ixrefen.v2.map.data.network.model.response.AddSavedLocationResponse;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

class SavedLocationObserver implements SingleObserver<AddSavedLocationResponse> {

    final MapPresenter presenter;
    final boolean refreshing;
    final SavedLocation location;

    SavedLocationObserver(MapPresenter presenter, boolean refreshing, SavedLocation location) {
        this.presenter = presenter;
        this.refreshing = refreshing;
        this.location = location;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Hands the subscription to the object returned by hideLoading() as soon as the call
        // starts.
        presenter.hideLoading().add(d);
    }

    @Override
    public void onSuccess(AddSavedLocationResponse addSavedLocationResponse) {
        if (!presenter.isViewAttached() && refreshing) return;
        // The id is set before showing, so the view receives the location with its server id
        // already filled in.
        location.setIdServer(addSavedLocationResponse.idServer);
        presenter.getView().showSavedLocation(location, refreshing);
        presenter.getView().hideLoading2();
    }

    @Override
    public void onError(Throwable e) {
        if (!presenter.isViewAttached() && refreshing) return;
        presenter.getView().hideLoading2();
    }
}
