/*
 * Report screen for a traffic camera. newInstance packs the destination and traffic type into the
 * arguments that the base initData reads, and initViews offers two lane codes. buildRequest maps
 * the chosen lane code to setInRoadLane, then adds a fixed name, the address, the coordinates and
 * the typed description.
 */
package com.ixrefen.v2.map.ui.report_traffic_info;

import android.os.Bundle;
import android.view.View;

import com.ixrefen.v2.map.data.network.model.request.AddMarkerRequest;
import com.ixrefen.v2.map.ui.report_traffic_info.adapter.TrafficOption;
import com.ixrefen.v2.map.ui.report_traffic_info.widgets.SelectTypeReportTrafficView;
import com.ixrefen.v2.map.utils.AppResources;
import com.ixrefen.v2.map.widgets.CustomFontEditText;
import com.map.goong.v2.R;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;

public class CameraReportTrafficFragment extends BaseReportTrafficInfoFragment {
  CustomFontEditText edDescription;
  SelectTypeReportTrafficView selectReportLane;

  public static CameraReportTrafficFragment newInstance(LatLng destination, String type) {
    CameraReportTrafficFragment fragment = new CameraReportTrafficFragment();
    Bundle args = new Bundle();
    // These keys must match the ones initData reads; a mismatch leaves destination or trafficType
    // null.
    args.putParcelable("destination", destination);
    args.putString("traffic_type", type);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected AddMarkerRequest buildRequest() {
    AddMarkerRequest.Builder builder = new AddMarkerRequest.Builder();
    String currentTypeCode = this.selectReportLane.getCurrentTypeCode();
    // 65535 means "no match": the switch has no case for it, so setInRoadLane is not called for an
    // unknown code.
    char typeIndex = 65535;
    int hashCode = currentTypeCode.hashCode();
    // Hash values only pre-filter and equals decides. Example: lan_cung_chieu yields typeIndex 1,
    // which calls setInRoadLane(true).
    if (hashCode != 56043103) {
      if (hashCode == 121297702 && currentTypeCode.equals("lan_cung_chieu")) {
        typeIndex = 1;
      }
    } else if (currentTypeCode.equals("lan_nguoc_chieu")) {
      typeIndex = 0;
    }
    switch (typeIndex) {
      case 0:
        builder.setInRoadLane(false);
        break;
      case 1:
        builder.setInRoadLane(true);
        break;
    }
    // The description text is read at send time, and destination must already be non-null or this
    // throws.
    return builder.setName("Camera giao thông").setDescriptionAddess(this.mAddressView.getAddress()).setLocationLat(this.destination.getLatitude())
            .setLocationLng(this.destination.getLongitude()).setDescriptionInfoReview(this.edDescription.getText().toString()).build();
  }

  @Override
  protected int getLayoutId2() {
    return R.layout.fragment_report_traffic_camera;
  }

  @Override
  protected void initViews(View view, Bundle saveInstance) {
    super.initViews(view, saveInstance);
    setupToolbar(AppResources.getInstance().getString(R.string.title_report_traffic_camera));
    List<TrafficOption> trafficOptionList = new ArrayList<>();
    // These codes must equal the strings tested in buildRequest.
    trafficOptionList.add(new TrafficOption(getContext().getString(R.string.type_opposite_lane), "lan_nguoc_chieu", false));
    trafficOptionList.add(new TrafficOption(getContext().getString(R.string.type_same_way), "lan_cung_chieu", true));
    this.selectReportLane.populateTypes(trafficOptionList);
  }
}
