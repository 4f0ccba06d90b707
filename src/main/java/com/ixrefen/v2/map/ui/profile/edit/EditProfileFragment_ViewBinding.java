/*
 * Wires the edit-profile layout to EditProfileFragment in the Butter Knife style. The constructor
 * looks up each required view by id, assigns the nine display fields, and attaches one debounced
 * listener per clickable view; each listener forwards to the fragment's onClick. Those views are
 * kept so unbind can detach their listeners. unbind also nulls the fragment's view fields and may
 * run only once.
 */
package com.ixrefen.v2.map.ui.profile.edit;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrefen.v2.map.widgets.CustomFontTextView;
import com.map.goong.v2.R;

public class EditProfileFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; a second unbind sees the null and throws.
   */
  private EditProfileFragment target;

  /**
   * Click targets are kept only so unbind can remove their listeners.
   */
  private View viewBack;

  private View viewAddress;

  private View viewFullName;

  private View viewEmail;

  private View viewBirthday;

  private View viewPhone;

  private View viewFb;

  private View viewWebsite;

  /**
   * Butter Knife's findRequiredView calls throw when source lacks an id, and the typed lookup also
   * throws when the view has another type. The layout must therefore contain every id listed here.
   * The quoted text names the field or method in that error.
   */
  public EditProfileFragment_ViewBinding(final EditProfileFragment target, View source) {
    this.target = target;

    View view;
    target.tvFullName = Utils.findRequiredViewAsType(source, R.id.tv_fullname, "field 'tvFullName'", CustomFontTextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", CustomFontTextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", CustomFontTextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", CustomFontTextView.class);
    target.tvFb = Utils.findRequiredViewAsType(source, R.id.tv_fb, "field 'tvFb'", CustomFontTextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", CustomFontTextView.class);
    target.tvWebsite = Utils.findRequiredViewAsType(source, R.id.tv_website, "field 'tvWebsite'", CustomFontTextView.class);
    target.radioBtFamale = Utils.findRequiredViewAsType(source, R.id.radio_bt_female, "field 'radioBtFamale'", RadioButton.class);
    target.radioBtMale = Utils.findRequiredViewAsType(source, R.id.radio_bt_male, "field 'radioBtMale'", RadioButton.class);
    // The view local is reused for each clickable row, so its field is assigned before the next
    // lookup replaces it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new BackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.layout_fullname, "method 'onClick'");
    viewFullName = view;
    view.setOnClickListener(new FullNameClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.layout_phone, "method 'onClick'");
    viewPhone = view;
    view.setOnClickListener(new PhoneClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.layout_address, "method 'onClick'");
    viewAddress = view;
    view.setOnClickListener(new AddressClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.layout_birthday, "method 'onClick'");
    viewBirthday = view;
    view.setOnClickListener(new BirthdayClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.layout_fb, "method 'onClick'");
    viewFb = view;
    view.setOnClickListener(new FbClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.layout_email, "method 'onClick'");
    viewEmail = view;
    view.setOnClickListener(new EmailClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.layout_website, "method 'onClick'");
    viewWebsite = view;
    view.setOnClickListener(new WebsiteClickListener(this, target));
  }

  @Override
  public void unbind() {
    // The target is copied to a local so its fields can still be cleared after this.target is
    // nulled.
    EditProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFullName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvBirthday = null;
    target.tvFb = null;
    target.tvEmail = null;
    target.tvWebsite = null;
    target.radioBtFamale = null;
    target.radioBtMale = null;

    // Each listener holds the fragment, so removing the listeners stops these views from keeping
    // it reachable.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewFullName.setOnClickListener(null);
    viewFullName = null;
    viewPhone.setOnClickListener(null);
    viewPhone = null;
    viewAddress.setOnClickListener(null);
    viewAddress = null;
    viewBirthday.setOnClickListener(null);
    viewBirthday = null;
    viewFb.setOnClickListener(null);
    viewFb = null;
    viewEmail.setOnClickListener(null);
    viewEmail = null;
    viewWebsite.setOnClickListener(null);
    viewWebsite = null;
  }
}
