/*
 * Keeps the route search screen in step with its bottom sheet. The route detail's go control shows
 * only while the sheet is collapsed. The toolbar hides when the sheet expands and comes back when
 * it collapses or hides.
 */
package com.ixrefen.v2.map.ui.searchroutes;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

class BottomSheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {

    final RouteSearchingView view;

    BottomSheetStateCallback(RouteSearchingView view) {
        this.view = view;
    }

    @Override
    public void onStateChanged(View v, int state) {
        if (view.routeDetailFragment != null) {
            // Every state except collapsed hides go, including dragging and settling.
            view.routeDetailFragment.setGoVisible(state == BottomSheetBehavior.STATE_COLLAPSED);
        }

        switch (state) {
            case BottomSheetBehavior.STATE_COLLAPSED:
            case BottomSheetBehavior.STATE_HIDDEN: {
                // The visibility check means the toolbar is changed only when it is not already in
                // the wanted state.
                if (view.viewToolBar != null && view.viewToolBar.getVisibility() != View.VISIBLE) {
                    view.setToolbarVisible(true);
                }
                return;
            }
            case BottomSheetBehavior.STATE_EXPANDED: {
                if (view.viewToolBar != null && view.viewToolBar.getVisibility() == View.VISIBLE) {
                    view.setToolbarVisible(false);
                }
            }
        }
    }

    @Override
    public void onSlide(View v, float slideOffset) {
        // Any movement hides go; it comes back only when onStateChanged later reports the
        // collapsed state.
        if (view.routeDetailFragment != null) {
            view.routeDetailFragment.setGoVisible(false);
        }
    }
}
