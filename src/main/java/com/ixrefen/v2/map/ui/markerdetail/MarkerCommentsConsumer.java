/*
 * Appends one page of loaded comments to the fragment and updates the paging state,
 * isLoadingComments, commentPage and canLoadMore, that it shares with CommentsErrorConsumer.
 */
package com.ixrefen.v2.map.ui.markerdetail;

import android.view.View;

import com.ixrefen.v2.map.data.network.model.MarkerComment;

import java.util.List;

import io.reactivex.functions.Consumer;

class MarkerCommentsConsumer implements Consumer<List<MarkerComment>> {
  final MarkerDetailFragment fragment;

  MarkerCommentsConsumer(MarkerDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void accept(List<MarkerComment> comments) throws Exception {
    // getContext returns null once the fragment is detached, so its views are left alone.
    if (fragment.getContext() == null) {
      return;
    }
    fragment.isLoadingComments = false;

    if (comments.size() > 0) {
      fragment.viewComment.setVisibility(View.VISIBLE);
    }

    // A page with fewer than 5 comments is treated as the last one.
    if (comments.size() >= 5) {
      // Example: 5 comments advance commentPage by one, while 3 comments end paging and hide the
      // load-more button; an empty list also ends paging and leaves viewComment as it was.
      fragment.commentPage++;
    } else {
      fragment.canLoadMore = false;
      fragment.btnLoadMore.setVisibility(View.GONE);
    }
    fragment.addCommentViews(comments);
  }
}
