/*
 * Reconfigures the map when a tab is picked: it records the tab and its position on the fragment,
 * clears the selected marker on every switch after the first, posts marker cleanup, shows the A95
 * toggle except on the XD tab, sets up the filter panel, logs an analytics event, reloads unless
 * told to skip, and adjusts the bottom buttons and duplicate hiding.
 */
package com.ixrefen.v2.map.ui.map;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixrefen.v2.map.IxrefenApplication;
import com.ixrefen.v2.map.adapter.BankAdapter;
import com.ixrefen.v2.map.data.network.model.TabIxrefen;
import com.ixrefen.v2.map.event.MapSettingsState;
import com.ixrefen.v2.map.ui.marker.MapMarkerManager;
import com.ixrefen.v2.map.utils.LayoutUtils;
import com.ixrefen.v2.map.utils.ViewUtils;
import com.ixrefen.v2.map.widgets.SlidingTabLayout;

import timber.log.Timber;

class TabSelectionListener implements SlidingTabLayout.OnTabSelectedListener<TabIxrefen> {
  final MapFragment fragment;

  private boolean firstLoad;

  TabSelectionListener(MapFragment fragment) {
    this.fragment = fragment;
    firstLoad = true;
  }

  @Override
  public void onTabSelected(int position, TabIxrefen tabIxrefen) {
    if (fragment.getContext() == null) return;

    if (tabIxrefen == null) return;

    // This compares references, so reselecting the same tab object is ignored while an equal copy
    // is handled.
    if (fragment.currentTab == tabIxrefen) return;
    fragment.currentTab = tabIxrefen;
    fragment.trafficMode = position;

    if (!firstLoad) {
      fragment.clearSelectedMarker(MapSettingsState.obtain(true, true));
    }
    firstLoad = false;
    Timber.d("IsFirstLoad: " + firstLoad);

    if (fragment.presenter != null) {
      ((MapPresenter) fragment.presenter).setLookTypeEnabled(false);
    }

    // Posting runs the marker removal after this method returns rather than in the middle of the
    // switch.
    new Handler(Looper.getMainLooper()).post(new PanelCollapseRunnable(this));

    if ("XD".equals(tabIxrefen.code)) {
      ViewUtils.hideView(fragment.layoutA95);
      fragment.tvA95.setSelected(false);
    } else {
      ViewUtils.showView(fragment.layoutA95, true);
    }

    tabIxrefen.showType.equalsIgnoreCase("TRAFFIC");

    fragment.setPanelExpanded(tabIxrefen.filterable);

    // An existing BankAdapter is reused, so its listener is set only when it is first created
    // here.
    if (tabIxrefen.filterable && !(fragment.mRecyclerViewFilter.getAdapter() instanceof BankAdapter)) {
      BankAdapter adapterBank = new BankAdapter(fragment.getContext());
      adapterBank.setListener(new SearchResultListener(this));
      fragment.mRecyclerViewFilter.setAdapter(adapterBank);
    }

    // Spaces in nameVi become underscores in the event name, e.g. "A B" is logged as "A_B".
    FirebaseAnalytics.getInstance(fragment.getContext())
        .logEvent(tabIxrefen.nameVi.replaceAll(" ", "_"), null);

    if (!IxrefenApplication.getInstance().shouldSkipMapReload()) {
      if (fragment.mapboxMap != null) {
        fragment.onMapIdleFar();
      }
    }
    if (fragment.ivLocationPicker.getVisibility() != View.VISIBLE) {
      int bottomRightMargin = fragment.getBottomRightMargin();
      LayoutUtils.applyBottomMargin(fragment.btnNavi, fragment.bottomRightContainer, bottomRightMargin, true);
    }
    MapMarkerManager markerManager = fragment.markerManager;
    if (markerManager != null) {
      // Only the tab at position 0 shows duplicates.
      markerManager.setHideDuplicates(position != 0);
    }
  }

}
