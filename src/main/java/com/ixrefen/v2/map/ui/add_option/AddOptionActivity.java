/*
 * Hosts the add-option flow: start() packs a destination LatLng into the intent under the
 * "destination" key, and initContent reads it back and shows SelectTypePlaceFragment for that
 * destination in add_option_container.
 */
package com.ixrefen.v2.map.ui.add_option;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ixrefen.v2.map.activities.BaseActivity;
import com.ixrefen.v2.map.ui.base.FragmentNavigation;
import com.map.goong.v2.R;
import com.mapbox.mapboxsdk.geometry.LatLng;

public class AddOptionActivity extends BaseActivity {

    public static void start(Context context, LatLng destination) {
        Intent starter = new Intent(context, AddOptionActivity.class);
        Bundle args = new Bundle();
        args.putParcelable("destination", destination);
        starter.putExtras(args);
        context.startActivity(starter);
    }

    @Override
    protected void initContent(Bundle savedInstanceState) {
        // Only on first creation; after recreation the fragment manager restores the fragment
        // already shown, and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            Bundle bundle = getIntent().getExtras();
            // This key must match the one written in start().
            LatLng destination = bundle.getParcelable("destination");

            FragmentNavigation.Builder fragmentOptionsBuilder = new FragmentNavigation.Builder();
            fragmentOptionsBuilder.setLayoutId(R.id.add_option_container);
            fragmentOptionsBuilder.setTargetFragment(SelectTypePlaceFragment.newInstance(destination));
            fragmentOptionsBuilder.setTitle(SelectTypePlaceFragment.class.getSimpleName());

            showFragment(fragmentOptionsBuilder.build());
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_option;
    }

}
