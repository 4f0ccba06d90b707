/*
 * Location-suggestion variant of the add-option form: it supplies its layout, checks the name
 * field, limits phone input to numbers, and builds an AddMarkerRequest with type code "SUGGESTION"
 * and the owner flag taken from the switch. Tapping the type row opens
 * AddOptionChooseTypeLocationFragment in the child container, handing it a
 * LocationTypeChangeListener that holds this fragment. A SearchKeyword event received from the
 * event bus copies its keyword into the name field.
 */
package com.ixrefen.v2.map.ui.add_option;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.ixrefen.v2.map.data.network.model.request.AddMarkerRequest;
import com.ixrefen.v2.map.ui.add_option.model.SearchKeyword;
import com.ixrefen.v2.map.ui.add_option.widget.InputView;
import com.ixrefen.v2.map.ui.add_option.widget.SwitchView;
import com.ixrefen.v2.map.ui.base.FragmentOptions;
import com.ixrefen.v2.map.utils.AppResources;
import com.ixrefen.v2.map.widgets.CustomFontTextView;
import com.map.goong.v2.R;
import com.mapbox.mapboxsdk.geometry.LatLng;

import org.greenrobot.eventbus.Subscribe;

public class AddOptionLocationFragment extends BaseAddOptionFragment {
    InputView inputViewLocationName;

    InputView inputViewPhone;

    SwitchView switchView;

    CustomFontTextView tvTypeName;

    AppCompatImageView ivTypeIcon;

    public static AddOptionLocationFragment newInstance(LatLng destination) {
        AddOptionLocationFragment addOptionLocationFragment = new AddOptionLocationFragment();
        Bundle args = new Bundle();
        args.putParcelable("destination", destination);
        addOptionLocationFragment.setArguments(args);
        return addOptionLocationFragment;
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.fragment_add_option_location;
    }

    @Override
    protected AddMarkerRequest buildAddMarkerRequest() {

        // Ownership is read from the switch's checked state at the moment the request is built;
        // address and description come from inherited fields.
        return new AddMarkerRequest.Builder()
                .setMarkerTypeCode("SUGGESTION")
                .setCreateIsOwner(switchView.isChecked())
                .setName(inputViewLocationName.getTextInput())
                .setLocationLat(destination.getLatitude())
                .setLocationLng(destination.getLongitude())
                .setDescriptionAddess(mAddressView.getAddress())
                .setPhone(inputViewPhone.getTextInput())
                .setDescriptionInfoReview(edDescription.getText().toString())
                .build();
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);
        setTitle(AppResources.getInstance().getString(R.string.title_add_option_add_location));

        inputViewLocationName.setChecking(checker);
        // Only the name field is given checker here; the phone field just gets a numeric input
        // type.
        inputViewPhone.setInputType(InputType.TYPE_CLASS_NUMBER);

        switchView.setOnClickChooseLocationListener(new OwnerSwitchListener(this));

    }

    /**
     * Reached through the debounced listener that AddOptionLocationFragment_ViewBinding sets on
     * layout_choose_type; any other id falls through the switch and does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_choose_type:
                FragmentOptions.FragmentOptionsBuilder fragmentOptionsBuilder = new FragmentOptions.FragmentOptionsBuilder();
                fragmentOptionsBuilder.setTitle(AddOptionChooseTypeLocationFragment.class.getSimpleName());
                fragmentOptionsBuilder.setLayoutId(R.id.fragmentChildContainer);
                // The child goes into fragmentChildContainer, titled with its simple class name.
                fragmentOptionsBuilder.setTargetFragment(AddOptionChooseTypeLocationFragment.newInstance(new LocationTypeChangeListener(this)));
                navigate(fragmentOptionsBuilder.build());
                break;
        }
    }

    /**
     * Called by greenrobot EventBus when a SearchKeyword is posted while this fragment is
     * registered; it overwrites whatever name was typed.
     */
    @Subscribe
    public void onSearchRespons(SearchKeyword keyword) {
        inputViewLocationName.setTextInput(keyword.getKeyword());
    }

}
