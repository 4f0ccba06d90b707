/*
 * Finishes a server-side delete of a saved location started by
 * SavedLocationPresenter.deleteSavedLocation. It keeps the location and its list position from the
 * moment of the request. Once the server confirms, the view gets the same onItemAction call that
 * the presenter makes directly for locations without a server id. A failure only hides loading.
 */
package com.ixrefen.v2.map.ui.saved_location;

import com.ixrefen.v2.map.data.db.model.SavedLocation;
import com.ixrefen.v2.map.data.network.model.response.BaseResponse;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

class UpdateSavedLocationObserver implements SingleObserver<BaseResponse> {
    final SavedLocation location;
    final int position;
    final SavedLocationPresenter presenter;

    UpdateSavedLocationObserver(SavedLocationPresenter savedLocationPresenter, SavedLocation savedLocation, int positionClick) {
        presenter = savedLocationPresenter;
        location = savedLocation;
        position = positionClick;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.getCompositeDisposable().add(d);
    }

    @Override
    public void onSuccess(BaseResponse response) {
        if (!presenter.isViewAttached()) {
            return;
        }
        // The spinner is hidden before the view acts on the item.
        presenter.getMvpView().hideLoading();
        presenter.getMvpView().onItemAction(location, position);
    }

    @Override
    public void onError(Throwable e) {
        if (!presenter.isViewAttached()) {
            return;
        }
        presenter.getMvpView().hideLoading();
    }
}
