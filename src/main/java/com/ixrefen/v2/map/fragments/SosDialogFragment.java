/*
 * A dialog fragment with two CustomFontEditText fields, for a phone number and a reason, which its
 * view binding fills in; clicks on both buttons arrive at onClick.
 */
package com.ixrefen.v2.map.fragments;

import android.os.Bundle;
import android.view.View;

import com.ixrefen.v2.map.ui.base.BaseDialogFragment;
import com.ixrefen.v2.map.widgets.CustomFontEditText;

public class SosDialogFragment extends BaseDialogFragment {

    /**
     * Set by SosDialogFragment_ViewBinding and set back to null by its unbind.
     */
    CustomFontEditText edtPhoneNumber;

    CustomFontEditText edtReason;

    public void onClick(View v) {
        throw null;
    }

    protected int getLayoutId() {
        throw new AbstractMethodError();
    }

    protected void initViews() {
        throw new AbstractMethodError();
    }

    protected void initData(Bundle savedInstanceState) {
        throw new AbstractMethodError();
    }

    protected void bindViews(View view) {
        throw new AbstractMethodError();
    }


}
