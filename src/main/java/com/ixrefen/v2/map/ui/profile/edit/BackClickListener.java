/*
 * Forwards a debounced click on the back icon to the fragment's shared onClick. Its iv_back case
 * calls onBackPressed2 instead of opening an editor.
 */
package com.ixrefen.v2.map.ui.profile.edit;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {

  final EditProfileFragment_ViewBinding binding;

  final EditProfileFragment fragment;

  BackClickListener(EditProfileFragment_ViewBinding binding, EditProfileFragment
      fragment) {this.binding = binding; this.fragment = fragment;}
  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
