/*
 * Finds the InputView's label, red star, edit text and search label by id in the inflated layout
 * and attaches an InputViewTextWatcher to the edit text; unbind reverses both steps. A required
 * lookup throws if its id is absent or the view has another type.
 */
package com.ixrefen.v2.map.ui.add_option.widget;

import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrefen.v2.map.widgets.CustomFontEditText;
import com.ixrefen.v2.map.widgets.CustomFontTextView;
import com.map.goong.v2.R;

public class InputView_ViewBinding implements Unbinder {
    private InputView target;

    private View editTextView;

    private TextWatcher editTextWatcher;

    public InputView_ViewBinding(final InputView target, View source) {
        this.target = target;

        View view;
        target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_edittext_label, "field 'tvLabel'", CustomFontTextView.class);
        target.tvRedStar = Utils.findRequiredViewAsType(source, R.id.tv_edittext_red_star, "field 'tvRedStar'", CustomFontTextView.class);
        view = Utils.findRequiredView(source, R.id.ed_edittext, "field 'editText' and method 'onTextChanged'");
        target.editText = Utils.castView(view, R.id.ed_edittext, "field 'editText'", CustomFontEditText.class);
        // The edit text and the watcher are both kept so unbind can remove that same watcher
        // instance.
        editTextView = view;
        editTextWatcher = new InputViewTextWatcher(this, target);
        ((TextView)view).addTextChangedListener(editTextWatcher);
        target.tvClickToSearch = Utils.findRequiredViewAsType(source, R.id.tv_click_to_search, "field 'tvClickToSearch'", CustomFontTextView.class);
    }

    @Override
    public void unbind() {
        InputView target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLabel = null;
        target.tvRedStar = null;
        target.editText = null;
        target.tvClickToSearch = null;

        ((TextView)editTextView).removeTextChangedListener(editTextWatcher);
        editTextWatcher = null;
        editTextView = null;
    }
}
