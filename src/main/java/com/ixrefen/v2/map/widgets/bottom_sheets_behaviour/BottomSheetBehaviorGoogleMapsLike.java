package com.ixrefen.v2.map.widgets.bottom_sheets_behaviour;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * A Google-Maps-like bottom sheet: collapsed to its peek height, expanded, anchored half way
 * (state 6) or hidden, dragged between them. Set on the sheet with app:layout_behavior in a
 * CoordinatorLayout; states and callbacks keep the original library's numbers (1 dragging,
 * 2 settling, 3 anchor point, 4 expanded, 5 collapsed, 6 hidden), converted to {@link BottomSheetBehavior}'s.
 */
public class BottomSheetBehaviorGoogleMapsLike<V extends View> extends BottomSheetBehavior<V> {

    public BottomSheetBehaviorGoogleMapsLike() {
        super();
    }

    public BottomSheetBehaviorGoogleMapsLike(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFitToContents(false);
        setHideable(true);
    }

    /** @return the behavior set on the view */
    @SuppressWarnings("unchecked")
    public static <V extends View> BottomSheetBehaviorGoogleMapsLike<V> from(V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
        if (!(behavior instanceof BottomSheetBehaviorGoogleMapsLike)) {
            throw new IllegalArgumentException("The view is not associated with BottomSheetBehaviorGoogleMapsLike");
        }
        return (BottomSheetBehaviorGoogleMapsLike<V>) behavior;
    }

    /** The original library's state numbers (index) as {@link BottomSheetBehavior} states. */
    private static final int[] TO_MATERIAL = {0, STATE_DRAGGING, STATE_SETTLING, STATE_HALF_EXPANDED,
            STATE_EXPANDED, STATE_COLLAPSED, STATE_HIDDEN};

    static int fromMaterial(int state) {
        for (int i = 1; i < TO_MATERIAL.length; i++) {
            if (TO_MATERIAL[i] == state) return i;
        }
        return state;
    }

    @Override
    public void setState(int state) {
        super.setState(state > 0 && state < TO_MATERIAL.length ? TO_MATERIAL[state] : state);
    }

    @Override
    public int getState() {
        return fromMaterial(super.getState());
    }

    @Override
    public void setBottomSheetCallback(final BottomSheetCallback callback) {
        super.setBottomSheetCallback(callback == null ? null : new BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                callback.onStateChanged(bottomSheet, fromMaterial(newState));
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                callback.onSlide(bottomSheet, slideOffset);
            }
        });
    }
}
