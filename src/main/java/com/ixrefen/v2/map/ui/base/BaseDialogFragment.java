/*
 * Base for frameless dialog fragments that inflate a subclass layout. The framework calls
 * onCreate, onCreateView, onViewCreated and onActivityCreated in that order, so the root view is
 * inflated first, then bound with ButterKnife, given its arguments through initData and wired
 * through bindViews. Only after that is the window background set and initViews run. Tapping
 * outside the dialog cancels it.
 */
package com.ixrefen.v2.map.ui.base;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixrefen.v2.map.IxrefenApplication;
import com.ixrefen.v2.map.core.MapRepository;
import com.map.goong.v2.R;

public abstract class BaseDialogFragment extends DialogFragment {

    private View rootView;

    private Unbinder unbinder;

    private MapRepository appComponent;

    private View decorView;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        // Full-screen dialogs, the default, get a clear background, while subclasses returning
        // false get the dim colour behind their content.
        if (isFullScreen()) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } else {
            window.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getContext(),
                    R.color.bg_dim)));
        }
        decorView = getActivity().getWindow().getDecorView();
        initViews();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate because the style must be chosen before the fragment builds its dialog;
        // no custom theme is given.
        setStyle(DialogFragment.STYLE_NO_FRAME, 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // The unbinder is only set in onViewCreated, so it is null if the view is destroyed before
        // that ran.
        if (unbinder != null)
            unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    protected abstract int getLayoutId();

    protected boolean isFullScreen() {
        return true;
    }

    protected abstract void initViews();

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract void bindViews(View rootView);

    @Override
    public void onViewCreated(View view, @Nullable Bundle
            savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        appComponent = IxrefenApplication.getInstance().getMapRepository();

        getDialog().setCanceledOnTouchOutside(true);
        // initData is skipped entirely when the fragment was created without arguments.
        if (getArguments() != null) {
            initData(getArguments());
        }
        bindViews(rootView);
    }
}
