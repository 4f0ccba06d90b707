package com.ixrefen.v2.map.ui.add_option;

import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrefen.v2.map.adapter.SearchLocationAdapter;
import com.ixrefen.v2.map.data.network.model.GeocodeDetails;
import com.ixrefen.v2.map.network.api.GeocodeApi;
import com.ixrefen.v2.map.ui.add_option.model.SearchKeyword;
import com.ixrefen.v2.map.ui.base.BaseFragment;
import com.ixrefen.v2.map.ui.base.BasePresenter;
import com.ixrefen.v2.map.utils.ToastUtil;
import com.ixrefen.v2.map.utils.ViewUtils;
import com.ixrefen.v2.map.utils.rx.SchedulerProvider;
import com.ixrefen.v2.map.utils.location.LocationHelper;
import com.ixrefen.v2.map.widgets.CustomFontEditText;
import com.ixrefen.v2.map.widgets.CustomFontTextView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.map.goong.v2.R;
import com.mapbox.mapboxsdk.geometry.LatLng;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SearchAddOptionFragment extends BaseFragment {
    private Disposable nearbyDisposable;
    private SearchLocationAdapter adapter;
    private Disposable searchDisposable;

    RecyclerView recMarker;
    ImageView ivClear;
    ImageView ivBack;
    CustomFontEditText edSearch;
    CustomFontTextView tvContinue;

    private void bindSearchListeners() {
        RxTextView.textChanges(edSearch)
                .doOnNext(text -> searchNearby(text.toString()))
                .debounce(200L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(text -> tvContinue.setEnabled(text.length() != 0));
        RxTextView.editorActionEvents(edSearch)
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .filter(event -> event.actionId() == EditorInfo.IME_ACTION_SEARCH)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> searchAddress(edSearch.getText().toString()));
    }

    private void focusSearchField() {
        edSearch.post(new FocusSearchRunnable(this));
    }

    private void requestGeocode(String place) {
        getAppComponent()
                .searchPlaces(place)
                .subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe();
    }

    final void searchAddress(String s) {
        LatLng latLng = LocationHelper.getInstance().getLastLatLng();
        showLoading();
        if (searchDisposable != null && !searchDisposable.isDisposed()) {
            searchDisposable.dispose();
        }
        searchDisposable = GeocodeApi.forwardGeocode(s, latLng, new GeocodeResultCallback(this));
        requestGeocode(s);
    }

    public static SearchAddOptionFragment newInstance() {
        SearchAddOptionFragment fragment = new SearchAddOptionFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_continue:
                EventBus
                        .getDefault()
                        .post(new SearchKeyword(edSearch.getText().toString()));
                onBackPressed2();
                break;
            case R.id.iv_back:
                onBackPressed2();
                break;
        }
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() == 0) {
            tvContinue.setEnabled(false);
            ViewUtils.setGone(ivClear, true);
        } else {
            tvContinue.setEnabled(true);
            ViewUtils.setVisible(ivClear);
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.fragment_add_option_search;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        adapter = new SearchLocationAdapter(new ArrayList<>(), position -> {
            requestGeocode(adapter.getItem(position).getAddressDetail());
            onBackPressed2();
        });

        recMarker.setLayoutManager(new LinearLayoutManager(getContext()));
        recMarker.setHasFixedSize(true);
        recMarker.setAdapter(adapter);
        focusSearchField();
        bindSearchListeners();
    }

    @Override
    protected void initData(Bundle bundle) {
        //nothing
    }

    public void searchNearby(String query) {
        Location lastLocation = LocationHelper.getInstance().getLastLocation();
        if (nearbyDisposable != null && !nearbyDisposable.isDisposed()) {
            nearbyDisposable.dispose();
        }
        nearbyDisposable = GeocodeApi
                .fetchSuggestions(lastLocation,
                        query,
                        new SearchAddOptionListener(this));
    }

    void showSearchResults(List<GeocodeDetails> details) {
        if (details == null) {
            ToastUtil.showShortToast(getString(R.string.label_search_no_result));
            return;
        }
        adapter.clearItems();
        adapter.addItems(new ArrayList<>(details));
    }
}
