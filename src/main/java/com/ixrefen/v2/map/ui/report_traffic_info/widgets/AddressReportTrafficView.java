/*
 * Displays a labelled address field for a traffic report and reports its state to an
 * AddOptionCheckingCallback under a fixed key. onClick reacts to the address view by asking the
 * OnChooseLocationListener to pick a location. setData shows the chosen address, reveals the
 * remove control and records the value, while a click on the remove icon hides that control,
 * resets the text to a prompt and clears the recorded value. setChecking has to be called before
 * setData or a removal for the callback to see either change.
 */
package com.ixrefen.v2.map.ui.report_traffic_info.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.ixrefen.v2.map.StyleableAttributes;
import com.ixrefen.v2.map.ui.base.BaseCustomLayout;
import com.ixrefen.v2.map.utils.AppResources;
import com.ixrefen.v2.map.utils.TextViewUtils;
import com.ixrefen.v2.map.utils.ViewUtils;
import com.ixrefen.v2.map.utils.checking.AddOptionCheckingCallback;
import com.ixrefen.v2.map.widgets.CustomFontTextView;
import com.map.goong.v2.R;

public class AddressReportTrafficView extends BaseCustomLayout {
    CustomFontTextView tvLabel;
    CustomFontTextView tvAddress;
    ImageView ivRemoveLocation;

    /**
     * Computed once from the id the view has when its fields are initialized, so a later setId
     * call does not change the key used with the callback.
     */
    private String viewId = String.valueOf(getId());

    private AddOptionCheckingCallback checkingListener;
    private OnChooseLocationListener chooseLocationListener;

    public interface OnChooseLocationListener {
        void onChooseLocation();
    }

    /**
     * Returns whatever the address view shows, including the prompt text after a removal.
     */
    public String getAddress() {
        return tvAddress.getText().toString();
    }

    public AddressReportTrafficView(Context context) {
        super(context);
    }

    public AddressReportTrafficView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AddressReportTrafficView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AddressReportTrafficView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_report_traffic_address;
    }

    @Override
    protected void initAttributes(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, StyleableAttributes.AddOptionAddressView);
            // Attribute index 0 is the label; an absent or empty value leaves the layout's own
            // label text in place.
            if (a.hasValue(0)) {
                String label = a.getString(0);
                if (!TextUtils.isEmpty(label)) {
                    TextViewUtils.setTextOrEmpty(label, tvLabel);
                }
            }
            // recycle hands the TypedArray back to the framework once its values have been read.
            a.recycle();
        }
    }

    public void onClick(View View) {
        switch (View.getId()) {
            case R.id.tv_address:
                if (chooseLocationListener != null) {
                    chooseLocationListener.onChooseLocation();
                }
                break;
            case R.id.iv_remove_location_info:
                // Hides the parent of the remove icon rather than the icon itself, so the whole
                // container stays hidden until setData shows it again.
                ViewUtils.hide((View) ivRemoveLocation.getParent(), true);
                TextViewUtils.setTextOrEmpty(AppResources.getInstance().getString(R.string.msg_choose_correct_location), tvAddress);
                if (checkingListener != null) {
                    checkingListener.clearValue(viewId);
                }
                break;
        }
    }

    public void setChecking(AddOptionCheckingCallback checkingListener) {
        this.checkingListener = checkingListener;
        // Registers the key at once, so the argument must not be null.
        this.checkingListener.register(viewId);
    }

    public void setData(String address) {
        TextViewUtils.setTextOrEmpty(address, tvAddress);
        ViewUtils.show((View) ivRemoveLocation.getParent());

        if (checkingListener != null) {
            checkingListener.setValue(viewId, address);
        }
    }

    public void setOnClickChooseLocationListener(OnChooseLocationListener listener) {
        this.chooseLocationListener = listener;
    }
}
