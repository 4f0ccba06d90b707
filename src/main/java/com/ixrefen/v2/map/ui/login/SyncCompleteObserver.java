/*
 * Ends the saved-location sync. It ignores items and errors, and on completion marks the fragment
 * as synced and closes it.
 */
package com.ixrefen.v2.map.ui.login;

import com.ixrefen.v2.map.data.network.model.response.SavedLocationServer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class SyncCompleteObserver implements Observer<SavedLocationServer> {

    final LoginFragment fragment;

    SyncCompleteObserver(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(SavedLocationServer savedLocationServer) {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {
        // just for the case fragment visible
        fragment.syncComplete = true;
        // If the fragment is not visible now, its onResume sees syncComplete and closes it later.
        if (fragment.getContext() != null && fragment.isVisible()) fragment.onBackPressed2();
    }
}
