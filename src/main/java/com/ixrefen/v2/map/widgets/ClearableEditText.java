package com.ixrefen.v2.map.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * An edit field in the app's font that watches its own text ({@link ClearableEditTextWatcher}).
 */
public class ClearableEditText extends CustomFontEditText {

    public ClearableEditText(Context context) {
        super(context);
        addTextChangedListener(new ClearableEditTextWatcher(this));
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new ClearableEditTextWatcher(this));
    }
}
