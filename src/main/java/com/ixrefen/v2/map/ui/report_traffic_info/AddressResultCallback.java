/*
 * Handles a reverse-geocode result for the navigation report dialog by hiding its progress bar and
 * storing the address on the dialog when newNavigation is true.
 */
package com.ixrefen.v2.map.ui.report_traffic_info;

import com.ixrefen.v2.map.network.api.GeocodeApi;

class AddressResultCallback
  implements GeocodeApi.ReverseGeocodeCallback
{
  final ReportTrafficNavigationDialog dialog;
  
  AddressResultCallback(ReportTrafficNavigationDialog dialog)
  {
    this.dialog = dialog;
  }
  
  @Override
  public void onResult(boolean newNavigation, String address)
  {
    // A null context means the dialog is detached, so the result is dropped.
    if (dialog.getContext() == null) {
      return;
    }
    dialog.hideProgressBar();
    if (newNavigation) {
      dialog.address = address;
    }
  }
}
