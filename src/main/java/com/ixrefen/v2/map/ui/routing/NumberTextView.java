/*
 * Shows a number with a unit label, as BaseNavigationView does for remaining distance, remaining
 * time and speed. Both setValue overloads remember the last text and value, and write to a
 * TextView only when that part has changed, so the two-second refresh leaves unchanged labels
 * alone.
 */
package com.ixrefen.v2.map.ui.routing;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixrefen.v2.map.ui.base.BaseCustomLayout;
import com.map.goong.v2.R;

public class NumberTextView extends BaseCustomLayout {
    TextView tvNumber;
    TextView tvText;
    String lastText;
    /**
     * Starts at -1, so any first value other than -1 is drawn. The int overload compares its value
     * after widening it to double.
     */
    double lastValue = -1;
    private boolean nightMode = false;

    public NumberTextView(Context context) {
        super(context);
    }

    public NumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NumberTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_number_text_info;
    }

    private void applyNightTheme() {
        if (!nightMode) {
            return;
        }
        tvNumber.setTextColor(ContextCompat.getColor(getContext(), R.color.color_night_text_second));
        tvText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_gray_warm));
    }

    @Override
    protected void initAttributes(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        applyNightTheme();
    }

    public void enableNightMode() {
        nightMode = true;
        applyNightTheme();
    }

    /**
     * text must be non-null, because equals is called on it. The number is shown through string
     * concatenation, so 36 becomes "36".
     */
    public void setValue(final String text, int value) {
        if (tvText == null) {
            return;
        }
        if (!text.equals(lastText)) {
            tvText.setText(text);
        }
        if (value != lastValue) {
            tvNumber.setText("" + value);
        }
        lastText = text;
        lastValue = value;
    }

    /**
     * Doubles print in Java's default form, so 2.5 shows as "2.5" and 3 shows as "3.0".
     */
    public void setValue(final String text, double value) {
        if (tvText == null) {
            return;
        }
        if (!text.equals(lastText)) {
            tvText.setText(text);
        }
        if (value != lastValue) {
            tvNumber.setText("" + value);
        }
        lastText = text;
        lastValue = value;
    }


}
