/*
 * Hands a place search result from GeocodeApi to SearchAddOptionFragment. It hides loading and
 * passes the list on success, or null on error.
 */
package com.ixrefen.v2.map.ui.add_option;

import com.ixrefen.v2.map.data.network.model.GeocodeDetails;
import com.ixrefen.v2.map.network.api.GeocodeApi;

import java.util.List;

class GeocodeResultCallback implements GeocodeApi.GeocodeCallback {
    final SearchAddOptionFragment fragment;

    GeocodeResultCallback(SearchAddOptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<GeocodeDetails> result) {
        // getContext is null once the fragment is detached; the result is then dropped and no view
        // is touched.
        if (fragment.getContext() == null) {
            return;
        }
        fragment.hideLoading();
        fragment.showSearchResults(result);
    }

    @Override
    public void onError(Throwable error) {
        if (fragment.getContext() == null) {
            return;
        }
        fragment.hideLoading();
        // Errors arrive as null, so showSearchResults has to accept null as well as a list.
        fragment.showSearchResults(null);
    }
}
