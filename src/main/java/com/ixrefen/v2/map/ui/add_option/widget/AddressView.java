package com.ixrefen.v2.map.ui.add_option.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.ixrefen.v2.map.ui.report_traffic_info.widgets.AddressReportTrafficView;

/** The address row of an add-place form: the report form's address row under the name the add-place code uses. */
public class AddressView extends AddressReportTrafficView {

    public interface ChooseLocationListener extends OnChooseLocationListener {
    }

    public AddressView(Context context) {
        super(context);
    }

    public AddressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AddressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AddressView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
