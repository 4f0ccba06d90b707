/*
 * Observer for the list request that SavedLocationPresenter.loadSavedLocations makes. On subscribe
 * it adds its disposable to the presenter's composite disposable, so the request is tracked with
 * the presenter's other subscriptions.
 */
package com.ixrefen.v2.map.ui.saved_location;

import com.ixrefen.v2.map.data.network.model.response.SavedLocationServer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Unlike the other observers in this package, it is a multi-value Observer, matching the stream
 * that getSavedLocations returns.
 */
class SavedLocationsObserver implements Observer<List<SavedLocationServer>> {
    final SavedLocationPresenter presenter;

    SavedLocationsObserver(SavedLocationPresenter savedLocationPresenter) {
        this.presenter = savedLocationPresenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.getCompositeDisposable().add(d);
    }

    @Override
    public void onNext(List<SavedLocationServer> responses) {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {

    }
}
