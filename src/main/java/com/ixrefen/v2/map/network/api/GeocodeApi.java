package com.ixrefen.v2.map.network.api;

import android.location.Location;

import com.google.gson.JsonObject;
import com.ixrefen.v2.map.IxrefenApplication;
import com.ixrefen.v2.map.data.network.model.GeocodeDetails;
import com.ixrefen.v2.map.data.network.model.request.GeoCodingRequest;
import com.ixrefen.v2.map.data.network.model.request.GeocodingObject;
import com.ixrefen.v2.map.data.network.model.response.GeoCodingResponse;
import com.ixrefen.v2.map.utils.GeocodeSorter;
import com.ixrefen.v2.map.utils.rx.SchedulerProvider;
import com.mapbox.mapboxsdk.geometry.LatLng;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class GeocodeApi {
  public static Disposable forwardGeocode(String query, LatLng center, final GeocodeCallback callback) {
    GeoCodingRequest request = new GeoCodingRequest(query, 100);
    return IxrefenApplication.getInstance().getRepository().geocode(request)
        .subscribeOn(SchedulerProvider.getInstance().io())
        .observeOn(SchedulerProvider.getInstance().ui())
        .map(GeoCodingResponse::getLocations)
        .subscribe(
            list -> {
              if (center != null) {
                GeocodeSorter.sortByQuery(list, center, query);
              }
              callback.onSuccess(list);
            },
            callback::onError
        );
  }

  public synchronized static Disposable reverseGeocode(LatLng position, final ReverseGeocodeCallback callback) {
    String focusCoords = position.getLatitude() + "," + position.getLongitude();
    return IxrefenApplication.getInstance().getRepository().reverseGeocode(focusCoords, "YOUR_API_KEY")
        .subscribeOn(SchedulerProvider.getInstance().io())
        .observeOn(SchedulerProvider.getInstance().ui())
        .subscribe(
            result -> {
              if (result.results != null && !result.results.isEmpty()) {
                callback.onResult(true, result.results.get(0).description);
              }
            },
            e -> callback.onResult(false, null));
  }

  public synchronized static Disposable fetchSuggestions(final Location location, String query, final SuggestionCallback callback) {
    JsonObject request = GeocodingObject.getSuggestionsRequest(query, 20, location != null ? location.getLongitude() : 0.0,
        location != null ? location.getLatitude() : 0.0);
    return IxrefenApplication.getInstance().getRepository().geocodeJson(request)
        .subscribeOn(SchedulerProvider.getInstance().io())
        .map(GeoCodingResponse::getLocations)
        .observeOn(SchedulerProvider.getInstance().ui())
        .doOnError((Consumer<Throwable>) e -> {})
        .subscribe(callback::onSuccess);
  }

  public interface GeocodeCallback {
    void onSuccess(List<GeocodeDetails> result);
    void onError(Throwable error);
  }

  public interface ReverseGeocodeCallback {
    void onResult(boolean success, String result);
  }

  public interface SuggestionCallback {
    void onSuccess(List<GeocodeDetails> result);
  }
}
