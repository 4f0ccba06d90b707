/*
 * Fills the fragment's related-location container from loaded markers, leaving out the marker the
 * fragment is currently showing.
 */
package com.ixrefen.v2.map.ui.markerdetail;

import android.view.LayoutInflater;
import android.view.View;

import com.ixrefen.v2.map.data.network.model.MyMarker;
import com.map.goong.v2.R;

import java.util.List;

import io.reactivex.functions.Consumer;

class RelatedMarkersConsumer implements Consumer<List<MyMarker>> {
  final MarkerDetailFragment fragment;

  RelatedMarkersConsumer(MarkerDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void accept(List<MyMarker> markers) throws Exception {
    if (fragment.getContext() == null) {
      return;
    }
    // Skip the marker being shown; put a divider after every entry but the last.
    for (int i = 0; i < markers.size(); i++) {
      MyMarker marker = markers.get(i);
      // Ids are compared with equals on the fragment's marker id, so that id must not be null.
      if (!fragment.marker.id.equals(marker.id)) {
        fragment.addRelatedLocation(marker);
        // The last-entry test uses the list index. Example: with three markers, none of them
        // current, dividers follow the first and second rows only.
        if (i != markers.size() - 1) {
          // Inflated with no parent, so addView gives the divider the container's default layout
          // params.
          View view = LayoutInflater.from(fragment.getContext()).inflate(R.layout.view_divider, null);
          fragment.relatedLocationContainer.addView(view);
        }
      }
    }
  }
}
