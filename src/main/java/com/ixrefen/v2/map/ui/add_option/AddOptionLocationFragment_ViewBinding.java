/*
 * Binds AddOptionLocationFragment's name, phone, owner switch, type name and type icon views after
 * the base binding, and forwards clicks on layout_choose_type to the fragment's onClick through a
 * debouncing listener. unbind clears the fields, detaches that listener, then lets the base
 * unbind; a second call throws IllegalStateException.
 */
package com.ixrefen.v2.map.ui.add_option;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrefen.v2.map.ui.add_option.widget.InputView;
import com.ixrefen.v2.map.ui.add_option.widget.SwitchView;
import com.ixrefen.v2.map.widgets.CustomFontTextView;
import com.map.goong.v2.R;

public class AddOptionLocationFragment_ViewBinding extends BaseAddOptionFragment_ViewBinding {
  private AddOptionLocationFragment target;

  /**
   * Kept so unbind can remove the click listener; the fragment has no field for this view.
   */
  private View chooseTypeView;

  public AddOptionLocationFragment_ViewBinding(final AddOptionLocationFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.inputViewLocationName = Utils.findRequiredViewAsType(source, R.id.inputview_location_name, "field 'inputViewLocationName'", InputView.class);
    target.inputViewPhone = Utils.findRequiredViewAsType(source, R.id.inputview_phone, "field 'inputViewPhone'", InputView.class);
    target.switchView = Utils.findRequiredViewAsType(source, R.id.switch_view, "field 'switchView'", SwitchView.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", CustomFontTextView.class);
    target.ivTypeIcon = Utils.findRequiredViewAsType(source, R.id.iv_type_icon, "field 'ivTypeIcon'", AppCompatImageView.class);
    View view;
    // The lookup fails if the layout lacks layout_choose_type; its message names onClick as the
    // binding that needed the view.
    view = Utils.findRequiredView(source, R.id.layout_choose_type, "method 'onClick'");
    chooseTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddOptionLocationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputViewLocationName = null;
    target.inputViewPhone = null;
    target.switchView = null;
    target.tvTypeName = null;
    target.ivTypeIcon = null;

    // Detaching the listener stops the view from calling onClick on a fragment whose fields are
    // already null.
    chooseTypeView.setOnClickListener(null);
    chooseTypeView = null;

    super.unbind();
  }
}
