/*
 * Facebook image-request callback that passes each completed ImageResponse unchanged to its
 * ProfilePictureView for processing.
 */
package com.ixrefen.v2.map.widgets;

import com.facebook.internal.ImageRequest;
import com.facebook.internal.ImageResponse;

class ProfilePictureCallback implements ImageRequest.Callback {

    final ProfilePictureView profileView;

    ProfilePictureCallback(ProfilePictureView profileView) {
        this.profileView = profileView;
    }

    @Override public void onCompleted(ImageResponse response) {
        profileView.processResponse(response);
    }
}
