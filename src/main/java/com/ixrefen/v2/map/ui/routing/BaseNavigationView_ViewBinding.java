/*
 * Connects a BaseNavigationView to its layout. The constructor looks up each required view by id,
 * casts it and writes it into the target's package-private fields, then attaches click listeners
 * to the voice, resume, close, report-traffic and route-view views. The clicked views are also
 * kept here so that unbind can detach their listeners. unbind clears the target fields and those
 * listeners, and it can run only once.
 */
package com.ixrefen.v2.map.ui.routing;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrefen.v2.map.widgets.TextViewAutoHide;
import com.ixrefen.v2.map.widgets.WarningNavigatingView;
import com.map.goong.v2.R;

public class BaseNavigationView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  private BaseNavigationView target;

  /**
   * Views that received click listeners, held only so that unbind can remove them.
   */
  private View viewIvVoice;

  private View viewBtnResumeNavigate;

  private View viewBtnClose;

  private View viewBtnReportTraffic;

  private View viewIvRouteView;

  public BaseNavigationView_ViewBinding(final BaseNavigationView target, View source) {
    this.target = target;

    View view;
    // Each description string names the field or method that the lookup serves. It becomes part of
    // the error message when the id is missing or the view has another type.
    target.tvSpeedLimitView = Utils.findRequiredViewAsType(source, R.id.speed, "field 'tvSpeedLimitView'", TextViewAutoHide.class);
    // A clickable view is looked up once, cast into the target field and remembered here. It then
    // gets a listener built from this binding and the target.
    view = Utils.findRequiredView(source, R.id.ivVoice, "field 'ivVoice' and method 'onSoundClick'");
    target.ivVoice = Utils.castView(view, R.id.ivVoice, "field 'ivVoice'", ImageView.class);
    viewIvVoice = view;
    view.setOnClickListener(new SoundClickListener(this, target));
    target.warningNavigatingView = Utils.findRequiredViewAsType(source, R.id.warningViewContainer, "field 'warningNavigatingView'", WarningNavigatingView.class);
    target.nextDescriptionView = Utils.findRequiredViewAsType(source, R.id.frame_next_description, "field 'nextDescriptionView'", NextDescriptionView.class);
    target.contentFrame = Utils.findRequiredViewAsType(source, R.id.content_frame, "field 'contentFrame'", ViewGroup.class);
    target.tvStreetName = Utils.findRequiredViewAsType(source, R.id.street, "field 'tvStreetName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnResumeNavigate, "field 'btnResumeNavigate' and method 'onClick'");
    target.btnResumeNavigate = Utils.castView(view, R.id.btnResumeNavigate, "field 'btnResumeNavigate'", Button.class);
    viewBtnResumeNavigate = view;
    view.setOnClickListener(new NavigationClickListener(this, target));
    target.viewSpeed = Utils.findRequiredViewAsType(source, R.id.viewSpeed, "field 'viewSpeed'", NumberTextView.class);
    target.viewRemainDistance = Utils.findRequiredViewAsType(source, R.id.viewRemainDistance, "field 'viewRemainDistance'", NumberTextView.class);
    target.viewRemainTime = Utils.findRequiredViewAsType(source, R.id.viewRemainTime, "field 'viewRemainTime'", NumberTextView.class);
    // Close, report-traffic and route-view have no target fields; they are held here only for
    // their listeners.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClick'");
    viewBtnClose = view;
    view.setOnClickListener(new NavigationClickListenerTwo(this, target));
    view = Utils.findRequiredView(source, R.id.btn_report_traffic, "method 'onClick'");
    viewBtnReportTraffic = view;
    view.setOnClickListener(new NavigationClickListenerThree(this, target));
    view = Utils.findRequiredView(source, R.id.ivRouteView, "method 'onClick'");
    viewIvRouteView = view;
    view.setOnClickListener(new NavigationClickListenerFour(this, target));
  }

  @Override
  public void unbind() {
    BaseNavigationView target = this.target;
    // A second unbind throws IllegalStateException instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSpeedLimitView = null;
    target.ivVoice = null;
    target.warningNavigatingView = null;
    target.nextDescriptionView = null;
    target.contentFrame = null;
    target.tvStreetName = null;
    target.btnResumeNavigate = null;
    target.viewSpeed = null;
    target.viewRemainDistance = null;
    target.viewRemainTime = null;

    // Once each listener is removed, a later click on these views no longer reaches the listener
    // objects built with the target.
    viewIvVoice.setOnClickListener(null);
    viewIvVoice = null;
    viewBtnResumeNavigate.setOnClickListener(null);
    viewBtnResumeNavigate = null;
    viewBtnClose.setOnClickListener(null);
    viewBtnClose = null;
    viewBtnReportTraffic.setOnClickListener(null);
    viewBtnReportTraffic = null;
    viewIvRouteView.setOnClickListener(null);
    viewIvRouteView = null;
  }
}
