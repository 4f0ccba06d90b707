/*
 * Works the same as the fragment's other debounced click listener: ButterKnife's
 * DebouncingOnClickListener calls doClick only for clicks it does not filter out, and doClick
 * hands the clicked view to ProfileFragment.onClick.
 */
package com.ixrefen.v2.map.ui.profile.profile;

import android.view.View;

class ProfileFragmentTapListener extends butterknife.internal.DebouncingOnClickListener {
    final com.ixrefen.v2.map.ui.profile.profile.ProfileFragment_ViewBinding binding;
    final com.ixrefen.v2.map.ui.profile.profile.ProfileFragment fragment;

    ProfileFragmentTapListener(ProfileFragment_ViewBinding viewBinding, ProfileFragment profileFragment) {
        super();
        this.binding = viewBinding;
        this.fragment = profileFragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
