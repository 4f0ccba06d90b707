/*
 * Carries the settings for showing a fragment: layout or container id, target fragment, title,
 * four transition animations, and flags for toolbar, back stack and shared elements. Values are
 * collected by FragmentOptionsBuilder and copied field by field in the constructor, then exposed
 * only through getters. Setters return the builder, so calls chain and end with build(). Fields
 * that are never set keep Java defaults: 0 for ints, false for flags, and null for the fragment,
 * title and map.
 */
package com.ixrefen.v2.map.ui.base;

import android.view.View;

import java.util.Map;

public class FragmentOptions {

    /**
     * Holds a BaseFragment; shown here only as set and returned.
     */
    private BaseFragment targetFragment;
    private int layoutId;
    private String title;
    private int enterAnimation;
    private int exitAnimation;
    private int popEnterAnimation;
    private int popExitAnimation;
    private boolean showToolbar;
    private boolean sharedElementsEnabled;
    private boolean backStackEnabled;
    /**
     * Stored as the same map object the builder held, not copied.
     */
    private Map<View, String> sharedElements;

    /**
     * Copies every builder field, so later builder changes do not affect an options object already
     * built. The sharedElements map is the exception, since it stays shared.
     */
    public FragmentOptions(FragmentOptionsBuilder builder) {
        this.layoutId = builder.layoutId;
        this.targetFragment = builder.targetFragment;
        this.title = builder.title;
        this.backStackEnabled = builder.backStackEnabled;
        this.showToolbar = builder.showToolbar;
        this.enterAnimation = builder.enterAnimation;
        this.exitAnimation = builder.exitAnimation;
        this.popEnterAnimation = builder.popEnterAnimation;
        this.popExitAnimation = builder.popExitAnimation;
        this.sharedElementsEnabled = builder.sharedElementsEnabled;
        this.sharedElements = builder.sharedElements;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public int getEnterAnimation() {
        return enterAnimation;
    }

    public int getExitAnimation() {
        return exitAnimation;
    }

    public BaseFragment getTargetFragment() {
        return targetFragment;
    }

    public int getPopEnterAnimation() {
        return popEnterAnimation;
    }

    public int getPopExitAnimation() {
        return popExitAnimation;
    }

    public Map<View, String> getSharedElements() {
        return sharedElements;
    }

    public String getTitle() {
        return title;
    }

    public boolean isShowToolbar() {
        return showToolbar;
    }

    public boolean isSharedElementsEnabled() {
        return sharedElementsEnabled;
    }

    public boolean isBackStackEnabled() {
        return backStackEnabled;
    }

    public static class FragmentOptionsBuilder {

        private BaseFragment targetFragment;
        private int layoutId;
        private String title;
        private int enterAnimation;
        private int exitAnimation;
        private int popEnterAnimation;
        private int popExitAnimation;
        private boolean showToolbar;
        private boolean sharedElementsEnabled;
        private boolean backStackEnabled;
        private Map<View, String> sharedElements;

        public FragmentOptionsBuilder setLayoutId(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public FragmentOptionsBuilder setBackStackEnabled(boolean backStackEnabled) {
            this.backStackEnabled = backStackEnabled;
            return this;
        }

        public FragmentOptionsBuilder setExitAnimation(int exitAnimation) {
            this.exitAnimation = exitAnimation;
            return this;
        }

        public FragmentOptionsBuilder setPopEnterAnimation(int popEnterAnimation) {
            this.popEnterAnimation = popEnterAnimation;
            return this;
        }

        public FragmentOptionsBuilder setPopExitAnimation(int popExitAnimation) {
            this.popExitAnimation = popExitAnimation;
            return this;
        }

        public FragmentOptionsBuilder setEnterAnimation(int enterAnimation) {
            this.enterAnimation = enterAnimation;
            return this;
        }

        public FragmentOptionsBuilder setShowToolbar(boolean showToolbar) {
            this.showToolbar = showToolbar;
            return this;
        }

        public FragmentOptionsBuilder setTargetFragment(BaseFragment fragment) {
            this.targetFragment = fragment;
            return this;
        }

        public FragmentOptionsBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * An alias that writes layoutId, so it overwrites or is overwritten by setLayoutId,
         * whichever is called last.
         */
        public FragmentOptionsBuilder setContainerId(int containerId) {
            return setLayoutId(containerId);
        }

        /**
         * An alias for setTargetFragment; the last call wins.
         */
        public FragmentOptionsBuilder setFragment(BaseFragment fragment) {
            return setTargetFragment(fragment);
        }

        /**
         * Writes title, so a tag and a title cannot both be kept.
         */
        public FragmentOptionsBuilder setTag(String tag) {
            return setTitle(tag);
        }

        public FragmentOptions build() {
            return new FragmentOptions(this);
        }
    }

    /**
     * Adds nothing. Its setters return FragmentOptionsBuilder, so a chain started from Builder
     * continues with that type.
     */
    public static class Builder extends FragmentOptionsBuilder {
    }
}
