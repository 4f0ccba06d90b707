/*
 * One-shot layout listener that, once the view returned by the owner's dismissPermissionDialog has
 * been laid out, removes itself and stores a point from that view's bounds in the owner's
 * screenPoint.
 */
package com.ixrefen.v2.map.ui.base;

import android.graphics.PointF;
import android.os.Build;
import android.view.ViewTreeObserver;

class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final BaseMapFragment owner;

    GlobalLayoutListener(BaseMapFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onGlobalLayout() {
        if (owner.dismissPermissionDialog() != null) {
            // removeOnGlobalLayoutListener exists only from API 16, so below it the listener stays
            // registered and recomputes the point on every layout.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                owner.dismissPermissionDialog().getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
            // Anchor point at the bottom centre of the view
            owner.screenPoint = new PointF(
                    owner.dismissPermissionDialog().getLeft() + owner.dismissPermissionDialog().getWidth() / 2,
                    owner.dismissPermissionDialog().getBottom());
        }
    }
}
