/*
 * Pages through a list of Photo objects with a ViewPager and sends delete requests for the photo
 * on screen. newInstance puts the list and the start index into the arguments and keeps the
 * listener in a field. initData reads the list and index back before initViews builds the adapter,
 * so photos and position are set when the pager starts. Button taps reach onClick through the
 * generated binding, and the delete reply goes to PhotoResultObserver on the UI scheduler.
 */
package com.ixrefen.v2.map.ui.photo;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.ixrefen.v2.map.data.network.model.Photo;
import com.ixrefen.v2.map.data.network.model.request.DeletePhotoRequest;
import com.ixrefen.v2.map.ui.base.BaseFragment;
import com.ixrefen.v2.map.ui.base.BasePresenter;
import com.ixrefen.v2.map.utils.ViewUtils;
import com.ixrefen.v2.map.utils.rx.SchedulerProvider;
import com.map.goong.v2.R;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

/**
 * The photo viewer: a pager over the photos, opened at the tapped one, with previous / next, close and
 * delete (DELETE photos "delete" with the photo's file name; the photo then leaves the pager).
 */
public class PhotosFragment extends BaseFragment {
    ViewPager pagerPhoto;
    View layoutProgressBar;

    /**
     * Starts empty so the pager and the delete guard still work when the arguments carry no list.
     */
    ArrayList<Photo> photos = new ArrayList<>();
    PhotoPagerAdapter pagerAdapter;
    Disposable disposable;
    MediaPageListener mediaPageListener;
    private int position;

    public interface MediaPageListener {
        void onPageChanged(int position);
    }

    public static PhotosFragment newInstance(ArrayList<Photo> photos, int position, MediaPageListener listener) {
        PhotosFragment fragment = new PhotosFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("photos", photos);
        args.putInt("position", position);
        fragment.setArguments(args);
        fragment.mediaPageListener = listener;
        return fragment;
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.fragment_photos;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData(Bundle arguments) {
        ArrayList<Photo> list = arguments.getParcelableArrayList("photos");
        if (list != null) {
            photos = list;
        }
        // A missing "position" reads as 0, the first page.
        position = arguments.getInt("position");
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        pagerAdapter = new PhotoPagerAdapter(getChildFragmentManager(), photos);
        pagerPhoto.setAdapter(pagerAdapter);
        pagerPhoto.addOnPageChangeListener(new PhotosPageChangeListener(this));
        // Opens on the tapped photo; for example, position 2 of 5 photos shows the third page.
        pagerPhoto.setCurrentItem(position);
        ViewUtils.setVisible(layoutProgressBar, false);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                close();
                break;
            case R.id.iv_previous:
                // Index 0 has no previous page, so the tap does nothing there.
                if (pagerPhoto.getCurrentItem() > 0) {
                    pagerPhoto.setCurrentItem(pagerPhoto.getCurrentItem() - 1);
                }
                break;
            case R.id.iv_next:
                // With 5 photos the last index is 4, so next stops there. An empty list gives -1,
                // and the pager never moves.
                if (pagerPhoto.getCurrentItem() < photos.size() - 1) {
                    pagerPhoto.setCurrentItem(pagerPhoto.getCurrentItem() + 1);
                }
                break;
            case R.id.iv_delete:
                deleteCurrentPhoto();
                break;
        }
    }

    private void deleteCurrentPhoto() {
        // Guards photos.get, which would throw on an empty list.
        if (photos.isEmpty()) {
            return;
        }
        Photo photo = photos.get(pagerPhoto.getCurrentItem());
        ViewUtils.setVisible(layoutProgressBar, true);
        // The file name comes from alias when it is set. Otherwise it comes from the URL with the
        // gallery prefix up to /photos/ removed, and a URL without that prefix is sent unchanged.
        // The request runs on the IO scheduler, and its result is delivered on the UI scheduler,
        // where the observer can touch views.
        getAppComponent().deletePhoto(new DeletePhotoRequest(photo.alias != null ? photo.alias
                : photo.url.replace("http://photos.mapservice.example/graph/photo.php?src=/photos/", "")))
                .subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new PhotoResultObserver(this));
    }

    public void close() {
        if (getFragmentManager() != null) {
            getFragmentManager().popBackStack();
        }
    }

    @Override
    public void onDestroy() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroy();
    }
}
