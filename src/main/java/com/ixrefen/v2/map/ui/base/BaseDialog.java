/*
 * Base dialog with no title bar and a transparent window background: onCreate sets up the window,
 * binds ButterKnife, sets the subclass layout and then calls initViews, and the binding is
 * released on detach.
 */
package com.ixrefen.v2.map.ui.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseDialog extends Dialog {

    private Unbinder unbinder;

    public BaseDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this comes ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        super.onCreate(savedInstanceState);
        unbinder = ButterKnife.bind(this);
        setContentView(getLayoutId());
        initViews();
    }

    @Override
    public void onDetachedFromWindow() {
        unbinder.unbind();
        super.onDetachedFromWindow();
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();
}
