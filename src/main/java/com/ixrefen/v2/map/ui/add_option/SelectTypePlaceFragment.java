/*
 * Screen that lists place types for adding an option at a map destination. The destination is
 * stored as a Parcelable argument by newInstance and read back in initData. The list adapter
 * reports the chosen type to PlaceTypeSelectListener, which opens the matching form with that
 * destination. A click on the back view goes to onClick, which returns to the previous screen.
 */
package com.ixrefen.v2.map.ui.add_option;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrefen.v2.map.ui.add_option.adapter.SelectTypePlaceAdapter;
import com.ixrefen.v2.map.ui.base.BaseFragment;
import com.ixrefen.v2.map.ui.base.BasePresenter;
import com.ixrefen.v2.map.utils.TextViewUtils;
import com.ixrefen.v2.map.widgets.CustomFontTextView;
import com.map.goong.v2.R;
import com.mapbox.mapboxsdk.geometry.LatLng;

public class SelectTypePlaceFragment extends BaseFragment {
    /**
     * Set by initData from the arguments; it is null if the "destination" argument was absent.
     */
    LatLng destination;
    RecyclerView rvTypePlace;
    CustomFontTextView tvTitle;

    /**
     * Called by the binding's back listener; the view argument is not used.
     */
    public void onClick(View view) {
        onBackPressed2();
    }

    public static SelectTypePlaceFragment newInstance(LatLng destination) {
        SelectTypePlaceFragment fragment = new SelectTypePlaceFragment();
        Bundle args = new Bundle();
        // This key must match the one read in initData.
        args.putParcelable("destination", destination);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData(Bundle bundle) {
        destination = bundle.getParcelable("destination");
    }

    @Override
    public BasePresenter createPresenter() {
        // Returns null, so this screen gets no presenter; it only shows a list and navigates.
        return null;
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.fragment_select_type_place;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        TextViewUtils.setTextOrEmpty(getResources().getString(R.string.title_add_option_select_tyle_place), tvTitle);
        SelectTypePlaceAdapter adapter = new SelectTypePlaceAdapter(new PlaceTypeSelectListener(this));
        rvTypePlace.setAdapter(adapter);
        // Fixed size lets RecyclerView skip remeasuring itself when the adapter's items change.
        rvTypePlace.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvTypePlace.setLayoutManager(layoutManager);
    }
}
