/*
 * Receives loaded marker details: hides the loading indicator, stores the details on the fragment,
 * then calls bindMarkerInfo, which takes no argument and so needs markerDetails stored first;
 * skipped without a context.
 */
package com.ixrefen.v2.map.ui.markerdetail;

import com.ixrefen.v2.map.data.network.model.MarkerDetails;

import io.reactivex.functions.Consumer;

class MarkerDetailsConsumer implements Consumer<MarkerDetails> {
  final MarkerDetailFragment fragment;

  MarkerDetailsConsumer(MarkerDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void accept(MarkerDetails details) throws Exception {
    if (fragment.getContext() == null) {
      return;
    }
    fragment.hideLoading();
    fragment.markerDetails = details;
    fragment.bindMarkerInfo();
  }
}
