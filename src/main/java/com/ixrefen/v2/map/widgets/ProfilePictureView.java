package com.ixrefen.v2.map.widgets;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.facebook.internal.ImageDownloader;
import com.facebook.internal.ImageRequest;
import com.facebook.internal.ImageResponse;

/**
 * Shows a Facebook user's profile picture, downloaded through the Facebook SDK's image loader
 * ({@link ProfilePictureCallback} hands the result back).
 */
public class ProfilePictureView extends FrameLayout {

    private final ImageView imageView;
    private ImageRequest lastRequest;

    public ProfilePictureView(Context context) {
        this(context, null);
    }

    public ProfilePictureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Loads the picture of the Facebook user with this id. */
    public void setProfileId(String profileId) {
        if (lastRequest != null) {
            ImageDownloader.cancelRequest(lastRequest);
        }
        imageView.setImageDrawable(null);
        if (profileId == null) {
            lastRequest = null;
            return;
        }
        Uri uri = ImageRequest.getProfilePictureUri(profileId, Math.max(1, getWidth()), Math.max(1, getHeight()));
        lastRequest = new ImageRequest.Builder(getContext(), uri)
                .setCallerTag(this)
                .setCallback(new ProfilePictureCallback(this))
                .build();
        ImageDownloader.downloadAsync(lastRequest);
    }

    void processResponse(ImageResponse response) {
        if (response.getRequest() != lastRequest) {
            return;
        }
        lastRequest = null;
        if (response.getBitmap() != null) {
            imageView.setImageBitmap(response.getBitmap());
        }
    }
}
