/*
 * Handles a failed details load by hiding the fragment's loading indicator unless the fragment has
 * lost its context; the error itself is discarded.
 */
package com.ixrefen.v2.map.ui.markerdetail;

import io.reactivex.functions.Consumer;

class DetailsErrorConsumer implements Consumer<Throwable> {
  final MarkerDetailFragment fragment;

  DetailsErrorConsumer(MarkerDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void accept(Throwable throwable) throws Exception {
    if (fragment.getContext() == null) {
      return;
    }
    fragment.hideLoading();

  }
}
