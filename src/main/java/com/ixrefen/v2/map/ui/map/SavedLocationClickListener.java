/*
 * Click handler for the saved-locations entry of a popup on MapFragment. After closing the popup
 * if it is open, it checks the stored user token. With no token it shows login; otherwise it opens
 * SavedLocationFragment in pop_content. That fragment gets a PopupSavedLocationListener wrapping
 * this listener, which is how picks reach this MapFragment.
 */
package com.ixrefen.v2.map.ui.map;

import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;

import com.ixrefen.v2.map.IxrefenApplication;
import com.ixrefen.v2.map.ui.base.FragmentOptions;
import com.ixrefen.v2.map.ui.saved_location.SavedLocationFragment;
import com.map.goong.v2.R;

class SavedLocationClickListener implements View.OnClickListener {
    final MapFragment fragment;
    final PopupWindow window;

    SavedLocationClickListener(MapFragment fragment, PopupWindow window) {
        this.fragment = fragment;
        this.window = window;
    }

    @Override
    public void onClick(final View view) {
        if (this.window.isShowing()) {
            this.window.dismiss();
        }
        String userToken = IxrefenApplication.getInstance().getDataManager().getToken();
        // TextUtils.isEmpty treats a null token the same as an empty one, so both count as signed
        // out.
        if (TextUtils.isEmpty(userToken)) {
            fragment.showLogin();
        } else {
            this.fragment.navigate(new FragmentOptions.FragmentOptionsBuilder().setLayoutId(R.id.pop_content).setTargetFragment(SavedLocationFragment.newInstance(new PopupSavedLocationListener(this))).setTitle(SavedLocationFragment.class.getSimpleName()).build());
        }
    }
}
