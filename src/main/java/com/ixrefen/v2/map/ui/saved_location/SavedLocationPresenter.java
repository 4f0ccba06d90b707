package com.ixrefen.v2.map.ui.saved_location;

import com.ixrefen.v2.map.data.db.model.SavedLocation;
import com.ixrefen.v2.map.data.network.model.request.AddSavedLocationRequest;
import com.ixrefen.v2.map.data.network.model.request.ChangeSavedLocationRequest;
import com.ixrefen.v2.map.ui.base.BasePresenter;

public class SavedLocationPresenter extends BasePresenter<SavedLocationView> {


    public void addSavedLocation(AddSavedLocationRequest addSavedLocationRequest) {
        getMvpView().showLoading();
        getDataManager()
                .addSavedLocation(addSavedLocationRequest)
                .b(getSchedulerProvider().io())
                .a(getSchedulerProvider().ui())
                .a(new AddSavedLocationObserver(this));
    }

    public void loadSavedLocations() {
        getDataManager()
                .fetchSavedLocations(0, 0)
                .b(getSchedulerProvider().io())
                .a(getSchedulerProvider().ui())
                .a(new SavedLocationsObserver(this));
    }

    public void changeSavedLocation(ChangeSavedLocationRequest changeSavedLocationRequest) {
        getMvpView().showLoading();
        getDataManager()
                .changeSavedLocation(changeSavedLocationRequest)
                .b(getSchedulerProvider().io())
                .a(getSchedulerProvider().ui())
                .a(new ChangeSavedLocationObserver(this));
    }

    public void deleteSavedLocation(SavedLocation location, int position) {
        // Locations without a server id are handled by the view directly
        if (location.getServerId() == null) {
            getMvpView().onSavedLocationDeleted(location, position);
        } else {
            getMvpView().showLoading();
            getDataManager()
                    .deleteSavedLocation(location.getServerId())
                    .b(getSchedulerProvider().io())
                    .a(getSchedulerProvider().ui())
                    .a(new UpdateSavedLocationObserver(this, location, position));
        }
    }
}
