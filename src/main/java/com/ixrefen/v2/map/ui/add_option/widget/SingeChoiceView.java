/*
 * Three-option single-choice view. The text of the selected button is kept in selectedText and
 * returned by getData. The first option starts checked. Each button's listener acts only on user
 * presses: it checks its own button, unchecks the other two and updates selectedText. setChecking
 * reports the field as filled right away with the current selection. Later changes of choice make
 * no further report.
 */
package com.ixrefen.v2.map.ui.add_option.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.ixrefen.v2.map.ui.base.BaseCustomLayout;
import com.ixrefen.v2.map.utils.AppResources;
import com.ixrefen.v2.map.utils.checking.AddOptionCheckingCallback;
import com.map.goong.v2.R;

public class SingeChoiceView extends BaseCustomLayout {
    // Key under which this field reports to the checking callback
    private String viewId = String.valueOf(getId());
    RadioButton radioBtNoLongerActive;

    RadioButton radioBtFalsePosition;

    RadioButton radioBtWrongInfo;
    /**
     * Holds the chosen button's visible label text rather than an index; initAttributes sets it.
     */
    String selectedText;
    private AddOptionCheckingCallback checkingCallback;

    public SingeChoiceView(Context context) {
        super(context);
    }

    public SingeChoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SingeChoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SingeChoiceView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_add_option_wrong_data;
    }

    @Override
    protected void initAttributes(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // The font path comes from a string resource; createFromAsset throws if that asset does
        // not exist.
        Typeface typeFaceMedium = Typeface.createFromAsset(getContext().getAssets(), AppResources.getInstance().getString(R.string.font_sfuidisplay_medium));
        radioBtNoLongerActive.setTypeface(typeFaceMedium);
        radioBtFalsePosition.setTypeface(typeFaceMedium);
        radioBtWrongInfo.setTypeface(typeFaceMedium);
        // selectedText is set to match the button checked next. The listeners are attached only
        // afterwards, so this setChecked(true) triggers none of them.
        selectedText = radioBtNoLongerActive.getText().toString();
        radioBtNoLongerActive.setChecked(true);
        // Only user presses switch the selection; the buttons are kept mutually exclusive by hand
        radioBtNoLongerActive.setOnCheckedChangeListener((compoundButton, checked) -> {
            // This guard stops recursion. When False Position is pressed, its listener calls
            // setChecked(false) on No Longer Active; that fires No Longer Active's listener, which
            // is not pressed and returns here.
            if (!compoundButton.isPressed()) {
                return;
            }
            radioBtNoLongerActive.setChecked(true);
            radioBtFalsePosition.setChecked(false);
            radioBtWrongInfo.setChecked(false);
            selectedText = radioBtNoLongerActive.getText().toString();
        });
        radioBtFalsePosition.setOnCheckedChangeListener((compoundButton, checked) -> {
            if (!compoundButton.isPressed()) {
                return;
            }
            radioBtNoLongerActive.setChecked(false);
            radioBtFalsePosition.setChecked(true);
            radioBtWrongInfo.setChecked(false);
            selectedText = radioBtFalsePosition.getText().toString();
        });
        radioBtWrongInfo.setOnCheckedChangeListener((compoundButton, checked) -> {
            if (!compoundButton.isPressed()) {
                return;
            }
            radioBtNoLongerActive.setChecked(false);
            radioBtFalsePosition.setChecked(false);
            radioBtWrongInfo.setChecked(true);
            selectedText = radioBtWrongInfo.getText().toString();
        });
    }

    public String getData() {
        return selectedText;
    }

    public void setChecking(AddOptionCheckingCallback checkingCallback) {
        // The callback must be non-null. It receives whatever selectedText holds at this moment.
        this.checkingCallback = checkingCallback;
        this.checkingCallback.onFieldFilled(viewId, selectedText);
    }
}
