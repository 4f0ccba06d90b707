package com.ixrefen.v2.map.ui.profile.profile;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.ixrefen.v2.map.adapter.scroll.EndlessScrollBase;
import com.ixrefen.v2.map.data.network.model.MyPhotos;
import com.ixrefen.v2.map.data.network.model.Photo;
import com.ixrefen.v2.map.data.network.model.UserInfo;
import com.ixrefen.v2.map.data.network.model.response.UpdateUserResponse;
import com.ixrefen.v2.map.event.NavigationStopEvent;
import com.ixrefen.v2.map.ui.base.BaseFragment;
import com.ixrefen.v2.map.ui.base.FragmentOptions;
import com.ixrefen.v2.map.ui.photo.MediaStoreFragment;
import com.ixrefen.v2.map.ui.photo.OnMediaUriPickedListener;
import com.ixrefen.v2.map.ui.photo.PhotosFragment;
import com.ixrefen.v2.map.ui.photo.SpacingItemDecoration;
import com.ixrefen.v2.map.ui.profile.ProfileSettingFragment;
import com.ixrefen.v2.map.ui.profile.ProfileUpdateFragment;
import com.ixrefen.v2.map.ui.profile.UpdateListener;
import com.ixrefen.v2.map.ui.profile.edit.EditProfileFragment;
import com.ixrefen.v2.map.ui.saved_location.SavedLocationFragment;
import com.ixrefen.v2.map.utils.AppResources;
import com.ixrefen.v2.map.utils.TextViewUtils;
import com.ixrefen.v2.map.utils.ViewUtils;
import com.ixrefen.v2.map.utils.image.ImageUtils;
import com.ixrefen.v2.map.widgets.CircleImageView;
import com.ixrefen.v2.map.widgets.CustomFontEditText;
import com.ixrefen.v2.map.widgets.CustomFontTextView;
import com.map.goong.v2.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ProfileFragment extends BaseFragment<ProfileView, ProfilePresenter> implements ProfileView {

    int pendingAction;
    GalleryProfileAdapter galleryAdapter;
    PhotoEmptyImagesProfileView selectedPhotoEmpty;
    CircleImageView ivAvatar;
    CustomFontTextView tvFullName;
    ImageView ivCover;
    CustomFontEditText tvPhone;
    CustomFontEditText tvStatus;
    CustomFontTextView tvImageNumber;
    RecyclerView recyclerGallery;
    ImageView ivCaptupe;

    LinearLayout layoutEmptyGallery;
    PhotoEmptyImagesProfileView photoEmptyOne;
    PhotoEmptyImagesProfileView photoEmptyTwo;
    PhotoEmptyImagesProfileView photoEmptyThree;

    AppCompatImageView ivSetting;
    ViewGroup layoutChangeCover;
    AppCompatImageView ivEditAvatar;
    CustomFontTextView tvLabelImage;
    private int firstPage = 0;

    private int currentPage;
    private UserInfo user;
    private static final int ACTION_AVATAR = 1;
    private static final int ACTION_COVER = 2;
    View layoutInfomation;
    private EndlessScrollBase galleryScrollListener = new EndlessScrollListener(this);
    private OnMediaUriPickedListener photoListener = new PhotoPickListener(this);
    private UpdateListener profileUpdateListener = new StatusUpdateListener(this);

    private List<Bitmap> getSelectedBitmaps() {
        List<Bitmap> selectedBitmaps = new ArrayList<>();
        if (photoEmptyOne.getImageBitmap() != null)
            selectedBitmaps.add(photoEmptyOne.getImageBitmap());
        if (photoEmptyTwo.getImageBitmap() != null)
            selectedBitmaps.add(photoEmptyTwo.getImageBitmap());
        if (photoEmptyThree.getImageBitmap() != null)
            selectedBitmaps.add(photoEmptyThree.getImageBitmap());
        return selectedBitmaps;
    }

    final ArrayList<Photo> getAvatarPhotos() {
        Photo avatar = new Photo();
        avatar.url = user.avatar;
        avatar.alias = avatar.url.replace("http://photos.mapservice.example/graph/photo.php?src=/photos/", "");
        ArrayList<Photo> avatars = new ArrayList<>();
        avatars.add(avatar);
        return avatars;
    }

    final ArrayList<Photo> getCoverPhotos() {
        Photo cover = new Photo();
        cover.url = user.cover;
        cover.alias = cover.url.replace("http://photos.mapservice.example/graph/photo.php?src=/photos/", "");
        ArrayList<Photo> covers = new ArrayList<>();
        covers.add(cover);
        return covers;
    }

    private void setupGallery() {
        recyclerGallery.getViewTreeObserver()
                .addOnPreDrawListener(new PostponedEnterTransitionListener(this));
        galleryAdapter = new GalleryProfileAdapter(new GalleryItemClickListener(this));
        SafeStaggeredGridLayoutManager layoutManager = new SafeStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        layoutManager.setAutoMeasureEnabled(true);

        recyclerGallery.setAdapter(galleryAdapter);
        recyclerGallery.setLayoutManager(layoutManager);
        recyclerGallery.setItemAnimator(new DefaultItemAnimator());
        recyclerGallery.addOnScrollListener(galleryScrollListener);
        int spacing = getResources().getDimensionPixelSize(R.dimen.spacing_2);
        recyclerGallery.addItemDecoration(new SpacingItemDecoration(spacing));
    }

    private void setupVisitorViews() {
        ViewUtils.setGone(ivCaptupe, true);
        ViewUtils.setGone(ivEditAvatar, true);
        ViewUtils.setGone(layoutChangeCover, true);
        ViewUtils.setGone(layoutEmptyGallery, true);
        ViewUtils.setGone(ivSetting, false);
        ViewUtils.setGone(layoutInfomation, true);
        TextViewUtils.setTextOrEmpty(getString(R.string.label_profile_member_image), tvLabelImage);
    }

    private void setupOwnerViews() {
        ViewUtils.show(ivEditAvatar);
        ViewUtils.show(layoutChangeCover);
        ViewUtils.show(ivSetting);
        ViewUtils.show(layoutInfomation);
        this.selectedPhotoEmpty = photoEmptyOne;
        TextViewUtils.setTextOrEmpty(getString(R.string.label_profile_your_image), tvLabelImage);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.photo_emtype_one:
                setSelectedPhotoEmpty(photoEmptyOne);
                break;

            case R.id.photo_emtype_two:
                setSelectedPhotoEmpty(photoEmptyTwo);
                break;

            case R.id.photo_emtype_three:
                setSelectedPhotoEmpty(photoEmptyThree);
                break;

            case R.id.layout_update_info: {
                FragmentOptions.FragmentOptionsBuilder optionsBuilder = new FragmentOptions.FragmentOptionsBuilder();
                optionsBuilder.setContainerId(R.id.profile_fragment_container);
                optionsBuilder.setFragment(EditProfileFragment.newInstance(user));
                optionsBuilder.setTag(EditProfileFragment.class.getSimpleName());
                navigate(optionsBuilder.build());
                break;
            }
            case R.id.layout_change_cover:
                showCoverMenu(view);
                break;

            case R.id.ic_setting: {
                FragmentOptions.FragmentOptionsBuilder optionsBuilder = new FragmentOptions.FragmentOptionsBuilder();
                optionsBuilder.setContainerId(R.id.profile_fragment_container);
                optionsBuilder.setFragment(ProfileSettingFragment.newInstance());
                optionsBuilder.setTag(ProfileSettingFragment.class.getSimpleName());
                navigate(optionsBuilder.build());
                break;
            }
            case R.id.iv_back:
                onBackPressed2();
                break;

            case R.id.bt_upload_images:
                if (getSelectedBitmaps().isEmpty())
                    openMediaStore(2);
                else
                    ((ProfilePresenter)presenter).uploadPhotos(getSelectedBitmaps());
                break;

            case R.id.iv_capture:
                openMediaStore(1);
                break;

            case R.id.iv_avatar:
                if (user.isOwner())
                    showAvatarMenu(view);
                else
                    openPhotoViewer(getAvatarPhotos(), 0, ivAvatar);
                break;

            case R.id.iv_cover:
                if (user.isOwner())
                    showCoverMenu(view);
                else if (!TextUtils.isEmpty(user.cover))
                    openPhotoViewer(getCoverPhotos(), 0, ivCover);
                break;

            case R.id.layout_saved_location: {
                FragmentOptions.FragmentOptionsBuilder builder = new FragmentOptions.FragmentOptionsBuilder();
                builder.setContainerId(R.id.profile_fragment_container);
                builder.setFragment(SavedLocationFragment.newInstance(new SavedLocationPickListener(this)));
                builder.setTag(SavedLocationFragment.class.getSimpleName());
                navigate(builder.build());
                break;
            }
            case R.id.iv_edit_avatar:
                showAvatarMenu(view);
                break;

            case R.id.ed_status:
                if (user.isOwner())
                    openProfileUpdate(8, tvStatus.getText().toString());
                break;
        }
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.fragment_profile;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("key_page", currentPage);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null)
            currentPage = savedInstanceState.getInt("key_page", firstPage);
    }

    @Override
    public void showUploadError() {
        Toast.makeText(getContext(), getResources().getString(R.string.upload_photo_fail), Toast.LENGTH_SHORT).show();
    }

    private void bindUserInfo(UserInfo info) {
        ImageUtils.loadAvatar(ivAvatar, info.avatar);
        if (!TextUtils.isEmpty(info.cover))
            ImageUtils.loadProfileBackground(ivCover, info.cover);
        TextViewUtils.setTextOrEmpty(info.status, tvStatus);
        TextViewUtils.setTextOrEmpty(info.phone, tvPhone);
        TextViewUtils.setTextOrEmpty(info.fullName, tvFullName);
    }

    @Override
    public ProfilePresenter createPresenter() {
        return new ProfilePresenter();
    }

    @Override
    public void showUploadedPhotos(List<String> urls) {
        Toast.makeText(getContext(), getString(R.string.msg_upload_photo_success), Toast.LENGTH_SHORT).show();
        for (String url : urls)
            addPhotoToGallery(url);
    }

    public static ProfileFragment newInstance(UserInfo user) {
        ProfileFragment fragment = new ProfileFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("user_info", user);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData(Bundle arguments) {
        this.user = arguments.getParcelable("user_info");
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        setupGallery();
        bindUserInfo(user);
        if (user.isOwner())
            setupOwnerViews();
        else {
            presenter.loadUserInfo(user.id);
            setupVisitorViews();
        }
        loadGalleryPage(false);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tvFullName.getLayoutParams();
        lp.topMargin = ivAvatar.getLayoutParams().height / 2 + getResources().getDimensionPixelSize(R.dimen.spacing_8);
    }

    private void showPhotos(MyPhotos data) {
        if (currentPage == firstPage) {
            if (data == null || data.total == 0) {
                ViewUtils.setGone(recyclerGallery, true);
                ViewUtils.setGone(ivCaptupe, true);
                ViewUtils.setGone(tvImageNumber, true);
                if (user != null && user.isOwner())
                    ViewUtils.show(layoutEmptyGallery);
            } else {
                ViewUtils.show(recyclerGallery);
                ViewUtils.show(ivCaptupe);
                ViewUtils.show(tvImageNumber);
                ViewUtils.setGone(layoutEmptyGallery, true);
                TextViewUtils.setTextOrEmpty(String.format(AppResources.getInstance().getString(R.string.label_profile_count_image), data.total), tvImageNumber);
                galleryAdapter.setPhotos(data.photos);
            }
        } else
            galleryAdapter.appendPhotos(data.photos);
    }

    private void addPhotoToGallery(String photoUrl) {
        List<Photo> photos = new ArrayList<>();
        Photo photo = new Photo();
        photo.url = photoUrl;
        photos.add(photo);
        galleryAdapter.appendPhotos(photos);
    }

    void loadGalleryPage(boolean loadNext) {
        if (user == null) return;
        if (loadNext) currentPage += 1;
        else currentPage = firstPage;
        galleryAdapter.showLoadMore();
        recyclerGallery.scrollToPosition(galleryAdapter.getItemCount() - 1);
        if (user.isOwner())
            presenter.loadMyPhotos(currentPage, 20);
        else
            presenter.loadProfilePhotos(user.id, currentPage, 20);
    }

    @Override
    public void showUserInfo(UserInfo data) {
        if (!data.avatar.equals(user.avatar)) {
            ImageUtils.loadAvatar(ivAvatar, data.avatar);
            user.avatar = data.avatar;
        }
        if (!data.cover.equals(user.cover)) {
            ImageUtils.loadProfileBackground(ivCover, data.cover);
            user.cover = data.cover;
        }
        if (!data.status.equals(user.status)) {
            TextViewUtils.setTextOrEmpty(data.status, tvStatus);
            user.status = data.status;
        }
    }

    private void showCoverMenu(View v) {
        PopupMenu popup = new PopupMenu(v.getContext(), v);
        popup.setOnMenuItemClickListener(new CoverMenuListener(this));
        popup.inflate(R.menu.menu_cover);
        popup.show();
    }

    void openMediaStore(int action) {
        FragmentOptions.FragmentOptionsBuilder builder = new FragmentOptions.FragmentOptionsBuilder();
        builder.setTag(MediaStoreFragment.class.getSimpleName());
        builder.setFragment(MediaStoreFragment.newInstance(photoListener, action));
        builder.setContainerId(R.id.profile_fragment_container);
        navigate(builder.build());
    }

    @Override
    public void onUserUpdated(UpdateUserResponse data, boolean success) {
        if (!success) return;
        switch (pendingAction) {
            case ACTION_COVER: {
                user.cover = data.cover;
                ImageUtils.loadProfileBackground(ivCover, user.cover);
                addPhotoToGallery(user.cover);
                break;
            }
            case ACTION_AVATAR: {
                EventBus.getDefault().post(new NavigationStopEvent());
                user.avatar = data.avatar;
                ImageUtils.loadAvatar(ivAvatar, user.avatar);
                addPhotoToGallery(user.avatar);
                break;
            }
            case 8: {
                user.status = data.status;
                TextViewUtils.setTextOrEmpty(user.status, tvStatus);
                break;
            }
        }
        getAppComponent().setUserInfo(user);
    }

    @Override
    public void showMyPhotos(MyPhotos data) {
        galleryAdapter.hideLoadMore();
        showPhotos(data);
    }

    private void setSelectedPhotoEmpty(PhotoEmptyImagesProfileView photoEmptyImagesProfileView) {
        this.selectedPhotoEmpty = photoEmptyImagesProfileView;
        openMediaStore(2);
    }

    private void openProfileUpdate(int type, String text) {
        FragmentOptions.FragmentOptionsBuilder optionsBuilder = new FragmentOptions.FragmentOptionsBuilder();
        optionsBuilder.setContainerId(R.id.profile_fragment_container);
        optionsBuilder.setFragment(ProfileUpdateFragment.newInstance(profileUpdateListener, type, text));
        optionsBuilder.setTag(ProfileUpdateFragment.class.getSimpleName());
        navigate(optionsBuilder.build());
    }

    private void showAvatarMenu(View v) {
        PopupMenu popup = new PopupMenu(v.getContext(), v);
        popup.setOnMenuItemClickListener(new AvatarMenuListener(this));
        popup.inflate(R.menu.menu_avatar);
        popup.show();
    }

    void openPhotoViewer(ArrayList<Photo> photos, int position, ImageView imageView) {
        FragmentOptions.FragmentOptionsBuilder builder = new FragmentOptions.FragmentOptionsBuilder();
        builder.setTag(PhotosFragment.class.getSimpleName());
        builder.setFragment(PhotosFragment.newInstance(photos, position, null));
        builder.setContainerId(R.id.profile_fragment_container);
        navigate(builder.build());
    }

    // Logs index errors thrown during layout instead of crashing.
    private class SafeStaggeredGridLayoutManager extends StaggeredGridLayoutManager {
        private SafeStaggeredGridLayoutManager(int spanCount, int orientation) {
            super(spanCount, orientation);
        }

        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            try {
                super.onLayoutChildren(recycler, state);
            } catch (IndexOutOfBoundsException e) {
                timber.log.Timber.d(e.toString());
            }
        }
    }
}
