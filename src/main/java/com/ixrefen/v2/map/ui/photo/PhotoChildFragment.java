/*
 * Shows one photo page: a Photo passed in the arguments bundle under "photo" is loaded with Glide
 * into the page's image view. newInstance builds that bundle and onCreateView inflates the layout
 * and finds the image view. onViewCreated then reads the photo back and starts the load, so
 * ivPhoto is already set when Glide targets it.
 */
package com.ixrefen.v2.map.ui.photo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.ixrefen.v2.map.data.network.model.Photo;
import com.ixrefen.v2.map.utils.ApiServices;
import com.map.goong.v2.R;

/** One page of the photo viewer: the photo loaded from its URL. */
public class PhotoChildFragment extends Fragment {
    ImageView ivPhoto;

    public static PhotoChildFragment newInstance(Photo photo) {
        PhotoChildFragment fragment = new PhotoChildFragment();
        Bundle args = new Bundle();
        args.putParcelable("photo", photo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_photo_child, container, false);
        ivPhoto = view.findViewById(R.id.iv_photo);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no arguments or no photo, the image view stays empty and no load starts.
        Photo photo = getArguments() != null ? getArguments().getParcelable("photo") : null;
        if (photo != null) {
            Glide.with(this).load(ApiServices.resolveUrl(photoUrl(photo))).listener(new PhotoLoadRequestListener(this)).into(ivPhoto);
        }
    }

    /** The photo's URL as the screen it came from draws it: a gallery path (/photos/x) gets the gallery's prefix. */
    static String photoUrl(Photo photo) {
        return photo.url.startsWith("/") ? "http://photos.example/graph/photo.php?src=" + photo.url : photo.url;
    }

    /**
     * Registers a pre-draw listener on the given view; the listener is built with this fragment
     * and that view.
     */
    void startTransitionWhenLoaded(View view) {
        view.getViewTreeObserver().addOnPreDrawListener(new PostponedTransitionListener(this, view));
    }
}
