/*
 * Binds an AddressView exactly as the report form's address row binding does, adding no views or
 * listeners of its own.
 */
package com.ixrefen.v2.map.ui.add_option.widget;

import android.view.View;

import com.ixrefen.v2.map.ui.report_traffic_info.widgets.AddressReportTrafficView_ViewBinding;

public class AddressView_ViewBinding extends AddressReportTrafficView_ViewBinding {

    public AddressView_ViewBinding(AddressView target, View source) {
        super(target, source);
    }
}
