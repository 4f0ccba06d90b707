/*
 * Used by LoginFragment.showSavedLocations to flatten the fetched list into a stream of single
 * locations, so each reaches SavedLocationConsumer separately.
 */
package com.ixrefen.v2.map.ui.login;

import com.ixrefen.v2.map.data.network.model.response.SavedLocationServer;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class SavedLocationsFlatMapper
        implements Function<List<SavedLocationServer>, ObservableSource<SavedLocationServer>> {

    final LoginFragment fragment;

    SavedLocationsFlatMapper(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public ObservableSource<SavedLocationServer>
    apply(List<SavedLocationServer> response) throws Exception {
        // An empty list yields a stream that completes with no items, which still triggers
        // SyncCompleteObserver.
        return Observable.fromIterable(response);
    }
}
