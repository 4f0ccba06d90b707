/*
 * Renders a view into a new ARGB bitmap. It gives the view wrap-content layout params if it has
 * none, measures it without size limits and lays it out at its measured size. It then draws the
 * view onto a canvas backed by the bitmap.
 */
package com.ixrefen.v2.map.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

/**
 * Draws a view (typically an inflated marker layout that is not on screen) into a bitmap.
 */
public class ViewBitmapUtil {

    public static Bitmap toBitmap(View view) {
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        // Both sides are clamped to at least 1 because createBitmap throws for a zero size, so an
        // empty view yields a 1x1 bitmap.
        int width = Math.max(1, view.getMeasuredWidth());
        int height = Math.max(1, view.getMeasuredHeight());
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }
}
