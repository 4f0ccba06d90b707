/*
 * Receives a loaded bitmap and replaces the marker's icon with a member icon built from that
 * bitmap, the member's real-time data and whether the member is the owner, using the fragment's
 * context.
 */
package com.ixrefen.v2.map.ui.base;

import android.graphics.Bitmap;

import com.ixrefen.v2.map.data.network.model.response.MemberRealTime;
import com.ixrefen.v2.map.utils.image.ImageUtils;
import com.ixrefen.v2.map.utils.MarkerIconUtil;
import com.mapbox.mapboxsdk.annotations.Marker;

class MarkerIconCallback implements ImageUtils.BitmapCallback {
    final BaseMapFragment2 owner;
    final Marker marker;
    final MemberRealTime memberTime;
    final boolean isOwner;

    MarkerIconCallback(BaseMapFragment2 owner, Marker marker, MemberRealTime memberTime,
                       boolean isOwner) {
        this.owner = owner;
        this.marker = marker;
        this.memberTime = memberTime;
        this.isOwner = isOwner;
    }

    @Override
    public void onBitmap(Bitmap bitmap) {
        // Runs only once the bitmap has arrived, so the marker keeps its previous icon until then.
        marker.setIcon(MarkerIconUtil
                .createMemberIcon(owner.getContext(), memberTime, bitmap, isOwner));
    }
}
