/*
 * Starts the saved-location requests for the saved-location screen and routes each reply through a
 * small observer class that calls back into the view. Each network call works on the io scheduler
 * and delivers on the ui scheduler. Each observer registers its subscription with this presenter.
 * Locations without a server id skip the network and get the same view callback that a successful
 * server reply would give.
 */
package com.ixrefen.v2.map.ui.saved_location;

import com.ixrefen.v2.map.data.db.model.SavedLocation;
import com.ixrefen.v2.map.data.network.model.request.AddSavedLocationRequest;
import com.ixrefen.v2.map.data.network.model.request.ChangeSavedLocationRequest;
import com.ixrefen.v2.map.ui.base.BasePresenter;

public class SavedLocationPresenter extends BasePresenter<SavedLocationView> {

    // called once the list view is built: asks the server for the saved places too
    public void onViewReady() {
        loadSavedLocations();
    }


    /**
     * Shows loading first. AddSavedLocationObserver hides it on either outcome and passes the new
     * server id to onLocationSaved.
     */
    public void addSavedLocation(AddSavedLocationRequest addSavedLocationRequest) {
        getMvpView().showLoading();
        getDataManager()
                .addSavedLocation(addSavedLocationRequest)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new AddSavedLocationObserver(this));
    }

    /**
     * Unlike the other calls, this one shows no loading indicator. Results go to
     * SavedLocationsObserver.
     */
    public void loadSavedLocations() {
        getDataManager()
                .getSavedLocations(0, 0)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new SavedLocationsObserver(this));
    }

    public void updateSavedLocation(ChangeSavedLocationRequest changeSavedLocationRequest) {
        // Locations without a server id are only changed locally (uploaded by the map's sync)
        if (changeSavedLocationRequest.id == null) {
            getMvpView().onLocationDeleted();
            return;
        }
        getMvpView().showLoading();
        getDataManager()
                .changeSavedLocation(changeSavedLocationRequest)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new ChangeSavedLocationObserver(this));
    }

    /**
     * position goes unchanged to onItemAction, whether that call happens now or after the server
     * confirms the delete.
     */
    public void deleteSavedLocation(SavedLocation location, int position) {
        // Locations without a server id are handled by the view directly
        if (location.getIdServer() == null) {
            getMvpView().onItemAction(location, position);
        } else {
            getMvpView().showLoading();
            getDataManager()
                    .deleteSavedLocation(location.getIdServer())
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(new UpdateSavedLocationObserver(this, location, position));
        }
    }
}
