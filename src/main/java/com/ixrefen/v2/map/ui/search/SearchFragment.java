/*
 * Search screen that lets the user find a place and hands the chosen point and title to a
 * LocationPickListener. Typing drives the presenter: an empty field loads history, longer text
 * loads suggestions, and the keyboard search action runs a search. The presenter answers through
 * showHistory, showSuggestions and showLocationDetails. One RecyclerView switches between the
 * history adapter and the suggestion adapter. Picking a history place, resolved suggestion, saved
 * location or map point calls the listener if set and then onBackPressed2.
 */
package com.ixrefen.v2.map.ui.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.blankj.utilcode.util.ToastUtils;
import com.ixrefen.v2.map.adapter.HistoryAdapter;
import com.ixrefen.v2.map.adapter.SearchLocationAdapter;
import com.ixrefen.v2.map.data.db.model.SavedLocation;
import com.ixrefen.v2.map.data.db.model.Searchable;
import com.ixrefen.v2.map.data.db.model.SearchHistory;
import com.ixrefen.v2.map.data.db.model.SharedLocation;
import com.ixrefen.v2.map.data.network.model.AddressDetails;
import com.ixrefen.v2.map.data.network.model.response.LocationDetails;
import com.ixrefen.v2.map.data.network.model.response.Prediction;
import com.ixrefen.v2.map.ui.base.BaseFragment;
import com.ixrefen.v2.map.ui.base.FragmentOptions;
import com.ixrefen.v2.map.ui.saved_location.SavedLocationFragment;
import com.ixrefen.v2.map.ui.searchvoice.SearchVoiceFragment;
import com.ixrefen.v2.map.ui.selectlocation.LocationPickListener;
import com.ixrefen.v2.map.ui.selectlocation.inmap.PickInMapFragment;
import com.ixrefen.v2.map.utils.KeyboardUtils;
import com.ixrefen.v2.map.utils.ToastUtil;
import com.ixrefen.v2.map.widgets.CustomFontEditText;
import com.map.goong.v2.R;
import com.mapbox.mapboxsdk.geometry.LatLng;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class SearchFragment extends BaseFragment<SearchView, SearchPresenter> implements SearchView {
    /**
     * SearchFragment_ViewBinding fills these view fields and sets them back to null on unbind,
     * which is why some callbacks check textSearch for null.
     */
    CustomFontEditText textSearch;
    RecyclerView recyclerView;
    TextView tvEmptyView;
    ProgressBar progressBar;
    View otherSelect;


    /**
     * Package-visible so the callback classes in this package can forward picks to it. It may be
     * null, and each use checks it first.
     */
    LocationPickListener locationListener;
    private SearchLocationAdapter searchAdapter;
    private HistoryAdapter historyAdapter;
    /**
     * Set only by newInstance. When it is non-empty, initViews runs a search with it and puts it
     * in the field.
     */
    private String initialQuery;
    /**
     * Set by setOtherSelectOptions and read in initViews, so that method must be called before the
     * views are built.
     */
    private boolean otherSelectVisible = false;
    private LatLng pickLocation;

    public SearchFragment() {
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.fragment_search;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        setupRecyclerViews();
        // The watchers are attached before the initial text is set, so the setText below also
        // emits a text change. A query longer than three characters therefore also asks for
        // suggestions after the debounce.
        setupTextWatchers();
        otherSelect.setVisibility(otherSelectVisible ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(initialQuery)) {
            search(initialQuery);
            textSearch.setText(initialQuery);
            // Puts the cursor after the last character, for example at index 5 for "hotel".
            textSearch.setSelection(initialQuery.length());
        } else
            focusSearchInput();
    }

    private void setupRecyclerViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);

        // The history adapter starts empty and is the first adapter shown. The click lambda reads
        // the item back by position and acts on its runtime type.
        historyAdapter = new HistoryAdapter(position -> {
            Searchable item = historyAdapter.getItem(position);
            if (item instanceof SearchHistory) {
                // Searches with the display name but shows the stored keyword in the field.
                // Setting the text also feeds the text watcher.
                search(item.getDisplayName());
                if (textSearch != null)
                    textSearch.setText(((SearchHistory) item).getKeyword());
            } else if (item instanceof SharedLocation) {
                SharedLocation location = (SharedLocation) item;
                if (locationListener != null)
                    locationListener.onLocationPicked(new LatLng(location.getLat(), location.getLng()), location.getAddress());
                onBackPressed2();
            } else if (item instanceof SavedLocation) {
                SavedLocation location = (SavedLocation) item;
                if (locationListener != null)
                    locationListener.onLocationPicked(new LatLng(location.getLat(), location.getLng()), location.getAddress());
                onBackPressed2();
            }
            // Runs for every item type, including items that match no branch.
            hideKeyboard();
        }, new ArrayList<>());
        historyAdapter.setHasStableIds(true);
        recyclerView.setAdapter(historyAdapter);
        // Not attached to the list here. showSuggestions attaches it the first time suggestions
        // arrive.
        searchAdapter = new SearchLocationAdapter(new ArrayList<>(), position -> {
            AddressDetails item = searchAdapter.getItem(position);
            if (item instanceof Prediction) {
                // Only predictions can be resolved. The place id is looked up, and the answer
                // comes back through showLocationDetails, which forwards the point and closes the
                // screen. The entry is also saved to history.
                presenter.loadLocationDetails(((Prediction) item).placeId);
                presenter.saveHistory(item.getAddressDetail());
            } else {
                ToastUtils.showShort(R.string.error_unknown);
            }
        });
    }

    /**
     * Both values are stored before the fragment is attached, so initViews can use initialQuery. A
     * null or empty query starts the screen on an empty field with the keyboard opening.
     */
    public static SearchFragment newInstance(LocationPickListener locationPreviewListener, String initialQuery) {
        SearchFragment fragment = new SearchFragment();
        fragment.locationListener = locationPreviewListener;
        fragment.initialQuery = initialQuery;
        return fragment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * Dispatches clicks by id from the four views wired in SearchFragment_ViewBinding. Other ids
     * fall through with no effect. Voice search and saved locations open in
     * fragment_search_container, and their callbacks write back into this fragment.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_button:
                onBackPressed2();
                break;
            case R.id.toolBarVoiceSearch:
                FragmentOptions.FragmentOptionsBuilder builder = new FragmentOptions.FragmentOptionsBuilder();
                // VoiceSearchCallback writes the voice result into textSearch, so it goes through
                // the same text watcher as typed input.
                builder.setTargetFragment(SearchVoiceFragment.newInstance(new VoiceSearchCallback(this)));
                builder.setTitle(SearchVoiceFragment.class.getSimpleName());
                builder.setLayoutId(R.id.fragment_search_container);
                navigate(builder.build());
                break;
            case R.id.viewPickInMap:
                openPickInMap();
                break;
            case R.id.viewSavedLocation:
                FragmentOptions.FragmentOptionsBuilder opts = new FragmentOptions.FragmentOptionsBuilder();
                opts.setLayoutId(R.id.fragment_search_container);
                opts.setTargetFragment(SavedLocationFragment.newInstance(new SavedLocationSelectCallback(this)));
                opts.setTitle(SavedLocationFragment.class.getSimpleName());
                navigate(opts.build());
                break;
        }
    }

    /**
     * Hides the keyboard before navigating. pickLocation from setOtherSelectOptions is passed to
     * the picker as given and is null if that method was never called.
     */
    private void openPickInMap() {
        LocationPickListener pickListener = new LocationSelectCallback(this);
        hideKeyboard();
        FragmentOptions.FragmentOptionsBuilder opts = new FragmentOptions.FragmentOptionsBuilder();
        opts.setTitle(PickInMapFragment.class.getSimpleName());
        opts.setLayoutId(R.id.fragment_search_container);
        opts.setTargetFragment(PickInMapFragment.newInstance(pickListener, pickLocation));
        navigate(opts.build());
    }

    private void setupTextWatchers() {
        // React only to a cleared input or to queries longer than three characters
        RxTextView.textChanges(textSearch)
                .filter((Predicate<CharSequence>) charSequence -> !(charSequence == null || (charSequence.length() != 0 && charSequence.length() <= 3)))
                .debounce(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(charSequence -> {
                    if (TextUtils.isEmpty(charSequence)) {
                        presenter.loadHistory();
                    } else {
                        Timber.d("suggest: " + charSequence);
                        presenter.loadSuggestions(charSequence.toString());
                    }

                });

        // throttleFirst keeps the first editor action in each 300 ms window, so a double press
        // searches once. It runs before the filter, so it counts every editor action, not only
        // IME_ACTION_SEARCH.
        RxTextView.editorActions(textSearch)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .filter((Predicate<Integer>) actionId -> actionId == EditorInfo.IME_ACTION_SEARCH)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(actionId -> {
                    // The field's current text is searched as it stands, including short text that
                    // the suggestion filter would drop.
                    if (textSearch != null && textSearch.getText() != null) {
                        KeyboardUtils.hideSoftInput(textSearch);
                        presenter.search(textSearch.getText().toString());
                    }
                });
    }

    private void focusSearchInput() {
        // Posting delays focus and the keyboard until the field's queued work runs on the UI
        // thread, rather than doing them inside initViews.
        textSearch.post(new SearchFocusRunnable(this));
    }

    @Override
    public SearchPresenter createPresenter() {
        return new SearchPresenter();
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Must be called before initViews to take effect. It returns this so it can be chained after
     * newInstance.
     */
    public SearchFragment setOtherSelectOptions(boolean otherSelect, LatLng pick) {
        this.otherSelectVisible = otherSelect;
        this.pickLocation = pick;
        return this;
    }

    @Override
    public void showSuggestions(List<AddressDetails> placeFeatures) {
        // searchAdapter is null until setupRecyclerViews runs. A null list shows a no-result toast
        // and leaves the current list as it is. An empty list clears the adapter and shows the
        // empty view.
        if (searchAdapter == null)
            return;
        if (placeFeatures == null) {
            ToastUtil.showShortToast(getString(R.string.label_search_no_result));
            return;
        }
        searchAdapter.clearItems();
        searchAdapter.addItems(placeFeatures);
        // Swaps the adapter only while history is showing, so later suggestion results refresh the
        // same adapter.
        if(recyclerView.getAdapter()!=searchAdapter)
            recyclerView.setAdapter(searchAdapter);
        if (placeFeatures.isEmpty()) {
            tvEmptyView.setVisibility(View.VISIBLE);
        } else {
            tvEmptyView.setVisibility(View.GONE);
        }
    }

    private void search(String term) {
        presenter.search(term);
    }

    @Override
    public void showLocationDetails(LocationDetails location) {
        // A result without geometry or location is ignored, and the screen stays open.
        LocationDetails.Geometry geometry = location.geometry;
        if (geometry != null && geometry.location != null) {
            LatLng latLng = new LatLng();
            latLng.setLatitude(location.geometry.location.lat);
            latLng.setLongitude(location.geometry.location.lng);
            // The title joins name and formatted address with a comma. For example, "Central
            // Station" and "1 Main St" give "Central Station, 1 Main St".
            String address = String.format("%1$s, %2$s", location.name, location.formattedAddress);
            if (locationListener != null) {
                locationListener.onLocationPicked(latLng, address);
            }
            onBackPressed2();
        }
    }

    @Override
    public void showHistory(List<Searchable> list) {
        // Mirrors showSuggestions: it updates the history items, swaps the history adapter back in
        // if suggestions were showing, and toggles the empty view.
        if (historyAdapter != null) {
            historyAdapter.updateItems(list);
            if (recyclerView.getAdapter() != historyAdapter)
                recyclerView.setAdapter(historyAdapter);
            if (list.isEmpty()) {
                tvEmptyView.setVisibility(View.VISIBLE);
            } else {
                tvEmptyView.setVisibility(View.GONE);
            }

        }
    }
}
