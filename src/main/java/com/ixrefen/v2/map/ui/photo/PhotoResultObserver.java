/*
 * Rx observer for a photo request that stores its Disposable on the fragment. On a result, if the
 * fragment is still visible, it removes the photo shown in the pager, or closes the fragment when
 * that was the last photo.
 */
package com.ixrefen.v2.map.ui.photo;

import com.ixrefen.v2.map.data.network.model.PhotoResult;
import com.ixrefen.v2.map.utils.ViewUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class PhotoResultObserver implements Observer<PhotoResult> {
    final PhotosFragment fragment;

    PhotoResultObserver(PhotosFragment fragment) {
		this.fragment = fragment;
    }

    @Override
    public void onSubscribe(Disposable d) {
		fragment.disposable = d;
    }

    @Override
    public void onNext(PhotoResult photoResult) {
		if (fragment.isVisible()) {
			// Removing the only photo would leave an empty pager, so the screen closes instead.
			if (fragment.photos.size() == 1) {
				fragment.close();
			} else {
				// The index comes from the pager's current page, so the photo removed is the one
				// on screen.
				fragment.photos.remove(fragment.pagerPhoto.getCurrentItem());
				fragment.pagerAdapter.notifyDataSetChanged();
				ViewUtils.setVisible(fragment.layoutProgressBar, false);
			}
		}
    }

    @Override
    public void onError(Throwable e) {
		if (fragment.isVisible()) {
			ViewUtils.setVisible(fragment.layoutProgressBar, false);
		}
    }

    @Override
    public void onComplete() {
    }
}
