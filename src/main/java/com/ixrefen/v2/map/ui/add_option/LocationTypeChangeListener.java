/*
 * Applies a chosen location type to AddOptionLocationFragment by showing the type's name in
 * tvTypeName and its drawable in ivTypeIcon.
 */
package com.ixrefen.v2.map.ui.add_option;

class LocationTypeChangeListener implements AddOptionChooseTypeLocationFragment.TypeSelectListener {
    final AddOptionLocationFragment fragment;

    LocationTypeChangeListener(AddOptionLocationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTypeSelected(AddOptionChooseTypeLocationFragment.LocationType locationType) {
        // Both views are updated from the same LocationType, so the label and the icon always
        // agree.
        fragment.tvTypeName.setText(locationType.getName());
        fragment.ivTypeIcon.setImageResource(locationType.getDrawableRes());
    }
}
