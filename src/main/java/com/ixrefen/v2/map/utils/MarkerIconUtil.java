/*
 * Builds Mapbox marker icons by inflating a layout, filling in the avatar and its border or admin
 * badge, rendering the view to a bitmap with ViewBitmapUtil, and wrapping that bitmap through
 * IconFactory. It also locates markers by parsing each marker's title as JSON into MemberRealTime
 * or RealtimeDevice and comparing UUIDs. Any marker passed to those lookups therefore needs a
 * title holding that JSON. One more helper tests whether a point lies inside the map's visible
 * bounds.
 */
package com.ixrefen.v2.map.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.ixrefen.v2.map.IxrefenApplication;
import com.ixrefen.v2.map.cache.PresenceGroupManager;
import com.ixrefen.v2.map.data.network.model.response.MemberRealTime;
import com.ixrefen.v2.map.data.network.model.response.RealtimeDevice;
import com.ixrefen.v2.map.widgets.CircleImageView;
import com.google.gson.Gson;
import com.map.goong.v2.R;
import com.mapbox.mapboxsdk.annotations.Icon;
import com.mapbox.mapboxsdk.annotations.IconFactory;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.geometry.VisibleRegion;
import com.mapbox.mapboxsdk.maps.MapboxMap;

import java.util.List;

public class MarkerIconUtil {

    //Create item marker using when draw realtime group member public
    public static Icon createRealtimeIcon(Context context,
                                          boolean isShared,
                                          Bitmap avatarBitmap) {
        // The view is inflated without a parent and is used only to render a bitmap, never
        // attached to the screen.
        View markerView = LayoutInflater.from(context).inflate(R.layout.item_member_realtime_public, null);
        CircleImageView imgAvatar = markerView.findViewById(R.id.iv_avatar);
        // Shared members get the warning_bg border colour; all other members get a white border.
        if(isShared){
            imgAvatar.setBorderColor(ContextCompat.getColor(IxrefenApplication.getAppContext(), R.color.warning_bg));
        } else {
            imgAvatar.setBorderColor(Color.WHITE);
        }
        imgAvatar.setImageBitmap(avatarBitmap);
        Bitmap bitmap = ViewBitmapUtil.toBitmap(markerView);
        // The icon factory uses the application context, not the context passed in, which is used
        // only for inflation.
        Icon icon = IconFactory.getInstance(IxrefenApplication.getAppContext()).fromBitmap(bitmap);
        return icon;
    }

    //Create item marker using when draw group member
    public static Icon createMemberIcon(Context context,
                                        MemberRealTime member ,
                                        Bitmap avatarBitmap,
                                        boolean isHighLight) {
        // The admin is the group's creator. Without group info the id is -1, so no badge is shown
        // unless a member's id is also -1.
        long adminId = PresenceGroupManager.getInstance().getGroupInfo() != null ?
                PresenceGroupManager.getInstance().getGroupInfo().getUserCreate() : -1;
        View markerView = LayoutInflater.from(context).inflate(R.layout.item_marker_group_member, null);
        AppCompatImageView imgBadge = markerView.findViewById(R.id.iv_is_admin);
        if(member.getUserId() == adminId){
            ViewUtils.showView(imgBadge);
            
        } else {
            ViewUtils.hideView(imgBadge, true);

        }
        // The badge is set before rendering, because the bitmap captures the view as it is at the
        // moment toBitmap runs.
        CircleImageView imgAvatar = markerView.findViewById(R.id.iv_member_avatar);
        imgAvatar.setImageBitmap(avatarBitmap);
        Bitmap bitmap = ViewBitmapUtil.toBitmap(markerView);
        Icon icon = IconFactory.getInstance(IxrefenApplication.getAppContext()).fromBitmap(bitmap);
        return icon;
    }

    public static boolean isInVisibleRegion(MapboxMap map, LatLng latLng){
        VisibleRegion visibleRegion = map.getProjection().getVisibleRegion();
        // The test uses the rectangular bounds of the visible region.
        LatLngBounds bounds = visibleRegion.latLngBounds;
        return bounds.contains(latLng);
    }

    public static Marker findMemberMarker(List<Marker> groupMarkers, String memberUUID){
        for(Marker marker : groupMarkers){
            // Each title must parse to an object with a non-null uuid, because equals is called on
            // it. The first match is returned, and null when nothing matches.
            MemberRealTime memberRealtime = new Gson().fromJson(marker.getTitle(), MemberRealTime.class);
            if(memberRealtime.getUuid().equals(memberUUID)){
                return marker;
            }
        }
        return null;
    }

    public static boolean containsMemberMarker(List<Marker> groupMarkers, String deviceUUID){
        for(Marker marker : groupMarkers){
            // The same parse-and-compare loop as findMemberMarker, reporting only whether a match
            // exists.
            MemberRealTime deviceRealtime = new Gson().fromJson(marker.getTitle(), MemberRealTime.class);
            if(deviceRealtime.getUuid().equals(deviceUUID)){
                return true;
            }
        }
        return false;
    }

    public static Marker findDeviceMarker(List<Marker> groupMarkers, String deviceUUID){
        for(int index=0; index < groupMarkers.size(); index++) {
            Marker marker = groupMarkers.get(index);
            RealtimeDevice realtimeDevice = new Gson().fromJson(marker.getTitle(), RealtimeDevice.class);
            // The comparison starts from deviceUUID, so a device whose uuid is null is passed
            // over, but deviceUUID itself must not be null.
            if(deviceUUID.equals(realtimeDevice.getUuid())){
                return marker;
            }
        }
        return null;
    }



}
