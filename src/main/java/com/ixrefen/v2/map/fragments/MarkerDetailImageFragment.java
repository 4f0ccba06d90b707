package com.ixrefen.v2.map.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.f_2;
import com.bumptech.glide.k;
import com.ixrefen.v2.map.ui.base.BaseFragment;
import com.ixrefen.v2.map.ui.base.BasePresenter;
import com.map.goong.v2.R;

public class MarkerDetailImageFragment extends BaseFragment {

    String imageUrl = "";

    ImageView ivImage;

    ProgressBar progressBar;

    public MarkerDetailImageFragment() {

    }

    public static MarkerDetailImageFragment newInstance(String url) {
        MarkerDetailImageFragment fragment = new MarkerDetailImageFragment();
        fragment.imageUrl = url;
        return fragment;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.fragment_marker_detail_image;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        progressBar.setVisibility(View.VISIBLE);
        f_2 request = k.a(this).a(imageUrl);
        request.d();
        request.e();
        request.a_10(new MarkerImageLoadListener(this));
        request.a(ivImage);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onDestroyView() {
        k.a(ivImage);
        super.onDestroyView();
    }
}
