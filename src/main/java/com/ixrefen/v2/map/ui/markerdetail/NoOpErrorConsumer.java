package com.ixrefen.v2.map.ui.markerdetail;

import io.reactivex.functions.Consumer;

/**
 * Error handler that ignores the throwable, leaving the fragment and its views unchanged.
 */
class NoOpErrorConsumer implements Consumer<Throwable> {
  final MarkerDetailFragment fragment;

  NoOpErrorConsumer(MarkerDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void accept(Throwable throwable) throws Exception {

  }
}
