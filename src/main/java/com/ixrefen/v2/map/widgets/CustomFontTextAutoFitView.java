/*
 * Turns on uniform text auto-sizing, with the library's default size range and step, for the app's
 * font text view. Every constructor enables it after the superclass has applied the font.
 */
package com.ixrefen.v2.map.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.TextViewCompat;

/**
 * A {@link CustomFontTextView} whose text size shrinks so that the text fits its bounds.
 */
public class CustomFontTextAutoFitView extends CustomFontTextView {

    public CustomFontTextAutoFitView(Context context) {
        super(context);
        init();
    }

    public CustomFontTextAutoFitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomFontTextAutoFitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // TextView auto-sizing only shrinks text when the view's width and height are bounded, not
        // wrap_content.
        TextViewCompat.setAutoSizeTextTypeWithDefaults(this, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
    }
}
