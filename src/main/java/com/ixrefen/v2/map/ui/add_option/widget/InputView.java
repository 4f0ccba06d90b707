/*
 * Labelled text field for the add-option form that reports to an AddOptionCheckingCallback. Layout
 * attributes set its label, hint, required flag and a click-to-search mode. setChecking registers
 * the field as required or optional under viewId. After that, each text change that
 * InputViewTextWatcher forwards from a required field is reported as empty or filled. In
 * click-to-search mode the edit text is disabled, and a tap on the search label posts an
 * EmptyPlaceholder on the default EventBus.
 */
package com.ixrefen.v2.map.ui.add_option.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.ixrefen.v2.map.StyleableAttributes;
import com.ixrefen.v2.map.ui.add_option.model.EmptyPlaceholder;
import com.ixrefen.v2.map.ui.base.BaseCustomLayout;
import com.ixrefen.v2.map.utils.TextViewUtils;
import com.ixrefen.v2.map.utils.ViewUtils;
import com.ixrefen.v2.map.utils.checking.AddOptionCheckingCallback;
import com.ixrefen.v2.map.widgets.CustomFontEditText;
import com.ixrefen.v2.map.widgets.CustomFontTextView;
import com.map.goong.v2.R;

import org.greenrobot.eventbus.EventBus;

public class InputView extends BaseCustomLayout {
    // Key under which this field reports to the checking callback
    private String viewId = String.valueOf(getId());
    CustomFontTextView tvLabel;
    CustomFontTextView tvRedStar;

    // Only required fields report whether they are empty or filled
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        // Nothing is reported before setChecking sets the callback, and optional fields never
        // report text changes.
        if (required && checkingCallback != null) {
            // Clearing the last character gives length 0 and reports the field as empty; typing
            // "a" reports it as filled with that text.
            if (text.length() == 0) {
                this.checkingCallback.onFieldEmpty(viewId);
            } else {
                this.checkingCallback.onFieldFilled(viewId, text);
            }
        }
    }

    CustomFontEditText editText;

    CustomFontTextView tvClickToSearch;

    private boolean required;

    private AddOptionCheckingCallback checkingCallback;

    public InputView(Context context) {
        super(context);
    }

    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public InputView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_add_option_edittext;
    }

    public String getTextInput() {
        return this.editText.getText().toString();
    }

    public void setChecking(AddOptionCheckingCallback checkingCallback) {
        // The callback must be non-null, because it is used at once. The required flag must
        // already be read from attributes, since it decides how the field registers.
        this.checkingCallback = checkingCallback;
        if (required) {
            this.checkingCallback.addRequiredField(viewId);
            ViewUtils.show(tvRedStar);
        } else {
            this.checkingCallback.addOptionalField(viewId);
            ViewUtils.hide(tvRedStar, true);
        }
    }

    public void setInputType(int inputTypeCode) {
        editText.setInputType(inputTypeCode);
    }


    public void setTextInput(String text) {
        editText.setText(text);
    }

    @Override
    protected void initAttributes(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        if (attrs != null) {
            // Indexes into the AddOptionInputView array: 0 is required, 1 is the hint, 2 is the
            // label and 3 is click-to-search. Both booleans default to false.
            TypedArray a = getContext().obtainStyledAttributes(
                    attrs, StyleableAttributes.AddOptionInputView);
            String labelStr = a.getString(2);
            String hintStr = a.getString(1);
            required = a.getBoolean(0, false);
            boolean isClickToSearch = a.getBoolean(3, false);

            TextViewUtils.setTextOrEmpty(labelStr, tvLabel);
            editText.setHint(hintStr);
            if (required) {
                ViewUtils.show(tvRedStar);
            } else {
                ViewUtils.hide(tvRedStar, true);
            }
            if (isClickToSearch) {
                // The user cannot type, but setTextInput can still fill the field.
                editText.setEnabled(false);
                ViewUtils.show(tvClickToSearch);
                tvClickToSearch.setOnClickListener(view -> {
                    EventBus.getDefault().post(new EmptyPlaceholder());
                });
            }
            // The array is obtained only when attrs is non-null, so it is recycled only inside
            // this branch, after every read.
            a.recycle();
        }
    }
}
