/*
 * Sends each click that Butter Knife's debouncing base lets through, with rapid repeats dropped,
 * to the fragment's shared onClick, which branches on the view.
 */
package com.ixrefen.v2.map.ui.profile.profile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProfileButtonClickListener9 extends DebouncingOnClickListener {
    final ProfileFragment_ViewBinding binding;
    final ProfileFragment fragment;
    ProfileButtonClickListener9(ProfileFragment_ViewBinding binding, ProfileFragment fragment){
        this.binding =binding;
        this.fragment =fragment;
    }
    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
