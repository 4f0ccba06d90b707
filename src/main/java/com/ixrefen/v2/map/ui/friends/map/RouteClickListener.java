/*
 * Click listener that ends the friends map screen and hands the member's position back to the
 * activity that started it.
 */
package com.ixrefen.v2.map.ui.friends.map;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixrefen.v2.map.data.network.model.response.MemberRealTime;

class RouteClickListener implements View.OnClickListener {

    final MemberRealTime member;

    RouteClickListener(MemberInfoWindowAdapter adapter,MemberRealTime member) {
        this.adapter = adapter;
        this.member = member;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The member's LatLng goes into the result extras as a Parcelable under
        // key_quick_route_to_location.
        bundle.putParcelable("key_quick_route_to_location", member.getLatlng());
        intent.putExtras(bundle);
        // setResult is called before finish so the result is attached when the activity closes;
        // calling it after finish would be too late for the result to be delivered.
        adapter.fragment.getBaseActivity().setResult(Activity.RESULT_OK, intent);
        adapter.fragment.getBaseActivity().finish();
    }

    final MemberInfoWindowAdapter adapter;
}
