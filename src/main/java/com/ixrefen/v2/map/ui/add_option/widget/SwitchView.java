/*
 * Labelled on/off switch row. Layout attributes give its label and starting state. Each later
 * change of the switch goes to the OnChooseLocationListener when one is set, and isChecked reads
 * the current state. setChecking only stores the callback; nothing in this class reports to it.
 */
package com.ixrefen.v2.map.ui.add_option.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.ixrefen.v2.map.StyleableAttributes;
import com.ixrefen.v2.map.ui.base.BaseCustomLayout;
import com.ixrefen.v2.map.utils.TextViewUtils;
import com.ixrefen.v2.map.utils.checking.AddOptionCheckingCallback;
import com.ixrefen.v2.map.widgets.CustomFontTextView;
import com.ixrefen.v2.map.widgets.IosSwitchButton;
import com.map.goong.v2.R;

public class SwitchView extends BaseCustomLayout {
    CustomFontTextView tvLabel;
    IosSwitchButton switchCompat;

    /**
     * May be null; switch changes made while it is unset are not delivered to anyone.
     */
    OnChooseLocationListener locationListener;

    public interface OnChooseLocationListener {
        /**
         * changeState is the switch's new checked state.
         */
        void onSwitchChanged(IosSwitchButton switchButton, boolean changeState);
    }

    private String viewId = String.valueOf(getId());

    private AddOptionCheckingCallback checkingCallback;

    public SwitchView(Context context) {
        super(context);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SwitchView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_add_option_switch;
    }

    public boolean isChecked() {
        return switchCompat.isChecked();
    }

    public void setChecking(AddOptionCheckingCallback checkingCallback) {
        this.checkingCallback = checkingCallback;
    }

    public void setOnClickChooseLocationListener(OnChooseLocationListener locationListener) {
        this.locationListener = locationListener;
    }

    @Override
    protected void initAttributes(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(
                    attrs, StyleableAttributes.AddOptionSwitchView);
            // Index 0 is the initial checked state (default false) and index 1 is the label.
            String labelStr = a.getString(1);
            boolean isChecked = a.getBoolean(0, false);

            // A missing or empty label leaves tvLabel with the text from the layout.
            if (!TextUtils.isEmpty(labelStr)) {
                TextViewUtils.setTextOrEmpty(labelStr, tvLabel);
            }
            // This runs before the change listener is attached below, so the initial state never
            // reaches locationListener.
            switchCompat.setChecked(isChecked);
            a.recycle();
        }
        // Attached outside the attrs check, so views created in code get it too. The null test
        // runs on each change, so a listener set later still receives changes.
        switchCompat.setOnCheckedChangeListener((buttonView, changeState) -> {
            if (locationListener != null) {
                locationListener.onSwitchChanged(buttonView, changeState);
            }
        });
    }
}
