/*
 * Builds the Mapbox info window for a member marker. The marker title carries the member as JSON,
 * which Gson parses into a MemberRealTime. The window shows the member's name and attaches two
 * click listeners: the name opens the member's profile, and the route icon returns the member's
 * position to the activity that started this screen.
 */
package com.ixrefen.v2.map.ui.friends.map;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.ixrefen.v2.map.data.network.model.response.MemberRealTime;
import com.ixrefen.v2.map.widgets.CustomFontTextView;
import com.map.goong.v2.R;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.maps.MapboxMap;

@SuppressLint("InflateParams")
class MemberInfoWindowAdapter implements MapboxMap.InfoWindowAdapter {

    final FriendsMapFragment fragment;

    MemberInfoWindowAdapter(FriendsMapFragment friendsMapFragment) {
        this.fragment = friendsMapFragment;
    }

    @SuppressLint("InflateParams")
    @Nullable
    @Override
    public View getInfoWindow(@NonNull Marker marker) {
        // Gson returns null for a null or empty title, and the next line turns that case into a
        // blank view.
        final MemberRealTime memberRealTime = new Gson().fromJson(marker.getTitle(), MemberRealTime.class);
        if (memberRealTime == null) return new View(fragment.getContext());
        // Inflated with a null parent, so layout params on the layout's root are ignored; the
        // InflateParams suppression covers this.
        View view = LayoutInflater.from(fragment.getContext()).inflate(R.layout.item_info_window_memberrealtime, null);
        final CustomFontTextView tvMemberName = (CustomFontTextView) view.findViewById(R.id.tv_member_name);
        View ivRoute = view.findViewById(R.id.iv_danduong);

        tvMemberName.setText(memberRealTime.getName());
        // Each listener keeps the member parsed here, so a click acts on the data as it was when
        // this window was built.
        tvMemberName.setOnClickListener(new ProfileClickListener(this, memberRealTime));

        ivRoute.setOnClickListener(new RouteClickListener(this,memberRealTime));

        return view;
    }
}
