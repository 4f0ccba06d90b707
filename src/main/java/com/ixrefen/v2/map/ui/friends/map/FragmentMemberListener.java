/*
 * Reacts to a tap in the member strip. A tap on yourself moves the camera to your own location. A
 * tap on another member eases the camera to that member's realtime marker, keeping zoom, bearing
 * and tilt; if no marker matches, a toast shows instead. An id of -1 is treated as the invite
 * entry: a private group first fetches a share code through the presenter, and a public group
 * joins by its own code.
 */
package com.ixrefen.v2.map.ui.friends.map;

import android.widget.Toast;

import com.google.gson.Gson;
import com.ixrefen.v2.map.data.network.model.UserInfo;
import com.ixrefen.v2.map.data.network.model.response.MemberRealTime;
import com.map.goong.v2.R;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.geometry.LatLng;

class FragmentMemberListener implements FriendMapMemberAdapter.OnMemberSelectedListener {
    final FriendsMapFragment fragment;

    FragmentMemberListener(FriendsMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMemberSelected(UserInfo userInfo) {
        // Taps that arrive before both the map and the group are known are ignored.
        if (fragment.mapboxMap == null || fragment.groupInfo == null) {
            return;
        }

        if (userInfo.id == fragment.getAppComponent().getUserInfo().id) {
            fragment.moveToCurrentLocation();
        } else if (userInfo.id != -1){
            for (Marker marker : fragment.realtimeMarkers) {
                Gson gson = new Gson();
                // Each realtime marker stores its member's MemberRealTime as JSON in its title,
                // and that JSON is how a marker is matched to the tapped user.
                MemberRealTime memberRealTime = gson.fromJson(marker.getTitle(), MemberRealTime.class);
                if (memberRealTime.getUserId() == userInfo.id) {
                    LatLng position = marker.getPosition();
                    fragment.easeToLocation(position.getLatitude(), position.getLongitude()
                            , fragment.mapboxMap.getCameraPosition().zoom
                            , fragment.mapboxMap.getCameraPosition().bearing
                            , fragment.mapboxMap.getCameraPosition().tilt);
                    return;
                }
            }

            Toast.makeText(fragment.getContext()
                    , String.format(fragment.getString(R.string.msg_not_found_location_of_this_member)
                            , userInfo.fullName)
                    , Toast.LENGTH_SHORT).show();
        } else {
            if (fragment.groupInfo.isIsPrivate()) {
                fragment.presenter.fetchShareCode(fragment.groupInfo.getId());
            } else {
                fragment.joinByCode(this.fragment.groupInfo.getName(), this.fragment.groupInfo.getCode());
            }
        }
    }
}
