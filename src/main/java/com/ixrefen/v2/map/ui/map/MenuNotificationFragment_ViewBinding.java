/*
 * Binds MenuNotificationFragment's views and click listeners, and releases them again in unbind.
 * The constructor fills the fragment's fields from source by resource id. Each clickable view gets
 * a debounced listener that forwards to the fragment's onClick, and a field here keeps the view so
 * unbind can detach it. There is no base binding, so this class handles both binding and unbinding
 * itself.
 */
package com.ixrefen.v2.map.ui.map;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrefen.v2.map.widgets.CustomFontEditText;
import com.ixrefen.v2.map.widgets.ViewMenuNotification;
import com.map.goong.v2.R;

public class MenuNotificationFragment_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null value means the bindings are already gone.
     */
    private MenuNotificationFragment target;

    private View viewLoginView;

    private View viewRateView;

    private View viewShareView;

    private View radioBt20View;

    private View radioBt40View;

    private View backButtonView;

    private View tvAcceptedView;

    private View tvUnacceptedView;

    public MenuNotificationFragment_ViewBinding(final MenuNotificationFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, so the layout must contain every view
        // listed here; the quoted text names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.viewLogin, "field 'viewLogin' and method 'onClick'");
        target.viewLogin = Utils.castView(view, R.id.viewLogin, "field 'viewLogin'", ViewMenuNotification.class);
        viewLoginView = view;
        // Debounced: a click that lands before the previous one's reset is dropped, so a double
        // tap answers or navigates once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All listeners call the same onClick, which switches on p0's id; a new clickable
                // view also needs a case there.
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.viewRate, "field 'viewRate' and method 'onClick'");
        target.viewRate = Utils.castView(view, R.id.viewRate, "field 'viewRate'", ViewMenuNotification.class);
        viewRateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.viewShare, "field 'viewShare' and method 'onClick'");
        target.viewShare = Utils.castView(view, R.id.viewShare, "field 'viewShare'", ViewMenuNotification.class);
        viewShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // The panel is only shown or hidden by the fragment, so it is bound as a plain View
        // without a listener.
        target.layoutAnswer = Utils.findRequiredView(source, R.id.layout_answer, "field 'layoutAnswer'");

        view = Utils.findRequiredView(source, R.id.radio_bt_20, "field 'radioBt20' and method 'onClick'");
        target.radioBt20 = Utils.castView(view, R.id.radio_bt_20, "field 'radioBt20'", RadioButton.class);
        radioBt20View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.radio_bt_40, "field 'radioBt40' and method 'onClick'");
        target.radioBt40 = Utils.castView(view, R.id.radio_bt_40, "field 'radioBt40'", RadioButton.class);
        radioBt40View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // The text field gets no click listener; the fragment attaches its own text watcher in
        // initViews.
        target.edMoney = Utils.findRequiredViewAsType(source, R.id.ed_money, "field 'edMoney'", CustomFontEditText.class);

        // Bound only for its click: the fragment has no field for the back button.
        view = Utils.findRequiredView(source, R.id.back_button, "method 'onClick'");
        backButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_accepted, "method 'onClick'");
        tvAcceptedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_unaccepted, "method 'onClick'");
        tvUnacceptedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Must run once, after the views are no longer used; the fragment's fields are null
     * afterwards.
     */
    @Override
    public void unbind() {
        MenuNotificationFragment target = this.target;
        // A second unbind throws here, before any view reference is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears only the fields the constructor assigned; views bound just for clicks have no
        // fragment field to clear.
        target.viewLogin = null;
        target.viewRate = null;
        target.viewShare = null;
        target.layoutAnswer = null;
        target.radioBt20 = null;
        target.radioBt40 = null;
        target.edMoney = null;

        // Listeners capture target, so each one is removed before its view reference is dropped,
        // so that no view keeps the fragment reachable.
        viewLoginView.setOnClickListener(null);
        viewLoginView = null;
        viewRateView.setOnClickListener(null);
        viewRateView = null;
        viewShareView.setOnClickListener(null);
        viewShareView = null;
        radioBt20View.setOnClickListener(null);
        radioBt20View = null;
        radioBt40View.setOnClickListener(null);
        radioBt40View = null;
        backButtonView.setOnClickListener(null);
        backButtonView = null;
        tvAcceptedView.setOnClickListener(null);
        tvAcceptedView = null;
        tvUnacceptedView.setOnClickListener(null);
        tvUnacceptedView = null;
    }
}
