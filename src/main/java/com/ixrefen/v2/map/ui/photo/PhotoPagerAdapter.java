/*
 * Pager adapter that creates one PhotoChildFragment per photo and tracks the pages currently
 * instantiated by position. Entries are added in instantiateItem and removed in destroyItem, so
 * the map holds only live pages. State saving is disabled and getItemPosition returns
 * POSITION_NONE. After notifyDataSetChanged, every page is therefore rebuilt from the current
 * list, which is how removals from the list appear.
 */
package com.ixrefen.v2.map.ui.photo;

import android.os.Parcelable;
import android.util.Log;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ixrefen.v2.map.data.network.model.Photo;

import java.util.ArrayList;

public class PhotoPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Replaced by the caller's list reference in the constructor, not a copy. Changes the caller
     * makes to that list show up after notifyDataSetChanged.
     */
    private ArrayList<Photo> photos = new ArrayList<>();
    private SparseArray<PhotoChildFragment> fragmentsByPosition = new SparseArray<>();

    public PhotoPagerAdapter(FragmentManager fm, ArrayList<Photo> photos) {
        super(fm);
        this.photos = photos;
    }

    @Override
    public Parcelable saveState() {
        // Null means no saved page states, and restoreState ignores its input, so pages start
        // fresh after recreation.
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public Fragment getItem(int position) {
        return PhotoChildFragment.newInstance(photos.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoChildFragment fragment = (PhotoChildFragment) super.instantiateItem(container, position);
        fragmentsByPosition.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        this.fragmentsByPosition.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        try {
            // A NullPointerException raised while committing the pending fragment transaction is
            // logged instead of crashing.
            super.finishUpdate(container);
        } catch (NullPointerException nullPointerException) {
            Log.d(PhotoChildFragment.class.getSimpleName(), "Catch the NullPointerException in FragmentPagerAdapter.finishUpdate");
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // E.g. after removing index 2 of 5 photos, page 2 is rebuilt and shows what was index 3.
        return POSITION_NONE;
    }
}
