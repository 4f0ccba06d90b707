/*
 * Forwards each page selection in the photos pager to the fragment's mediaPageListener with the
 * new index, when that listener is set. Scroll offsets and scroll state changes are ignored.
 */
package com.ixrefen.v2.map.ui.photo;

import androidx.viewpager.widget.ViewPager;

    class PhotosPageChangeListener implements ViewPager.OnPageChangeListener {
        final PhotosFragment fragment;

        PhotosPageChangeListener(PhotosFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onPageScrolled(int i, float v, int i1) {
            // Do nothing
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Do nothing
        }

        @Override
        public void onPageSelected(int position) {
            if (fragment.mediaPageListener != null) {
                fragment.mediaPageListener.onPageChanged(position);
            }
        }
    }
