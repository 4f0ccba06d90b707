/*
 * Binds the base report fragment's views from the inflated layout into its package-private fields,
 * and clears them again on unbind. Every view except the address view is required, so a missing id
 * fails at bind time. Subclass bindings call this constructor first and this unbind last.
 */
package com.ixrefen.v2.map.ui.report_traffic_info;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrefen.v2.map.ui.report_traffic_info.widgets.AddImageReportTrafficView;
import com.ixrefen.v2.map.ui.report_traffic_info.widgets.AddressReportTrafficView;
import com.map.goong.v2.R;

public class BaseReportTrafficInfoFragment_ViewBinding implements Unbinder {
  private BaseReportTrafficInfoFragment fragment;

  public BaseReportTrafficInfoFragment_ViewBinding(BaseReportTrafficInfoFragment fragment,
      View source) {
    this.fragment = fragment;

    fragment.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_tool_bar, "field 'tvTitle'", TextView.class);
    fragment.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    fragment.btSend = Utils.findRequiredViewAsType(source, R.id.bt_send, "field 'btSend'", Button.class);
    fragment.mAddImageView = Utils.findRequiredViewAsType(source, R.id.add_image_view, "field 'mAddImageView'", AddImageReportTrafficView.class);
    // Optional lookup: a layout without address_view leaves mAddressView null, which initViews
    // checks.
    fragment.mAddressView = Utils.findOptionalViewAsType(source, R.id.address_view, "field 'mAddressView'", AddressReportTrafficView.class);
  }

  @Override
  public void unbind() {
    BaseReportTrafficInfoFragment fragment = this.fragment;
    // A second unbind throws instead of clearing the fields again.
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    fragment.tvTitle = null;
    fragment.ivBack = null;
    fragment.btSend = null;
    fragment.mAddImageView = null;
    fragment.mAddressView = null;
  }
}
