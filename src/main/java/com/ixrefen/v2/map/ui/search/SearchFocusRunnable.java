/*
 * Gives the search field focus and opens the soft keyboard for it. SearchFragment posts it to the
 * field, and it does nothing if unbind has already cleared textSearch.
 */
package com.ixrefen.v2.map.ui.search;

import com.ixrefen.v2.map.utils.KeyboardUtils;

class SearchFocusRunnable implements Runnable {

  final SearchFragment fragment;

  SearchFocusRunnable(SearchFragment searchFragment) {
    fragment = searchFragment;
  }

  @Override
  public void run() {
    if (fragment.textSearch != null) {
      fragment.textSearch.requestFocus();
      KeyboardUtils.showSoftInput(fragment.getActivity(), fragment.textSearch);
    }
  }
}
