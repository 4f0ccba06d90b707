/*
 * Re-exports the declare-styleable arrays of the app's custom views from the generated R class so
 * view code can read them here; it only holds constants and cannot be instantiated.
 */
package com.ixrefen.v2.map;

import com.map.goong.v2.R;

/** The declare-styleable arrays that the app's custom views read (res/values/attrs.xml). */
public final class StyleableAttributes {
    public static final int[] AddOptionInputView = R.styleable.AddOptionInputView;
    public static final int[] AddOptionSwitchView = R.styleable.AddOptionSwitchView;
    public static final int[] ReportTrafficSelectType = R.styleable.ReportTrafficSelectType;
    public static final int[] ReportLabel = R.styleable.ReportLabel;
    public static final int[] AddOptionAddressView = R.styleable.AddOptionAddressView;
    public static final int[] BoundedView = R.styleable.BoundedView;

    private StyleableAttributes() {
    }
}
