package com.ixrefen.v2.map.ui.markerdetail;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixrefen.v2.map.data.db.model.AddressType;
import com.ixrefen.v2.map.data.db.model.SavedLocation;
import com.ixrefen.v2.map.data.db.model.SavedLocation_;
import com.ixrefen.v2.map.data.local.ObjectBoxLocationStore;
import com.ixrefen.v2.map.data.network.model.MarkerComment;
import com.ixrefen.v2.map.data.network.model.MarkerDetails;
import com.ixrefen.v2.map.data.network.model.MarkerImage;
import com.ixrefen.v2.map.data.network.model.MyMarker;
import com.ixrefen.v2.map.data.network.model.UserInfo;
import com.ixrefen.v2.map.data.network.model.request.MarkerRequest;
import com.ixrefen.v2.map.event.MapSettingsState;
import com.ixrefen.v2.map.event.RouteEvent;
import com.ixrefen.v2.map.fragments.MarkerDetailImageFragment;
import com.ixrefen.v2.map.network.api.MapApi;
import com.ixrefen.v2.map.ui.base.BaseFragment;
import com.ixrefen.v2.map.ui.photo.MediaStoreFragment;
import com.ixrefen.v2.map.ui.review.ReviewActivity;
import com.ixrefen.v2.map.utils.AddressCache;
import com.ixrefen.v2.map.utils.LoadingDialog;
import com.ixrefen.v2.map.utils.ToastUtil;
import com.ixrefen.v2.map.utils.deeplink.DeepLinkParser;
import com.ixrefen.v2.map.utils.image.ImageUtils;
import com.ixrefen.v2.map.utils.location.LocationHelper;
import com.ixrefen.v2.map.widgets.CircleImageView;
import com.ixrefen.v2.map.widgets.CustomFontTextView;
import com.ixrefen.v2.map.widgets.ViewComment;
import com.ixrefen.v2.map.widgets.ViewRelateLocation;
import com.ixrefen.v2.map.widgets.bottom_sheets_behaviour.BottomSheetBehaviorGoogleMapsLike;
import com.ixrefen.v2.map.widgets.bottom_sheets_behaviour.MergedAppBarLayoutBehavior;
import com.map.goong.v2.R;
import com.mapbox.mapboxsdk.geometry.LatLng;

import io.objectbox.Box;
import io.objectbox.query.QueryBuilder;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;
import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import org.greenrobot.eventbus.EventBus;

public class MarkerDetailFragment extends BaseFragment<MarkerDetailView, MarkerDetailPresenter> implements
    MarkerDetailView {

    CustomFontTextView tvLocation;
    CustomFontTextView tvPhoneNumber;

    CircleImageView ivAvatar;

    TextView tvSharedByStatic;

    TextView tvSharedBy;

    Toolbar toolbarExpended;
    ViewPager viewPager;
    CircleIndicator circleIndicator;
    CustomFontTextView tvLocationBottom;
    MaterialRatingBar ratingBarsBottom;
    CustomFontTextView tvNameBottom;
    RecyclerView rvImagesBottom;
    LinearLayout relatedLocationContainer;
    LinearLayout commentContainerLayout;
    TextView tvCommentCount;
    CustomFontTextView btnLoadMore;
    BottomSheetBehaviorGoogleMapsLike bottomSheetBehavior;
    AppBarLayout mergedAppBarLayout;
    ProgressBar progressBar;
    View viewWriteComment;
    View viewCommentCount;
    View viewUser;
    View viewBottomVisible;
    View viewComment;
    View divider;
    View viewBottomActions;
    View viewBottomMain;
    View viewIcon;
    View viewHomeBottom;
    ImageView ivFavorite;
    ImageView ivIcon;
    ViewGroup bottomSheet;
    ViewGroup mainContent;
    FloatingActionButton floatingActionButton;
    View iconBg;
    List<String> imageUrls;

    int colorBlueDodger;
    MarkerDetails markerDetails;
    MyMarker marker;
    private Disposable disposable;

    boolean shouldNotifyOnDestroy = true;
    final int pageSize = 10;
    final int commentPageSize = 5;
    int commentPage = 0;
    boolean canLoadMore = true;
    private Box<SavedLocation> savedLocationBox;
    LoadingDialog loadingDialog;
    boolean isLoadingComments = false;

    public MarkerDetailFragment() {
        savedLocationBox = ObjectBoxLocationStore.peekInstance().getSavedLocationBox();
    }

    public static MarkerDetailFragment newInstance(MyMarker marker, MarkerDetails details) {
        MarkerDetailFragment fragment = new MarkerDetailFragment();
        fragment.setMarkerDetails(details);
        fragment.setMarker(marker);
        return fragment;
    }

    public MarkerDetailFragment setMarkerDetails(MarkerDetails markerDetails) {
        this.markerDetails = markerDetails;
        return this;
    }

    public MarkerDetailFragment setMarker(MyMarker marker) {
        this.marker = marker;
        return this;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        loadingDialog = new LoadingDialog(getContext());

        if (markerDetails == null) {
            progressBar.setVisibility(View.VISIBLE);
            disposable = io.reactivex.Observable.merge(
                loadMarkerDetails().toObservable(),
                loadImages().toObservable(),
                loadComments().toObservable(),
                loadRelatedLocations().toObservable()
            ).subscribe();
        } else {
            disposable = io.reactivex.Observable.merge(
                loadImages().toObservable(),
                loadComments().toObservable(),
                loadRelatedLocations().toObservable()
            ).subscribe();
        }
        bindMarkerInfo();
        setupBottomSheet();

        NonScrollingLayoutManager linearLayoutManager = new NonScrollingLayoutManager(
            this,
            getContext(),
            LinearLayout.HORIZONTAL,
            false
        );
        rvImagesBottom.setLayoutManager(linearLayoutManager);
        rvImagesBottom.setHasFixedSize(true);

        // check if marker has been saved or not
        updateFavoriteIcon();
    }

    private void callPhone() {
        if (markerDetails != null && markerDetails.description != null &&
            markerDetails.description.phone != null) {
            MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(getContext());
            dialogBuilder.title(R.string.title_call)
                .content(R.string.message_call)
                .positiveText(R.string.title_call)
                .negativeText(R.string.cancel)
                .onPositive(new CallPhoneConfirmCallback(this))
                .show();
        } else {
            ToastUtil.showToast(getString(R.string.no_phone_number), Toast.LENGTH_SHORT);
        }
    }

    private void updateFavoriteIcon() {
        LatLng latLng = marker.getLatLng();
        SavedLocation savedLocation = findSavedLocation();
        ivFavorite.setImageResource(
                savedLocation != null ? R.drawable.ic_star_yellow : R.drawable.ic_star_white);
    }

    private io.reactivex.Single<List<MarkerComment>> loadComments() {
        return getAppComponent().getMarkerComments(marker.id, commentPage, commentPageSize)
            .subscribeOn(Schedulers.io())
            .doOnError(new CommentsErrorConsumer(this))
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess(new MarkerCommentsConsumer(this));
    }

    private io.reactivex.Single<MarkerDetails> loadMarkerDetails() {
        return getAppComponent().getMarkerDetail(marker.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .filter(new SuccessResponsePredicate(this))
            .flatMapSingle(new ResponseToDetailsMapper(this))
            .doOnError(new DetailsErrorConsumer(this))
            .doOnSuccess(new MarkerDetailsConsumer(this));
    }

    private io.reactivex.Single<List<MarkerImage>> loadImages() {
        return getAppComponent().getMarkerImages(marker.id, 0, pageSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError(new NoOpErrorConsumer(this))
            .doOnSuccess(new MarkerImagesConsumer(this));
    }

    private void loadMoreComments() {
        if (!canLoadMore || isLoadingComments) {
            return;
        }
        isLoadingComments = true;

        loadComments().subscribe();
    }

    private io.reactivex.Single<List<MyMarker>> loadRelatedLocations() {
        String[] types = marker.markerTypeCode.split(",");
        MarkerRequest.MarkerNearRequest request = new MarkerRequest.MarkerNearRequest(
            marker.lngLat.get(1),
            marker.lngLat.get(0),
            1000,
            360,
            360,
            4,
            0,
            15,
            Arrays.asList(types)
        );

        return getAppComponent().getMarkersNear(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess(new RelatedMarkersConsumer(this));
    }

    private SavedLocation findSavedLocation() {
        LatLng latLng = marker.getLatLng();

        QueryBuilder<SavedLocation> queryBuilder = savedLocationBox.query();
        queryBuilder.equal(SavedLocation_.LAT, latLng.getLatitude(), 0.0);
        queryBuilder.equal(SavedLocation_.LNG, latLng.getLongitude(), 0.0);

        return (SavedLocation) queryBuilder.build().findFirst();
    }

    private void routeToLocation() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }

        AddressCache.getInstance().saveAddress(marker.getLatLng(), marker.name);
        RouteEvent routeEvent =
            new RouteEvent(LocationHelper.getInstance().getLastLatLng(), marker.getLatLng());

        EventBus.getDefault().post(routeEvent);
    }

    final void showExpandedToolbar() {
        toolbarExpended.setVisibility(View.VISIBLE);
        toolbarExpended.setBackgroundColor(
            ContextCompat.getColor(getContext(), R.color.tool_bar_bg)
        );
        if (marker != null && marker.name != null) {
            toolbarExpended.setTitle(marker.name);
        }
    }

    final void showWriteCommentMode() {
        toolbarExpended.setVisibility(View.VISIBLE);
        toolbarExpended.setBackgroundColor(Color.TRANSPARENT);
        toolbarExpended.setTitle("");
        viewIcon.setVisibility(View.GONE);
        viewBottomActions.setVisibility(View.GONE);
        viewBottomVisible.setVisibility(View.GONE);
        viewCommentCount.setVisibility(View.GONE);
        viewWriteComment.setVisibility(View.VISIBLE);

        viewBottomMain.setBackgroundColor(
            ContextCompat.getColor(getContext(), R.color.color_blue_dodger)
        );
        tvNameBottom.setTextColor(Color.WHITE);
        floatingActionButton.setBackgroundTintList(
            ColorStateList.valueOf(Color.WHITE)
        );
        floatingActionButton.setImageResource(R.drawable.ic_danduong_blue);
    }

    final void showDefaultMode() {
        viewCommentCount.setVisibility(View.VISIBLE);
        viewWriteComment.setVisibility(View.GONE);
        toolbarExpended.setVisibility(View.GONE);
        viewBottomVisible.setVisibility(View.VISIBLE);
        viewBottomActions.setVisibility(View.VISIBLE);
        viewIcon.setVisibility(View.VISIBLE);
        toolbarExpended.setBackgroundColor(
            ContextCompat.getColor(getContext(), android.R.color.transparent)
        );
        viewBottomMain.setBackgroundColor(
            ContextCompat.getColor(getContext(), android.R.color.white)
        );
        tvNameBottom.setTextColor(
            ContextCompat.getColor(getContext(), R.color.text_dark)
        );
        floatingActionButton.setBackgroundTintList(ColorStateList.valueOf(colorBlueDodger));
        floatingActionButton.setImageResource(R.drawable.ic_danduong);
    }

    private void showReportDialog() {
        MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(getContext());
        dialogBuilder.title(R.string.label_report)
            .content(R.string.are_you_sure)
            .positiveText(R.string.yes)
            .negativeText(R.string.cancel)
            .onPositive(new ReportConfirmCallback(this))
            .show();
    }

    private void saveLocation() {
        if (marker == null || markerDetails == null) {
            return;
        }
        LatLng latLng = marker.getLatLng();

        String address = null;
        if (markerDetails != null && markerDetails.description != null) {
            address = markerDetails.description.address;
        }
        if (address == null) {
            address = AddressCache.getInstance().getAddress(latLng);
        }

        SavedLocation location = new SavedLocation.Builder()
                .withId(null)
                .withName(marker.name)
                .withAddressType(AddressType.Normal.ordinal())
                .withAddress(address)
                .withLat(latLng.getLatitude())
                .withLng(latLng.getLongitude())
                .withTime(System.currentTimeMillis())
                .build();

        savedLocationBox.put(location);
        ivFavorite.setImageResource(R.drawable.ic_star_yellow);
    }

    private void setupBottomSheet() {
        bottomSheetBehavior = BottomSheetBehaviorGoogleMapsLike.from(bottomSheet);
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetStateCallback(this));

        MergedAppBarLayoutBehavior mergedAppBarLayoutBehavior =
            MergedAppBarLayoutBehavior.from(mergedAppBarLayout);

        String name = marker != null ? marker.name : getString(R.string.app_name);
        mergedAppBarLayoutBehavior.setTitle(name);
        mergedAppBarLayoutBehavior.setCollapseClickListener(new CollapseClickListener(this));

        bottomSheetBehavior.setState(5);
        viewBottomMain.setOnClickListener(new ToggleSheetClickListener(this));

        showDefaultMode();
    }


    private void shareLocation() {
        String title = marker.name;
        loadingDialog.show("Loading...");
        DeepLinkParser.parse(marker.getLatLng())
            .resolve(title, new ShareLinkCallback(this));
    }

    private void setAddressText() {
        if (tvLocation == null) {
            return;
        }
        if (markerDetails != null && markerDetails.description != null &&
            markerDetails.description.address != null) {
            tvLocation.setText(markerDetails.description.address);
            tvLocationBottom.setText(markerDetails.description.address);
        }
    }

    final void bindMarkerInfo() {
        if (markerDetails != null) {
            tvPhoneNumber.setText(
                TextUtils.isEmpty(markerDetails.description.phone) ? getString(R.string.no_phone_number) : markerDetails.description.phone);
            tvNameBottom.setText(markerDetails.name);
            ratingBarsBottom.setRating(markerDetails.starPoint / 2.0F);
            tvCommentCount.setText(markerDetails.commentCount + "");

            setAddressText();

            if (markerDetails.user != null) {
                tvSharedBy.setText(markerDetails.user.fullName);

                if (!TextUtils.isEmpty(markerDetails.user.avatar)) {
                    ImageUtils.loadAvatar(ivAvatar, markerDetails.user.avatar);
                }
            }
        } else if (marker != null) {
            tvNameBottom.setText(marker.name + "");
            ratingBarsBottom.setRating(marker.ratingPoint / 2.0F);
            ((GradientDrawable) iconBg.getBackground()).setColor(marker.getColor());

            com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> drawableRequest = com.bumptech.glide.Glide.with(getContext())
                .load(marker.iconUrl);
            drawableRequest.diskCacheStrategy(DiskCacheStrategy.DATA);
            drawableRequest.into(ivIcon);
        }
    }

    final int addCommentViews(List<MarkerComment> data) {
        int index = 0;
        for (int i = 0; i < data.size(); i++) {
            MarkerComment comment = data.get(i);
            String text = comment.content;

            String name = !TextUtils.isEmpty(comment.fourSquareUser) ? comment.fourSquareUser :
                comment.user != null ? comment.user.fullName : "";

            String avatar = TextUtils.isEmpty(comment.fourSquareUser) && comment.user != null ?
                comment.user.avatar : "";

            ViewComment viewComment = new ViewComment(getContext());
            viewComment.bind(name, text, avatar, comment.getImageUrls(), comment.createdAt);
            commentContainerLayout.addView(viewComment);
            index++;
        }
        return index;
    }

    void callNumber(String phoneNumber) {
        Intent callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.setData(Uri.parse("tel:" + phoneNumber));
        startActivity(callIntent);
    }

    final void setupImagePager(List<String> urls) {
        ImagePagerAdapter pagerAdapter = new ImagePagerAdapter(
            getChildFragmentManager(),
            urls
        );
        viewPager.setAdapter(pagerAdapter);
        circleIndicator.setViewPager(viewPager);
    }

    final void setupSmallImages(List<String> urls) {
        if (urls == null || urls.isEmpty()) {
            return;
        }
        SmallImageAdapter adapter = new SmallImageAdapter(urls);
        rvImagesBottom.setAdapter(adapter);
        rvImagesBottom.setVisibility(View.VISIBLE);

        int sheetHeight = SizeUtils.getMeasuredHeight(viewBottomActions) +
            SizeUtils.getMeasuredHeight(viewBottomMain);

        bottomSheetBehavior.setPeekHeight(sheetHeight);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1011 && resultCode == Activity.RESULT_OK) {
            String text = ReviewActivity.getComment(data);
            if (text != null) {
                List<String> imageUrls = ReviewActivity.getImages(data);
                addComment(text, imageUrls);
            }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    void addRelatedLocation(MyMarker myMarker) {
        // create relatedLocation view
        ViewRelateLocation viewRelateLocation = new ViewRelateLocation(getContext());
        viewRelateLocation.setMarker(myMarker);
        relatedLocationContainer.addView(viewRelateLocation);
        viewRelateLocation.setOnClickListener(new RelatedMarkerClickListener(this, myMarker));
    }

    public void addComment(String text, List<String> imageUrls) {
        if (viewComment.getVisibility() != View.VISIBLE) {
            viewComment.setVisibility(View.VISIBLE);
        }

        ViewComment viewComment = new ViewComment(getContext());
        UserInfo userInfo = getAppComponent().getUserInfo();
        viewComment.bind(userInfo.fullName, text, userInfo.avatar, imageUrls, null);
        commentContainerLayout.addView(viewComment, 0);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnLoadMore:
                loadMoreComments();
                break;
            case R.id.ivFavorite:
                toggleSavedLocation(true);
                break;
            case R.id.viewSavedLocation:
                toggleSavedLocation(false);
                break;
            case R.id.viewReport:
                showReportDialog();
                break;
            case R.id.viewMore:
                bottomSheetBehavior.setState(3);
                break;
            case R.id.btnRouting:
                routeToLocation();
                break;
            case R.id.ivShare:
                shareLocation();
                break;
            case R.id.tvPhoneNumber:
                callPhone();
                break;
        }
    }

    public void onWriteCommentClick() {
        ReviewActivity.start(this, marker.id);
    }

    private void toggleSavedLocation(boolean force) {
        SavedLocation savedLocation = findSavedLocation();
        if (savedLocation != null) {
            if (force) {
                savedLocationBox.remove(savedLocation);
                ivFavorite.setImageResource(R.drawable.ic_star_white);
            } else {
                ToastUtils.showShort(R.string.save_location_successfully);
            }
        } else {
            saveLocation();
            ToastUtils.showShort(R.string.save_location_successfully);
        }
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.fragment_marker_detail;
    }

    @Override
    public MarkerDetailPresenter createPresenter() {
        return new MarkerDetailPresenter();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        if (shouldNotifyOnDestroy) {
            EventBus.getDefault().post(MapSettingsState.obtain(false, true));
        }

        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        super.onDestroyView();
    }

    void sendImage(Bitmap bitmap) {
        MapApi.uploadPhoto(bitmap, false, new UploadTarget(this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        CallPhonePermissions.onRequestPermissionsResult(
            this,
            requestCode,
            grantResults
        );
    }

    public void onAddImageClick() {
        if (imageUrls == null) {
            ToastUtils.showShort(R.string.error_mess_network_is_not_stable);
            return;
        }
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.add(R.id.pop_content, MediaStoreFragment.newInstance(new PhotoPickCallback(this), 0));
        transaction.addToBackStack(MediaStoreFragment.class.getSimpleName());
        transaction.commit();
    }

    private class ImagePagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {

        private List<String> imageUrls;

        public ImagePagerAdapter(FragmentManager fm, List<String> urls) {
            super(fm);
            this.imageUrls = urls;
        }

        @Override
        public int getCount() {
            return imageUrls == null ? 0 : imageUrls.size();
        }

        @Override
        public Fragment getItem(int position) {
            return MarkerDetailImageFragment.newInstance(imageUrls.get(position));
        }
    }
}
