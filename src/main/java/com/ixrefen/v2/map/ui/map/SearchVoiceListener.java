/*
 * Passes each keyword from SearchVoiceFragment's voice result straight to the map fragment's
 * openSearch.
 */
package com.ixrefen.v2.map.ui.map;

import com.ixrefen.v2.map.ui.searchvoice.SearchVoiceFragment;

class SearchVoiceListener implements SearchVoiceFragment.VoiceResultListener {
  final MapFragment fragment;

  SearchVoiceListener(MapFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onVoiceResult(String keyword) {
    fragment.openSearch(keyword);
  }
}
