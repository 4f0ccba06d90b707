/*
 * Shows one Photo, read from the arguments under "photo", in a full-screen image view, and pops
 * the back stack when the bound back view is clicked. It creates no presenter.
 */
package com.ixrefen.v2.map.ui.photo;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.ixrefen.v2.map.data.network.model.Photo;
import com.ixrefen.v2.map.ui.base.BaseFragment;
import com.ixrefen.v2.map.ui.base.BasePresenter;
import com.ixrefen.v2.map.utils.image.ImageUtils;
import com.map.goong.v2.R;

/** A single photo shown full screen, with a close button. */
public class PhotoSingleFragment extends BaseFragment {
    ImageView ivPhoto;

    @Override
    protected int getLayoutId2() {
        return R.layout.fragment_photo_single;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData(Bundle arguments) {
        // The URL goes through PhotoChildFragment.photoUrl, so gallery paths get the same prefix
        // here as in the pager.
        Photo photo = arguments.getParcelable("photo");
        if (photo != null) {
            ImageUtils.loadImage(ivPhoto, PhotoChildFragment.photoUrl(photo));
        }
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
    }

    public void onClick(View view) {
        // Without a fragment manager there is no back stack to pop, so the click does nothing.
        if (getFragmentManager() != null) {
            getFragmentManager().popBackStack();
        }
    }
}
