/*
 * Geocode suggestion callback for SearchAddOptionFragment: on success it hides the loading
 * indicator and then shows the results, unless the fragment no longer has a context.
 */
package com.ixrefen.v2.map.ui.add_option;

import com.ixrefen.v2.map.data.network.model.GeocodeDetails;
import com.ixrefen.v2.map.network.api.GeocodeApi;

import java.util.List;

class SearchAddOptionListener implements GeocodeApi.SuggestionCallback {

    final SearchAddOptionFragment fragment;

    SearchAddOptionListener(SearchAddOptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<GeocodeDetails> geocodeDetailsList) {
        // A null context means the fragment is detached, so late results are dropped rather than
        // touching its views.
        if (fragment.getContext() == null) {
            return;
        }
        fragment.hideLoading();
        fragment.showSearchResults(geocodeDetailsList);
    }
}
