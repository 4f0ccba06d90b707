package com.ixrefen.v2.map.ui.search;

import android.annotation.SuppressLint;
import android.location.Location;

import com.blankj.utilcode.util.LogUtils;
import com.ixrefen.v2.map.data.db.model.Searchable;
import com.ixrefen.v2.map.data.network.model.response.AutoCompleteResponse;
import com.ixrefen.v2.map.data.network.model.response.LocationDetails;
import com.ixrefen.v2.map.data.network.model.response.LocationDetailsResponse;
import com.ixrefen.v2.map.data.network.model.response.Prediction;
import com.ixrefen.v2.map.ui.base.BasePresenter;
import com.ixrefen.v2.map.utils.ApiServices;
import com.ixrefen.v2.map.utils.location.LocationHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class SearchPresenter extends BasePresenter<SearchView> {

    private Disposable disposable;

    private void onSuggestionsLoaded(List<Prediction> items) {
        if (!isViewAttached())
            return;
        getMvpView().hideLoading();
        getMvpView().showSuggestions(new ArrayList<>(items));
    }

    public void search(String address) {
        LocationHelper.getInstance().requestLocationUpdates();
        getMvpView().showLoading();
        cancelRequests();
        saveHistory(address);
        loadSuggestions(address);
    }

    @SuppressLint("DefaultLocale")
    public void loadSuggestions(String query) {
        Location cachedLocation = LocationHelper.getInstance().getLastLocation();
        cancelRequests();
        String cachedLocationStr = "";
        if (cachedLocation != null) {
            cachedLocationStr = String.format(Locale.US, "%1$f,%2$f", cachedLocation.getLatitude(), cachedLocation.getLongitude());
        }
        disposable = ApiServices.getSearchService().autocompletePlace("YOUR_API_KEY", query, cachedLocationStr, 10, 2500)
                .map((Function<AutoCompleteResponse, List>) response -> response.predictions)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSuggestionsLoaded, throwable -> LogUtils.e(throwable));
    }


    public void cancelRequests() {
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();
        disposable = null;
    }

    public void loadHistory() {
        getMvpView().showLoading();
        cancelRequests();

        disposable = Observable.zip(getAppComponent().observeSearchHistory(),
                getAppComponent().observeSavedLocations(),
                getAppComponent().observeSharedLocations(), (searchHistories, saveLocations, sharedLocations) -> {
                    List<Searchable> items = new ArrayList<>();
                    items.addAll(saveLocations);
                    items.addAll(searchHistories);
                    items.addAll(sharedLocations);
                    return items;
                })
                .subscribeOn(getAppUtils().io())
                .observeOn(getAppUtils().ui())
                .subscribe(searchables -> {
                    if (getMvpView() == null)
                        return;
                    // Descending order; items with a NaN timestamp compare as equal
                    Collections.sort(searchables, (carmenFeature, carmenFeature2) -> {
                        if (Double.isNaN(carmenFeature2.getTimeValue()) || Double.isNaN(carmenFeature.getTimeValue()))
                            return 0;
                        return (int) (carmenFeature2.getTimeValue() - carmenFeature.getTimeValue());
                    });
                    getMvpView().showHistory(searchables);
                    getMvpView().hideLoading();
                });


    }


    public void loadLocationDetails(String placeId) {
        cancelRequests();
        getMvpView().showLoading();
        disposable = ApiServices.getSearchService().getPlaceDetail("YOUR_API_KEY", placeId)
                .map((Function<LocationDetailsResponse, LocationDetails>) queryLocationDetailsResponse -> queryLocationDetailsResponse.locationDetails)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLocationDetailsLoaded, throwable -> LogUtils.e(throwable));
    }

    private void onLocationDetailsLoaded(LocationDetails locationDetails) {
        if (!isViewAttached())
            return;
        getMvpView().hideLoading();
        getMvpView().showLocationDetails(locationDetails);
    }

    public void saveHistory(String address) {
        getAppComponent().upsertSearchHistory(address)
                .subscribeOn(getAppUtils().computation())
                .observeOn(getAppUtils().ui())
                .subscribe();
    }

}
