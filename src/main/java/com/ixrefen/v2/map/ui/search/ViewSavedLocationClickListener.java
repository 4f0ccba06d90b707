/*
 * Debounced click handler for the saved-location entry. SearchFragment.onClick opens
 * SavedLocationFragment in the search container with a callback that returns the chosen place.
 */
package com.ixrefen.v2.map.ui.search;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ViewSavedLocationClickListener extends DebouncingOnClickListener {

  final SearchFragment_ViewBinding binding;

  final SearchFragment fragment;

  ViewSavedLocationClickListener(SearchFragment_ViewBinding viewBinding,
      SearchFragment searchFragment) {
    binding = viewBinding;
    fragment = searchFragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
