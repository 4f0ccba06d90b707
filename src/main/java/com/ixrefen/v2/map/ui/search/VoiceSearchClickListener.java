/*
 * Debounced click handler for the voice-search button. SearchFragment.onClick opens
 * SearchVoiceFragment in the search container, and VoiceSearchCallback writes its result into the
 * field.
 */
package com.ixrefen.v2.map.ui.search;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VoiceSearchClickListener extends DebouncingOnClickListener {

  final SearchFragment_ViewBinding binding;

  final SearchFragment fragment;

  VoiceSearchClickListener(SearchFragment_ViewBinding viewBinding,
      SearchFragment searchFragment) {
    binding = viewBinding;
    fragment = searchFragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
