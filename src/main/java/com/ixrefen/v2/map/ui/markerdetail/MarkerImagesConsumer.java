/*
 * Turns loaded marker images into a list of their URLs on the fragment and hands that list to both
 * the image pager and the small-image strip.
 */
package com.ixrefen.v2.map.ui.markerdetail;

import com.ixrefen.v2.map.data.network.model.MarkerImage;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

class MarkerImagesConsumer implements Consumer<List<MarkerImage>> {
  final MarkerDetailFragment fragment;
  MarkerImagesConsumer(MarkerDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void accept(List<MarkerImage> markerImages) throws Exception {
    if (fragment.getContext() == null) {
      return;
    }
    // A new list replaces the old one, so a repeated load does not duplicate URLs;
    // UploadSuccessConsumer later appends to this same list.
    fragment.imageUrls = new ArrayList<>();
    for (MarkerImage image : markerImages) {
      fragment.imageUrls.add(image.imageUrl);
    }

    fragment.setupImagePager(fragment.imageUrls);
    fragment.setupSmallImages(fragment.imageUrls);
  }
}
