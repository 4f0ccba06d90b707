/*
 * Returns a chosen saved location to whatever started the host activity: it goes into a result
 * Intent as a Parcelable, the result is set to RESULT_OK and the activity then finishes.
 */
package com.ixrefen.v2.map.ui.profile.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ixrefen.v2.map.data.db.model.SavedLocation;
import com.ixrefen.v2.map.ui.saved_location.SavedLocationSelectListener;

class SavedLocationPickListener implements SavedLocationSelectListener {
    final ProfileFragment fragment;

    SavedLocationPickListener(ProfileFragment fragment){
        this.fragment =fragment;
    }

    @Override
    public void onSelected(SavedLocation location) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The receiving side must read the location back under this exact key.
        bundle.putParcelable("key_selected_saved_location", location);
        intent.putExtras(bundle);
        fragment.getBaseActivity().setResult(Activity.RESULT_OK, intent);
        fragment.getBaseActivity().finish();
    }
}
