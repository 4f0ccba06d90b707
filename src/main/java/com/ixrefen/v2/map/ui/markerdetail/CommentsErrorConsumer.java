/*
 * Handles a failed comment load by clearing the fragment's isLoadingComments flag, as
 * MarkerCommentsConsumer does on success, and does nothing once the fragment has no context.
 */
package com.ixrefen.v2.map.ui.markerdetail;

import io.reactivex.functions.Consumer;

class CommentsErrorConsumer implements Consumer<Throwable> {
  final MarkerDetailFragment fragment;
  CommentsErrorConsumer(MarkerDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void accept(Throwable throwable) throws Exception {
    if (fragment.getContext() == null) {
      return;
    }
    fragment.isLoadingComments = false;
  }
}
