/*
 * Declares the name, avatar and checkbox fields of a contact row, which
 * ContactsAdapter$ContactViewHolder_ViewBinding fills and clears.
 */
package com.ixrefen.v2.map.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

import com.ixrefen.v2.map.widgets.ProfilePictureView;

abstract class ContactsAdapter$ContactViewHolder extends BaseViewHolder<Object> {
    TextView tvName;
    ProfilePictureView ivAvatar;
    CheckBox checkBox;

    protected ContactsAdapter$ContactViewHolder() {
        super(null);
    }

}
