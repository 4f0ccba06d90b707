/*
 * Runs the location picking screen. Callers build the start Intent with createIntent, and the
 * activity opens the search fragment with the passed point and address. When a picker calls
 * onLocationPicked, the chosen point and address go back as a RESULT_OK result, which callers read
 * with getSelectedLatLng and getSelectedAddress. The same two extra keys serve the input and the
 * result.
 */
package com.ixrefen.v2.map.ui.selectlocation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ixrefen.v2.map.activities.BaseActivity;
import com.ixrefen.v2.map.ui.base.FragmentOptions;
import com.ixrefen.v2.map.ui.search.SearchFragment;
import com.map.goong.v2.R;
import com.mapbox.mapboxsdk.geometry.LatLng;

/**
 * Picks one point of a route (from, to or a stop) with the search screen, the saved places or the map,
 * and returns it to the caller as the activity result.
 */
public class SelectLocationActivity extends BaseActivity implements LocationPickListener {
    private static final String KEY_LAT_LNG = "key_selected_lat_lng";
    private static final String KEY_ADDRESS = "key_selected_address";

    public static Intent createIntent(Context context, LatLng latLng, String address) {
        Intent intent = new Intent(context, SelectLocationActivity.class);
        intent.putExtra(KEY_LAT_LNG, latLng);
        intent.putExtra(KEY_ADDRESS, address);
        return intent;
    }

    public static LatLng getSelectedLatLng(Intent data) {
        return data.getParcelableExtra(KEY_LAT_LNG);
    }

    public static String getSelectedAddress(Intent data) {
        return data.getStringExtra(KEY_ADDRESS);
    }

    @Override
    protected void initContent(Bundle savedInstanceState) {
        // On recreation savedInstanceState is non-null and no new search fragment is added.
        if (savedInstanceState == null) {
            LatLng latLng = getIntent().getParcelableExtra(KEY_LAT_LNG);
            FragmentOptions.FragmentOptionsBuilder builder = new FragmentOptions.FragmentOptionsBuilder();
            builder.setLayoutId(R.id.select_location_container);
            // The activity passes itself as the LocationPickListener; setOtherSelectOptions gets
            // true and the starting point, which is null if the caller passed none.
            builder.setTargetFragment(SearchFragment.newInstance(this, getIntent().getStringExtra(KEY_ADDRESS))
                    .setOtherSelectOptions(true, latLng));
            builder.setTitle(SearchFragment.class.getSimpleName());
            showFragment(builder.build());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_location;
    }

    @Override
    public void onLocationPicked(LatLng latLng, String address) {
        Intent data = new Intent();
        data.putExtra(KEY_LAT_LNG, latLng);
        data.putExtra(KEY_ADDRESS, address);
        // setResult comes before finish so the caller receives the point and address.
        setResult(RESULT_OK, data);
        finish();
    }
}
