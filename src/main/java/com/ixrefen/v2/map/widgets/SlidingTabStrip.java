package com.ixrefen.v2.map.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

class SlidingTabStrip 
    extends LinearLayout {

    private final int bottomBorderThickness;
    private final Paint bottomBorderPaint;
    private final int bottomBorderColor;
    private final Paint indicatorPaint;
    private final Paint dividerPaint;
    private final float defaultOffset;
    private final TabColorsHolder defaultTabColorizer;
    private SlidingTabLayout.TabColorizer customTabColorizer;
    private int indicatorThickness;
    private int nextPosition = 0;
    private int selectedPosition;
    private float positionOffset;

    /**
     * Constructor for use when called programmatically.
     */
    SlidingTabStrip(Context context) {
        this(context, null);
    }

    /**
     * Set the alpha value of the {@code color} to be the given {@code alpha} value.
     */
    private static int withAlpha(int color, byte alpha) {
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }

    /**
     * Blend {@code color1} and {@code color2} using the given ratio.
     *
     * @param ratio of which to blend. 1.0 will return {@code color1}, 0.5 will give an even blend,
     *              0.0 will return {@code color2}.
     */
    private static int blendColors(int color1, int color2, float ratio) {
        final float inverseRatio = 1f - ratio;
        float r = (Color.red(color1) * ratio) + (Color.red(color2) * inverseRatio);
        float g = (Color.green(color1) * ratio) + (Color.green(color2) * inverseRatio);
        float b = (Color.blue(color1) * ratio) + (Color.blue(color2) * inverseRatio);
        return Color.rgb((int) r, (int) g, (int) b);
    }

    void setCustomTabColorizer(SlidingTabLayout.TabColorizer customTabColorizer) {
        this.customTabColorizer = customTabColorizer;
        invalidate();
    }

    void setSelectedIndicatorColors(int... colors) {
        // Make sure that the custom colorizer is removed
        customTabColorizer = null;
        defaultTabColorizer.setTabColors(colors);
        invalidate();
    }

    void setDividerColors(int... colors) {
        // Make sure that the custom colorizer is removed
        customTabColorizer = null;
        defaultTabColorizer.setDividerColors(colors);
        invalidate();
    }

    void setDividerHeight(int divHeight) {
        indicatorThickness = divHeight;
        invalidate();
    }

    /**
     * Set the indicator offset value to be the given {@code offset} value.
     */
    void onPageScrolled(int position, float offset) {
        selectedPosition = position;
        positionOffset = offset;
        invalidate();
    }

    /**
     * Set the indicator offset value to be the given value.
     */
    void onPageScrolledWithScroll(int position, float offset, int nextPosition) {
        selectedPosition = position;
        positionOffset = offset;
        this.nextPosition = nextPosition;
        invalidate();
    }

    @Override protected void onDraw(Canvas canvas) {
        final int height = getHeight();
        final int childCount = getChildCount();
        final float offset = Math.min(Math.max(0f, defaultOffset), 1f);
        final int dividerHeightPx = (int) (offset * height);
        final SlidingTabLayout.TabColorizer tabColorizer =
                customTabColorizer != null ? customTabColorizer : defaultTabColorizer;

        // Thick colored indicator
        if (childCount > 0) {
            View selectedTitle = getChildAt(selectedPosition);
            int left = selectedTitle.getLeft();
            int right = selectedTitle.getRight();
            int color = tabColorizer.getIndicatorColor(selectedPosition);

            if (positionOffset > 0f && selectedPosition < (getChildCount())) {
                int nextColor = tabColorizer.getIndicatorColor(selectedPosition + 1);
                if (color != nextColor) {
                    color = blendColors(nextColor, color, positionOffset);
                }

                // Draw the selection partway between the tabs
                View nextTitle = getChildAt(nextPosition);
                left = (int) (positionOffset * nextTitle.getLeft() + (1f - positionOffset) * left);
                right = (int) (positionOffset * nextTitle.getRight()
                        + (1f - positionOffset) * right);
            }

            indicatorPaint.setColor(color);

            float destTop = height - indicatorThickness;
            float destBottom = height;
            canvas.drawRect(left, destTop, right, destBottom, indicatorPaint);
        }

        // Vertical separators between the titles
        int separatorTop = (height - dividerHeightPx) / 2;
        for (int i = 0; i < childCount - 1; i++) {
            View child = getChildAt(i);
            if (tabColorizer.getDividerColor(i) != 0) {
                dividerPaint.setColor(tabColorizer.getDividerColor(i));
                canvas.drawLine(child.getRight(), separatorTop, child.getRight(),
                        separatorTop + dividerHeightPx, dividerPaint);
            }
        }
    }

    SlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);

        final float density = getResources().getDisplayMetrics().density;

        TypedValue outValue = new TypedValue();
        context.getTheme()
                .resolveAttribute(android.R.attr.colorForeground, outValue, true);
        final int themeForegroundColor = outValue.data;

        final int defaultBottomBorderColor = withAlpha(themeForegroundColor, (byte) 0x26);
        final int defaultSelectedIndicatorColor = 0xFF33b5e5;
        final int defaultDividerColor = withAlpha(themeForegroundColor, (byte) 0x20);

        defaultTabColorizer = new TabColorsHolder();
        defaultTabColorizer.setTabColors(defaultSelectedIndicatorColor);
        defaultTabColorizer.setDividerColors(defaultDividerColor);

        bottomBorderColor = defaultBottomBorderColor;

        bottomBorderThickness = (int) (2 * density);
        bottomBorderPaint = new Paint();
        bottomBorderPaint.setColor(defaultBottomBorderColor);

        indicatorThickness = (int) (8 * density);
        indicatorPaint = new Paint();

        defaultOffset = 0.5f;

        dividerPaint = new Paint();
        dividerPaint.setStrokeWidth((int) (1 * density));
    }

    private static class TabColorsHolder 
        implements SlidingTabLayout.TabColorizer {

        private int[] tabColors;
        private int[] dividerColors;

        @Override public final int getIndicatorColor(int position) {
            return tabColors[position % tabColors.length];
        }

        @Override public final int getDividerColor(int position) {
            return dividerColors[position % dividerColors.length];
        }

        void setTabColors(int... colors) {
            tabColors = colors;
        }

        void setDividerColors(int... colors) {
            dividerColors = colors;
        }
    }
}
