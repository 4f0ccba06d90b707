/*
 * Base for custom RelativeLayout views: each constructor inflates the subclass's layout into this
 * view, binds ButterKnife to it and then passes the styling attributes to the subclass, and the
 * binding is released when the view leaves the window.
 */
package com.ixrefen.v2.map.ui.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseCustomLayout extends RelativeLayout {

    protected RelativeLayout layout;

    private Unbinder unbinder;

    public BaseCustomLayout(Context context) {
        super(context);
        inflateLayout(null, 0, 0);
    }

    private void inflateLayout(AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        // Passing this as root attaches the inflated children here, and inflate then returns that
        // root, so layout is this view itself.
        layout = (RelativeLayout) inflate(getContext(), getLayoutId(), this);
        unbinder = ButterKnife.bind(layout);
        // Runs inside the superclass constructor, so subclass fields with initialisers are not yet
        // set when initAttributes is called.
        initAttributes(attributeSet, defStyleAttr, defStyleRes);
    }

    protected abstract void initAttributes(AttributeSet attrs, int defStyleAttr, int defStyleRes);

    protected abstract int getLayoutId();

    @Override
    protected void onDetachedFromWindow() {
        unbinder.unbind();
        super.onDetachedFromWindow();
    }

    public BaseCustomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(attrs, 0, 0);
    }

    public BaseCustomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(attrs, defStyleAttr, 0);
    }

    public BaseCustomLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflateLayout(attrs, defStyleAttr, defStyleRes);
    }
}
