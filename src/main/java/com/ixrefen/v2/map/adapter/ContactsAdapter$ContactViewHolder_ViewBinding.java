/*
 * Looks up a contact row's name text, profile picture and checkbox by id and stores them on the
 * holder, and unbind nulls them again. Each lookup throws IllegalStateException naming the field
 * if its id is absent or the view has another type.
 */
package com.ixrefen.v2.map.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrefen.v2.map.widgets.ProfilePictureView;
import com.map.goong.v2.R;

public class ContactsAdapter$ContactViewHolder_ViewBinding implements Unbinder {
  private ContactsAdapter$ContactViewHolder target;

  public ContactsAdapter$ContactViewHolder_ViewBinding(ContactsAdapter$ContactViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ProfilePictureView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.cbChooseContact, "field 'checkBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    ContactsAdapter$ContactViewHolder target = this.target;
    // A second unbind throws, because the first call set target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivAvatar = null;
    target.checkBox = null;
  }
}
