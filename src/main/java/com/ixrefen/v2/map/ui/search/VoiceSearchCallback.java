/*
 * Puts recognised voice text into the search field, which then triggers the field's text watcher
 * like typed input. It reads textSearch without a null check, so the view must still be bound.
 */
package com.ixrefen.v2.map.ui.search;

import com.ixrefen.v2.map.ui.searchvoice.SearchVoiceFragment;

class VoiceSearchCallback implements SearchVoiceFragment.VoiceResultListener {

  final SearchFragment fragment;

  VoiceSearchCallback(SearchFragment searchFragment) {
    fragment = searchFragment;
  }

  @Override
  public void onVoiceResult(String resultVoice) {
    fragment.textSearch.setText(resultVoice);
  }
}
