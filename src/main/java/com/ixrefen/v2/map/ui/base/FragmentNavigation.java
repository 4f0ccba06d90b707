package com.ixrefen.v2.map.ui.base;

/**
 * Builds the {@link FragmentOptions} an activity's showFragment or a fragment's navigate takes:
 * the container, the fragment and its tag.
 */
public class FragmentNavigation {

    public static class Builder extends FragmentOptions.FragmentOptionsBuilder {
    }
}
