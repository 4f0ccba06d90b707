/*
 * Turns the integer picked in the place-type list into an add-option screen and navigates to it
 * inside add_option_container, passing along the fragment's destination. Codes 0 to 4 open the
 * road, bus, ATM, gas and generic location screens in that order. Each case builds a fresh
 * FragmentOptions with the same container and differs only in the target fragment. Any other value
 * matches no case, and nothing happens.
 */
package com.ixrefen.v2.map.ui.add_option;

import com.ixrefen.v2.map.adapter.ItemSelectListener;
import com.ixrefen.v2.map.ui.base.FragmentOptions;
import com.map.goong.v2.R;

class PlaceTypeSelectListener implements ItemSelectListener<Integer> {
    final SelectTypePlaceFragment fragment;

    PlaceTypeSelectListener(SelectTypePlaceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(Integer type) {
        // The switch unboxes the Integer, so a null type throws NullPointerException. For example,
        // type 3 builds AddOptionGasFragment.newInstance(destination) and navigates to it.
        switch (type) {
            case 0: {
                FragmentOptions.FragmentOptionsBuilder builder = new FragmentOptions.FragmentOptionsBuilder();
                // The same container id is used in every case, so each form replaces the content
                // in the same place.
                builder.setLayoutId(R.id.add_option_container);
                builder.setTargetFragment(AddOptionRoadFragment.newInstance(fragment.destination));
                fragment.navigate(builder.build());
                break;
            }
            case 1: {
                FragmentOptions.FragmentOptionsBuilder builder = new FragmentOptions.FragmentOptionsBuilder();
                builder.setLayoutId(R.id.add_option_container);
                builder.setTargetFragment(AddOptionBusFragment.newInstance(fragment.destination));
                fragment.navigate(builder.build());
                break;
            }
            case 2: {
                FragmentOptions.FragmentOptionsBuilder builder = new FragmentOptions.FragmentOptionsBuilder();
                builder.setLayoutId(R.id.add_option_container);
                builder.setTargetFragment(AddOptionAtmFragment.newInstance(fragment.destination));
                fragment.navigate(builder.build());
                break;
            }
            case 3: {
                FragmentOptions.FragmentOptionsBuilder builder = new FragmentOptions.FragmentOptionsBuilder();
                builder.setLayoutId(R.id.add_option_container);
                builder.setTargetFragment(AddOptionGasFragment.newInstance(fragment.destination));
                fragment.navigate(builder.build());
                break;
            }
            case 4: {
                FragmentOptions.FragmentOptionsBuilder builder = new FragmentOptions.FragmentOptionsBuilder();
                builder.setLayoutId(R.id.add_option_container);
                builder.setTargetFragment(AddOptionLocationFragment.newInstance(fragment.destination));
                fragment.navigate(builder.build());
                break;
            }
        }
    }
}
