/*
 * Forwards a debounced click on the bt_send view to ReviewFragment.onBtSendClicked, so rapid
 * repeat taps are collapsed into one call.
 */
package com.ixrefen.v2.map.ui.review;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SendClickAction extends DebouncingOnClickListener {
  final ReviewFragment_ViewBinding binding;
  final ReviewFragment fragment;

  SendClickAction(ReviewFragment_ViewBinding binding, ReviewFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.onBtSendClicked();
  }
}
