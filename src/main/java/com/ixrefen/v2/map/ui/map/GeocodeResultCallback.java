/*
 * Handles a geocode lookup started through LocationSelectCallback, reaching the map fragment
 * through that object's fragment field. Loading is hidden on every outcome. A non-empty result
 * caches the first match's description under its position and pins it on the map. A null or empty
 * list shows the "search place empty" string instead.
 */
package com.ixrefen.v2.map.ui.map;

import android.widget.Toast;

import com.ixrefen.v2.map.network.api.GeocodeApi;
import com.ixrefen.v2.map.data.network.model.GeocodeDetails;
import com.ixrefen.v2.map.utils.AddressCache;
import com.ixrefen.v2.map.utils.ToastUtil;
import com.map.goong.v2.R;

import java.util.List;

class GeocodeResultCallback implements GeocodeApi.GeocodeCallback {
    final LocationSelectCallback presenter;

    GeocodeResultCallback(LocationSelectCallback presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<GeocodeDetails> result) {
        presenter.fragment.hideLoading();
        if (result != null && !result.isEmpty()) {
            GeocodeDetails selected = result.get(0);
            AddressCache.getInstance().putAddress(selected.getPosition(), selected.getDescription());
            presenter.fragment.showPinAt(selected.getPosition());
        } else {
            ToastUtil.showToast(presenter.fragment.getString(R.string.msg_search_place_empty), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onError(Throwable e) {
        // An error shows nothing beyond ending the loading state.
        presenter.fragment.hideLoading();
    }
}
