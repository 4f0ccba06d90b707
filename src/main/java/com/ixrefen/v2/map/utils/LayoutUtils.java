/*
 * Animates a bottom-margin change on a map control container and a marker's move to a new point,
 * both over 300 ms. Each update listener writes the animated value back: the margin through the
 * layout params and the marker through setPosition.
 */
package com.ixrefen.v2.map.utils;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.ixrefen.v2.map.utils.evaluator.LatLngEvaluator;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.geometry.LatLng;

/**
 * Moves map controls and markers.
 */
public class LayoutUtils {

    private static final long ANIMATION_DURATION_MS = 300;

    /**
     * Sets the bottom margin of the map's bottom-right controls.
     *
     * @param navigationButton the route button among them (kept in the same layout pass)
     * @param container        the bottom-right controls
     * @param marginResId      dimension resource of the new bottom margin
     * @param animate          animate the change (otherwise set at once)
     */
    public static void applyBottomMargin(View navigationButton, ViewGroup container, int marginResId, boolean animate) {
        // Only containers with margin layout params can take a bottom margin; others are left
        // unchanged.
        if (container == null || !(container.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) container.getLayoutParams();
        // The resource is converted to whole pixels, so the animation runs between integers.
        int target = container.getResources().getDimensionPixelSize(marginResId);
        // Equal margins skip the animator; for example, 48 px to 48 px is set at once.
        if (!animate || params.bottomMargin == target) {
            params.bottomMargin = target;
            container.setLayoutParams(params);
            if (navigationButton != null) {
                // Only this direct path asks the navigation button to lay out again.
                navigationButton.requestLayout();
            }
            return;
        }
        // Runs from the current margin to the target, for example 16 px up to 64 px across 300 ms.
        ValueAnimator animator = ValueAnimator.ofInt(params.bottomMargin, target);
        animator.setDuration(ANIMATION_DURATION_MS);
        // The same params object is changed on each frame and set on the view again so the layout
        // updates.
        animator.addUpdateListener(new MarginAnimatorUpdater(container, params));
        animator.start();
    }

    /** Slides the marker to its new position. */
    public static void moveMarker(Marker marker, LatLng position) {
        if (marker == null || position == null) {
            return;
        }
        // The evaluator supplies the in-between points from the marker's current position to the
        // new one.
        ValueAnimator animator = ValueAnimator.ofObject(new LatLngEvaluator(), marker.getPosition(), position);
        animator.setDuration(ANIMATION_DURATION_MS);
        animator.addUpdateListener(new MarkerPositionUpdater(marker));
        animator.start();
    }

    private static class MarginAnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {
        private final View view;
        private final ViewGroup.MarginLayoutParams params;

        MarginAnimatorUpdater(View view, ViewGroup.MarginLayoutParams params) {
            this.view = view;
            this.params = params;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            params.bottomMargin = (int) animation.getAnimatedValue();
            view.setLayoutParams(params);
        }
    }

    private static class MarkerPositionUpdater implements ValueAnimator.AnimatorUpdateListener {
        private final Marker marker;

        MarkerPositionUpdater(Marker marker) {
            this.marker = marker;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            marker.setPosition((LatLng) animation.getAnimatedValue());
        }
    }
}
