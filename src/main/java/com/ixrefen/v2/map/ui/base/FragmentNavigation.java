package com.ixrefen.v2.map.ui.base;

/**
 * The fragment options an activity's showFragment takes: where the fragment goes, the fragment and its tag
 */
public class FragmentNavigation extends FragmentOptions {

    public FragmentNavigation(Builder builder) {
        super(builder);
    }

    public static class Builder extends FragmentOptions.FragmentOptionsBuilder {

        @Override
        public Builder setLayoutId(int layoutId) {
            super.setLayoutId(layoutId);
            return this;
        }

        @Override
        public Builder setTargetFragment(BaseFragment fragment) {
            super.setTargetFragment(fragment);
            return this;
        }

        @Override
        public Builder setTitle(String title) {
            super.setTitle(title);
            return this;
        }

        @Override
        public FragmentNavigation build() {
            return new FragmentNavigation(this);
        }
    }
}
