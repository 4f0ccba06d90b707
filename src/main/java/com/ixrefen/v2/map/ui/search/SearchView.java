/*
 * Callbacks that SearchFragment implements so the search presenter can push suggestion lists,
 * resolved place details and history into the screen.
 */
package com.ixrefen.v2.map.ui.search;

import com.ixrefen.v2.map.data.db.model.Searchable;
import com.ixrefen.v2.map.data.network.model.AddressDetails;
import com.ixrefen.v2.map.data.network.model.response.LocationDetails;
import com.ixrefen.v2.map.ui.base.BaseView;

import java.util.List;

public interface SearchView extends BaseView {
    void showSuggestions(List<AddressDetails> placeFeatures);
    void showLocationDetails(LocationDetails location);
    void showHistory(List<Searchable> list);
}
