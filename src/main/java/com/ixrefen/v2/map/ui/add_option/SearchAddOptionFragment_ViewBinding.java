/*
 * Binds SearchAddOptionFragment's views from the inflated layout and wires their events: the back
 * and continue views get click listeners and the search field gets a text watcher. Views are
 * looked up as required, so a missing id or a wrong type fails while the binding is built. unbind
 * reverses each step and may run only once; a second call throws IllegalStateException.
 */
package com.ixrefen.v2.map.ui.add_option;

import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrefen.v2.map.widgets.CustomFontEditText;
import com.ixrefen.v2.map.widgets.CustomFontTextView;
import com.map.goong.v2.R;

public class SearchAddOptionFragment_ViewBinding implements Unbinder {
    private SearchAddOptionFragment target;

    /**
     * These views are kept here only so that unbind can detach their listeners after the target's
     * fields are cleared.
     */
    private View searchView;
    private View backView;
    private View continueView;

    /**
     * The watcher instance is held because removeTextChangedListener needs the same object that
     * was registered.
     */
    private TextWatcher searchTextWatcher;

    public SearchAddOptionFragment_ViewBinding(SearchAddOptionFragment target, View source) {
        this.target = target;

        target.recMarker = Utils.findRequiredViewAsType(source, R.id.rec_marker, "field 'recMarker'", RecyclerView.class);
        target.ivClear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'ivClear'", ImageView.class);
        View view;
        // The description strings name the field and method for the error message thrown if the
        // lookup fails.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        backView = view;
        view.setOnClickListener(new SearchClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.ed_search, "field 'edSearch' and method 'onTextChanged'");
        target.edSearch = Utils.castView(view, R.id.ed_search, "field 'edSearch'", CustomFontEditText.class);
        searchView = view;
        searchTextWatcher = new SearchTextWatcher(this, target);
        ((TextView) view).addTextChangedListener(searchTextWatcher);
        view = Utils.findRequiredView(source, R.id.tv_continue, "field 'tvContinue' and method 'onClick'");
        target.tvContinue = Utils.castView(view, R.id.tv_continue, "field 'tvContinue'", CustomFontTextView.class);
        continueView = view;
        view.setOnClickListener(new SearchOptionClickListener(this, target));
    }

    @Override
    public void unbind() {
        SearchAddOptionFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind call hit the exception above.
        this.target = null;

        target.recMarker = null;
        target.ivClear = null;
        target.ivBack = null;
        target.edSearch = null;
        target.tvContinue = null;

        // Removing the listeners stops the views from holding the binding and the fragment after
        // unbind.
        backView.setOnClickListener(null);
        backView = null;
        ((TextView) searchView).removeTextChangedListener(searchTextWatcher);
        searchTextWatcher = null;
        searchView = null;
        continueView.setOnClickListener(null);
        continueView = null;
    }
}
