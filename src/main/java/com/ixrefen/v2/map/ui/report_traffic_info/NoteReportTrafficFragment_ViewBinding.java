/*
 * Binds the note and description text fields by id after the base binding, and on unbind nulls
 * both before the base unbind.
 */
package com.ixrefen.v2.map.ui.report_traffic_info;

import android.view.View;

import butterknife.internal.Utils;

import com.ixrefen.v2.map.widgets.CustomFontEditText;
import com.map.goong.v2.R;

public class NoteReportTrafficFragment_ViewBinding extends BaseReportTrafficInfoFragment_ViewBinding {
  private NoteReportTrafficFragment target;

  public NoteReportTrafficFragment_ViewBinding(NoteReportTrafficFragment target, View source) {
    super(target, source);

    this.target = target;

    // The layout must contain both ids as CustomFontEditText views, or the lookup throws with the
    // quoted field name.
    target.edNote = Utils.findRequiredViewAsType(source, R.id.ed_info_note, "field 'edNote'", CustomFontEditText.class);
    target.edDescription = Utils.findRequiredViewAsType(source, R.id.ed_info_description, "field 'edDescription'", CustomFontEditText.class);
  }

  @Override
  public void unbind() {
    NoteReportTrafficFragment target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edNote = null;
    target.edDescription = null;

    super.unbind();
  }
}
