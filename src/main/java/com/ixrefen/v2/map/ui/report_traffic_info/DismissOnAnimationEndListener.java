/*
 * Dismisses the navigation report dialog when an animation ends, unless the report was submitted
 * or the dialog is already dismissed.
 */
package com.ixrefen.v2.map.ui.report_traffic_info;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class DismissOnAnimationEndListener
  extends AnimatorListenerAdapter
{
  final ReportTrafficNavigationDialog dialog;
  
  DismissOnAnimationEndListener(ReportTrafficNavigationDialog dialog)
  {
    this.dialog = dialog;
  }
  
  @Override
  public void onAnimationEnd(Animator animation)
  {
    if ((!dialog.submitted) && (!dialog.dismissed)) {
      dialog.dismiss();
    }
  }
}
