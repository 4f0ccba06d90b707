/*
 * Click listener based on ButterKnife's DebouncingOnClickListener that forwards each accepted
 * click to ProfileFragment.onClick, while the debounce base filters out rapid repeat clicks.
 */
package com.ixrefen.v2.map.ui.profile.profile;

import android.view.View;

class ProfileFragmentClickListener extends butterknife.internal.DebouncingOnClickListener {
    final ProfileFragment_ViewBinding binding;
    final ProfileFragment fragment;

    ProfileFragmentClickListener(ProfileFragment_ViewBinding viewBinding, ProfileFragment profileFragment) {
        super();
        this.binding = viewBinding;
        this.fragment = profileFragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
