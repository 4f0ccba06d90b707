package com.ixrefen.v2.map.fragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.ixrefen.v2.map.ui.base.BaseFragment;
import com.ixrefen.v2.map.ui.base.BasePresenter;
import com.ixrefen.v2.map.utils.ApiServices;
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
        RequestBuilder<Drawable> request = Glide.with(this).load(ApiServices.resolveUrl(imageUrl));
        request.centerCrop();
        request.transition(DrawableTransitionOptions.withCrossFade());
        request.listener(new MarkerImageLoadListener(this));
        request.into(ivImage);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onDestroyView() {
        Glide.with(this).clear(ivImage);
        super.onDestroyView();
    }
}
