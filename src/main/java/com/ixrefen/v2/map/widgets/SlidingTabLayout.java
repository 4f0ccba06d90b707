/*
 * Builds a horizontally scrolling row of tab views from a list of items and keeps track of which
 * one is selected. setTitles rebuilds the row inside a SlidingTabStrip child and gives each tab a
 * TabClickListener that holds this layout and its index. The parallel lists tabViews and
 * tabHolders hold the title view and the item for each index. selectedPosition is package-visible
 * shared state that TabIndicatorAnimatorListener updates when the indicator's slide ends.
 * setCustomTabView only stores ids, so it must be called before setTitles to have any effect.
 */
package com.ixrefen.v2.map.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.ixrefen.v2.map.utils.AppResources;
import com.map.goong.v2.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontally scrolling strip of titled tabs with a sliding indicator under the selected one
 * (drawn by {@link SlidingTabStrip}). A tap selects the tab ({@link TabClickListener}) and tells
 * the {@link OnTabSelectedListener}.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    /** A tab's content. */
    public interface TabItem {
        String getTitle();
    }

    public interface TabColorizer {
        int getIndicatorColor(int position);

        int getDividerColor(int position);
    }

    public interface OnTabSelectedListener<T extends TabItem> {
        void onTabSelected(int position, T item);
    }

    /**
     * Gap, in dp, that scrollToTab leaves to the left of the target tab unless it scrolls to the
     * first tab with no offset.
     */
    private static final int TITLE_OFFSET_DIPS = 24;

    final SlidingTabStrip tabStrip;
    /**
     * Title views in tab order; with a custom tab layout these are the inner text views, not the
     * tab roots that tabStrip holds.
     */
    final List<CustomFontTextView> tabViews = new ArrayList<>();
    /**
     * Items in the same order as tabViews, so index i in both lists and tabStrip's child i
     * describe one tab.
     */
    final List<TabItem> tabHolders = new ArrayList<>();
    OnTabSelectedListener listener;
    int selectedPosition;

    private final int titleOffset;
    private int tabViewLayoutId;
    private int tabViewTextViewId;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setHorizontalScrollBarEnabled(false);
        // Stretches the strip to the scroll view's width when the tabs together are narrower than
        // it.
        setFillViewport(true);
        // Example: at density 2.0 the offset is 48 px; the cast drops any fraction.
        titleOffset = (int) (TITLE_OFFSET_DIPS * getResources().getDisplayMetrics().density);
        tabStrip = new SlidingTabStrip(context);
        addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void setCustomTabColorizer(TabColorizer tabColorizer) {
        tabStrip.setCustomTabColorizer(tabColorizer);
    }

    public void setSelectedIndicatorColors(int... colors) {
        tabStrip.setSelectedIndicatorColors(colors);
    }

    public void setTabIndicatorThickness(int thickness) {
        tabStrip.setDividerHeight(thickness);
    }

    /**
     * @param layoutResId layout inflated for each tab
     * @param textViewId  id of the {@link CustomFontTextView} in it that shows the title
     */
    public void setCustomTabView(int layoutResId, int textViewId) {
        tabViewLayoutId = layoutResId;
        tabViewTextViewId = textViewId;
    }

    public void setOnTitleClickListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    public OnTabSelectedListener getOnTitleClickListener() {
        return listener;
    }

    /** Replaces the tabs with one per item and selects the first. */
    public void setTitles(List<? extends TabItem> items) {
        tabStrip.removeAllViews();
        tabViews.clear();
        tabHolders.clear();
        selectedPosition = 0;
        for (int i = 0; i < items.size(); i++) {
            TabItem item = items.get(i);
            View tabView;
            CustomFontTextView titleView;
            // A value of 0 means no custom layout was set, and each tab is then a bare
            // CustomFontTextView; otherwise tabViewTextViewId must name a CustomFontTextView
            // inside the inflated layout.
            if (tabViewLayoutId != 0) {
                tabView = LayoutInflater.from(getContext()).inflate(tabViewLayoutId, tabStrip, false);
                titleView = tabView.findViewById(tabViewTextViewId);
            } else {
                titleView = new CustomFontTextView(getContext());
                tabView = titleView;
            }
            titleView.setText(item.getTitle());
            tabView.setOnClickListener(new TabClickListener(this, i));
            tabStrip.addView(tabView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            tabViews.add(titleView);
            tabHolders.add(item);
        }
        // Runs after all tabs exist; because selectedPosition was reset to 0, only the first tab
        // gets the selected state and the semibold font, and the rest get the regular font.
        for (int i = 0; i < tabViews.size(); i++) {
            boolean selected = i == selectedPosition;
            tabViews.get(i).setSelected(selected);
            tabViews.get(i).setFont(AppResources.getInstance().getString(
                    selected ? R.string.font_sfuidisplay_semibold : R.string.font_sfuidisplay_regular));
        }
        // Puts the indicator directly under the selected tab with no slide fraction, then scrolls
        // that tab into view.
        tabStrip.onPageScrolled(selectedPosition, 0f);
        scrollToTab(selectedPosition, 0);
    }

    /** Scrolls so that the tab at {@code tabIndex} (moved by {@code positionOffset} px) is in view. */
    void scrollToTab(int tabIndex, int positionOffset) {
        int tabStripChildCount = tabStrip.getChildCount();
        // Ignores out-of-range indexes, including any call on an empty strip.
        if (tabStripChildCount == 0 || tabIndex < 0 || tabIndex >= tabStripChildCount) {
            return;
        }
        View selectedChild = tabStrip.getChildAt(tabIndex);
        if (selectedChild != null) {
            int targetScrollX = selectedChild.getLeft() + positionOffset;
            // Example: tab 0 with offset 0 scrolls to its own left edge, while tab 2 at left 300
            // px with a 48 px offset scrolls to 252.
            if (tabIndex > 0 || positionOffset > 0) {
                targetScrollX -= titleOffset;
            }
            smoothScrollTo(targetScrollX, 0);
        }
    }
}
