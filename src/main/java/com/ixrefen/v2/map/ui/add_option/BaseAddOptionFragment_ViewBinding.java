/*
 * Looks up the seven views shared by every add-place form by id and writes them into the
 * fragment's package-private fields. Subclass bindings run this constructor before their own
 * lookups. unbind nulls every field so the fragment keeps no view references, and a second call
 * throws.
 */
package com.ixrefen.v2.map.ui.add_option;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrefen.v2.map.ui.add_option.widget.AddImageView;
import com.ixrefen.v2.map.ui.add_option.widget.AddressView;
import com.ixrefen.v2.map.ui.add_option.widget.InputView;
import com.ixrefen.v2.map.widgets.CustomFontEditText;
import com.map.goong.v2.R;

public class BaseAddOptionFragment_ViewBinding implements Unbinder {
    /**
     * The target is held only until unbind; null here means the bindings are already cleared.
     */
    private BaseAddOptionFragment target;

    public BaseAddOptionFragment_ViewBinding(BaseAddOptionFragment target, View source) {
        this.target = target;

        // Each id must exist in the layout with the given type, or binding fails here; the quoted
        // text names the field in the error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_tool_bar, "field 'tvTitle'", TextView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.btSend = Utils.findRequiredViewAsType(source, R.id.bt_send, "field 'btSend'", Button.class);
        target.mAddressView = Utils.findRequiredViewAsType(source, R.id.address_view, "field 'mAddressView'", AddressView.class);
        target.mAddImageView = Utils.findRequiredViewAsType(source, R.id.add_image_view, "field 'mAddImageView'", AddImageView.class);
        target.edDescription = Utils.findRequiredViewAsType(source, R.id.ed_description, "field 'edDescription'", CustomFontEditText.class);
        target.inputViewContact = Utils.findRequiredViewAsType(source, R.id.inputview_contact, "field 'inputViewContact'", InputView.class);
    }

    @Override
    public void unbind() {
        BaseAddOptionFragment target = this.target;
        // The target is taken into a local and the field is nulled before clearing, so a repeated
        // unbind is caught by this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivBack = null;
        target.btSend = null;
        target.mAddressView = null;
        target.mAddImageView = null;
        target.edDescription = null;
        target.inputViewContact = null;
    }
}
