/*
 * Runs the edit and delete calls for a saved location. Each call shows loading, runs on the io
 * scheduler from getAppUtils, and delivers its result on the ui scheduler to its observer. The
 * observer then hides loading and notifies the view.
 */
package com.ixrefen.v2.map.ui.map.saved_loaction_info;

import com.ixrefen.v2.map.data.network.model.request.ChangeSavedLocationRequest;
import com.ixrefen.v2.map.ui.base.BasePresenter;

public class SavedLocationInfoPresenter extends BasePresenter<SavedLocationInfoView> {


    public void saveLocation(ChangeSavedLocationRequest request) {
        getView().showLoading();
        getAppComponent().changeSavedLocation(request)
                .subscribeOn(getAppUtils().io())
                .observeOn(getAppUtils().ui())
                .subscribe(new ChangeLocationObserver(this, request));
    }

    /**
     * idServer must be non-null, because longValue on a null Long throws a NullPointerException.
     */
    public void deleteLocation(Long idServer) {
        getView().showLoading();
        getAppComponent().deleteSavedLocation(idServer.longValue())
                .subscribeOn(getAppUtils().io())
                .observeOn(getAppUtils().ui())
                .subscribe(new DeleteLocationObserver(this));
    }
}
