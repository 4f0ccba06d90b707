/*
 * Shows or hides an app bar as a sibling bottom sheet with BottomSheetBehaviorGoogleMapsLike is
 * dragged, and sets up the bar's toolbar. CoordinatorLayout first calls layoutDependsOn to tie the
 * bar to that sheet, then calls onDependentViewChanged each time the sheet moves, and that call
 * flips the bar's visibility. onLayoutChild looks up the toolbar on the first layout. The title
 * and the collapse listener can be set before or after that layout: both are stored in fields and
 * pushed to the toolbar once it is known.
 */
package com.ixrefen.v2.map.widgets.bottom_sheets_behaviour;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.map.goong.v2.R;

/**
 * The app bar that takes the place of the bottom sheet's top when the sheet is dragged up to it:
 * shown while the sheet reaches under it, hidden otherwise. Its toolbar (R.id.expanded_toolbar)
 * shows the title; its navigation button collapses the sheet.
 */
public class MergedAppBarLayoutBehavior extends CoordinatorLayout.Behavior<View> {

    /**
     * Kept here so values set before the first layout still reach the toolbar later; a null title
     * or listener is applied as null.
     */
    private String title;
    private View.OnClickListener collapseClickListener;
    private Toolbar toolbar;

    public MergedAppBarLayoutBehavior() {
        super();
    }

    public MergedAppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** @return the behavior set on the view */
    public static <V extends View> MergedAppBarLayoutBehavior from(V view) {
        // Throws IllegalArgumentException when the view's params are not CoordinatorLayout params
        // or carry a different behavior, so it is only usable once the view sits inside a
        // CoordinatorLayout.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
        if (!(behavior instanceof MergedAppBarLayoutBehavior)) {
            throw new IllegalArgumentException("The view is not associated with MergedAppBarLayoutBehavior");
        }
        return (MergedAppBarLayoutBehavior) behavior;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        ViewGroup.LayoutParams params = dependency.getLayoutParams();
        // Any sibling whose behavior is BottomSheetBehaviorGoogleMapsLike counts, so every such
        // sheet's movement triggers onDependentViewChanged.
        return params instanceof CoordinatorLayout.LayoutParams
                && ((CoordinatorLayout.LayoutParams) params).getBehavior() instanceof BottomSheetBehaviorGoogleMapsLike;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        // The lookup repeats on each layout until a view with that id is found; the first time it
        // succeeds, the stored title and listener are applied.
        if (toolbar == null) {
            toolbar = child.findViewById(R.id.expanded_toolbar);
            applyToolbar();
        }
        return super.onLayoutChild(parent, child, layoutDirection);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // Compares the sheet's top y with the bar's height, not with its position, so this matches
        // the bar's bottom edge only while the bar sits at y 0. With a 56 px bar, a sheet top at
        // 40 shows the bar and a top at 300 hides it.
        boolean sheetUnderAppBar = dependency.getY() <= child.getHeight();
        int visibility = sheetUnderAppBar ? View.VISIBLE : View.INVISIBLE;
        // Visibility is set only on a change, since this runs for every movement of the sheet.
        if (child.getVisibility() != visibility) {
            child.setVisibility(visibility);
        }
        // Returns false because only visibility changes here, not the bar's size or position.
        return false;
    }

    public void setTitle(String title) {
        this.title = title;
        applyToolbar();
    }

    public void setCollapseClickListener(View.OnClickListener listener) {
        this.collapseClickListener = listener;
        applyToolbar();
    }

    private void applyToolbar() {
        if (toolbar == null) {
            return;
        }
        toolbar.setTitle(title);
        toolbar.setNavigationOnClickListener(collapseClickListener);
    }
}
