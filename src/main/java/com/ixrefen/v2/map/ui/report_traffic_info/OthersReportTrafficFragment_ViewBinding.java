/*
 * Connects OthersReportTrafficFragment to its inflated layout. The constructor looks up each
 * required view by id, writes it into the fragment's fields and gives each of the four category
 * layouts its own click listener object. The lookup messages name the field and, for those
 * layouts, method 'onClick'. unbind reverses all of this: it clears the fields and detaches the
 * listeners, and it may run only once.
 */
package com.ixrefen.v2.map.ui.report_traffic_info;

import android.view.View;

import butterknife.internal.Utils;

import com.ixrefen.v2.map.widgets.CustomFontEditText;
import com.ixrefen.v2.map.widgets.CustomFontTextView;
import com.map.goong.v2.R;

public class OthersReportTrafficFragment_ViewBinding extends BaseReportTrafficInfoFragment_ViewBinding {
  private OthersReportTrafficFragment target;

  /**
   * Each clickable layout is also kept here, so unbind can still remove its listener after the
   * fragment's own field has been set to null.
   */
  private View warningClickBinding;

  private View accidentClickBinding;

  private View floodedClickBinding;

  private View noteClickBinding;

  public OthersReportTrafficFragment_ViewBinding(final OthersReportTrafficFragment target,
      View source) {
    // The base binding runs first, so the shared views it binds are already in place before this
    // class binds its own views.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another type,
    // so a layout missing any of these ids fails at bind time.
    target.edNote = Utils.findRequiredViewAsType(source, R.id.ed_info_note, "field 'edNote'", CustomFontEditText.class);
    target.edDescription = Utils.findRequiredViewAsType(source, R.id.ed_info_description, "field 'edDescription'", CustomFontEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.layout_warning, "field 'layoutWarning' and method 'onClick'");
    target.layoutWarning = view;
    warningClickBinding = view;
    view.setOnClickListener(new OthersClickDelegate(this, target));
    view = Utils.findRequiredView(source, R.id.layout_accident, "field 'layoutAccident' and method 'onClick'");
    target.layoutAccident = view;
    accidentClickBinding = view;
    view.setOnClickListener(new OthersClickDelegate2(this, target));
    view = Utils.findRequiredView(source, R.id.layout_flooded, "field 'layoutFlooded' and method 'onClick'");
    target.layoutFlooded = view;
    floodedClickBinding = view;
    view.setOnClickListener(new OthersClickDelegate3(this, target));
    view = Utils.findRequiredView(source, R.id.layout_note, "field 'layoutNote' and method 'onClick'");
    target.layoutNote = view;
    noteClickBinding = view;
    view.setOnClickListener(new OthersClickDelegate4(this, target));
    target.tvWarning = Utils.findRequiredViewAsType(source, R.id.tv_warning, "field 'tvWarning'", CustomFontTextView.class);
    target.tvAccident = Utils.findRequiredViewAsType(source, R.id.tv_accident, "field 'tvAccident'", CustomFontTextView.class);
    target.tvFlooded = Utils.findRequiredViewAsType(source, R.id.tv_flooded, "field 'tvFlooded'", CustomFontTextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    OthersReportTrafficFragment target = this.target;
    // A second call finds target already null and throws, which stops the same binding from being
    // cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edNote = null;
    target.edDescription = null;
    target.layoutWarning = null;
    target.layoutAccident = null;
    target.layoutFlooded = null;
    target.layoutNote = null;
    target.tvWarning = null;
    target.tvAccident = null;
    target.tvFlooded = null;
    target.tvNote = null;

    // Listeners are detached so the views no longer hold delegates that refer to this binding and
    // the fragment.
    warningClickBinding.setOnClickListener(null);
    warningClickBinding = null;
    accidentClickBinding.setOnClickListener(null);
    accidentClickBinding = null;
    floodedClickBinding.setOnClickListener(null);
    floodedClickBinding = null;
    noteClickBinding.setOnClickListener(null);
    noteClickBinding = null;

    // The base is unbound last, after this class has released its own views and listeners.
    super.unbind();
  }
}
