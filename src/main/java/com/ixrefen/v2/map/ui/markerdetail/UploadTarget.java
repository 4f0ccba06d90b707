/*
 * Second step of adding a photo to a place: once the upload returns the image url, it sends an
 * update request for the place and hands the outcome to the two consumers.
 */
package com.ixrefen.v2.map.ui.markerdetail;

import com.ixrefen.v2.map.data.network.model.request.MarkerRequest;
import com.ixrefen.v2.map.network.api.MapApi;
import com.ixrefen.v2.map.utils.rx.SchedulerProvider;

import java.util.Collections;

// a photo of the place is uploaded: adds its url to the place (POST marker/update_marker)
class UploadTarget implements MapApi.ResultCallback<String> {
  final MarkerDetailFragment fragment;

  UploadTarget(MarkerDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSuccess(String imageUrl) {
    // The update carries the place's id and a one-element list holding only the new url.
    MarkerRequest.UpdateRequest request =
        new MarkerRequest.UpdateRequest(fragment.marker.id, Collections.singletonList(imageUrl));
    // The request runs on the io scheduler and its result is delivered on the ui scheduler, where
    // the consumers can touch views.
    fragment.getAppComponent().updateMarker(request)
        .subscribeOn(SchedulerProvider.getInstance().io())
        .observeOn(SchedulerProvider.getInstance().ui())
        .subscribe(new UploadSuccessConsumer(this, imageUrl), new UploadErrorConsumer(this));
  }

  @Override
  public void onError(Throwable error) {
    // An upload failure only closes the loading dialog.
    fragment.loadingDialog.dismiss();
  }
}
