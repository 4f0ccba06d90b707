package com.ixrefen.v2.map.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixrefen.v2.map.IxrefenApplication;
import com.ixrefen.v2.map.activities.BaseActivity;
import com.ixrefen.v2.map.activities.MainActivity;
import com.ixrefen.v2.map.activities.SplashActivity;
import com.ixrefen.v2.map.core.MapRepository;
import com.ixrefen.v2.map.ui.login.LoginFragment;
import com.ixrefen.v2.map.utils.AppResources;
import com.ixrefen.v2.map.utils.KeyboardHelper;
import com.ixrefen.v2.map.utils.NetworkHelper;
import com.ixrefen.v2.map.utils.ToastUtil;
import com.ixrefen.v2.map.utils.ViewUtils;
import com.ixrefen.v2.map.widgets.CustomFontTextView;
import com.map.goong.v2.R;

import java.util.Map;

public abstract class BaseFragment<V extends BaseView, P extends BasePresenter<V>> extends Fragment implements
        BaseView {
    protected Activity activity;

    private final MapRepository appComponent = IxrefenApplication.getInstance().getMapRepository();

    private ViewGroup contentParent;

    private View progressBar;

    private View rootView;

    public P presenter;

    private Unbinder unbinder;

    private long lastBackPressTime;

    @Override
    public void showLoading() {
        ViewUtils.showProgress(progressBar, true);
    }

    public abstract P createPresenter();

    protected abstract int getLayoutId2();

    protected abstract void initData(Bundle arguments);

    protected abstract void initViews(View parent, Bundle savedInstanceState);

    protected void restartApp() {
        if (getActivity() != null) {
            ToastUtil.showToast(getString(R.string.label_message_change_language), 0);
            Intent intent = new Intent(getContext(), SplashActivity.class);
            getActivity().startActivity(intent);
            getActivity().finish();
        }
    }

    public void clearBackStack() {
        int backStackEntryCount = getFragmentManager().getBackStackEntryCount();
        if (backStackEntryCount > 0) {
            for (int i = 0; i < backStackEntryCount; i++) {
                getFragmentManager().popBackStack();
            }
        }

        if (getFragmentManager().getFragments() != null
                && getFragmentManager().getFragments().size() > 0) {
            for (int i = 0; i < getFragmentManager().getFragments().size(); i++) {
                Fragment frag = getFragmentManager().getFragments()
                        .get(i);
                if (frag != null) {
                    FragmentTransaction ft = getFragmentManager().beginTransaction();
                    ft.remove(frag);
                    ft.commit();
                }
            }
        }
    }

    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    public MapRepository getAppComponent() {
        return appComponent;
    }

    public void hideKeyboard() {
        if (activity != null) {
            KeyboardHelper.hideKeyboard(activity);
        }
    }

    public boolean isNetworkAvailable() {
        return NetworkHelper.isNetworkAvailable(getContext());
    }

    public void showLogin() {
        if (activity != null) {
            FragmentOptions.FragmentOptionsBuilder builder = new FragmentOptions.FragmentOptionsBuilder();
            builder.setLayoutId(R.id.pop_content);
            builder.setTargetFragment(LoginFragment.newInstance());
            builder.setTitle(LoginFragment.class.getSimpleName());
            navigate(builder.build());
        }
    }

    public void onBackPressed2() {
        FragmentManager fragmentManager = getFragmentManager();
        int backStackEntryCount = getFragmentManager().getBackStackEntryCount();
        if (backStackEntryCount > 1) {
            fragmentManager.popBackStack();
        } else {
            if (getBaseActivity() instanceof MainActivity) {
                // Exit only when back is pressed twice within two seconds
                if (lastBackPressTime + 2000 > (lastBackPressTime = System.currentTimeMillis())) {
                    getBaseActivity().finish();
                } else {
                    ToastUtil.showToast(AppResources.getInstance()
                            .getString(R.string.msg_tap_button_back_again_to_exit), 0);
                }
            } else {
                getBaseActivity().finish();
            }

        }
    }

    public void setToolbar(String title, boolean isShowBackIcon) {
        CustomFontTextView tv_tool_bar = rootView.findViewById(R.id.tv_tool_bar);
        tv_tool_bar.setText(title);
        if (isShowBackIcon) {
            AppCompatImageView iv_back = rootView.findViewById(R.id.iv_back);
            iv_back.setOnClickListener(new BackButtonListener(this));
        }
    }

    public void setToolbar(String title, boolean isShowBackIcon, int rightIconRes) {
        CustomFontTextView tv_tool_bar = rootView.findViewById(R.id.tv_tool_bar);
        tv_tool_bar.setText(title);
        ImageView iv_back = (AppCompatImageView) rootView.findViewById(R.id.iv_back);
        if (isShowBackIcon) {
            iv_back.setVisibility(View.VISIBLE);
            iv_back.setOnClickListener(new BackIconListener(this));
        } else {
            iv_back.setVisibility(View.INVISIBLE);
        }
        AppCompatImageView iv_right = rootView.findViewById(R.id.iv_right);
        iv_right.setVisibility(View.VISIBLE);
        iv_right.setImageResource(rightIconRes);
    }

    @Override
    public void hideLoading() {
        ViewUtils.hideProgress(progressBar);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_base, container, false);
        contentParent = rootView.findViewById(R.id.fragment_view_parent);
        contentParent.addView(inflater.inflate(getLayoutId2(), container, false));
        progressBar = rootView.findViewById(R.id.view_progress_bar);

        return rootView;
    }


    @Override
    public void onDestroyView() {
        hideKeyboard();
        showLoading();
        if (presenter != null) {
            presenter.showLoading();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        this.activity = null;
        super.onDetach();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        hideKeyboard();
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView((V) this);
        }
        unbinder = ButterKnife.bind(this, rootView);
        if (getArguments() != null) {
            initData(getArguments());
        }
        initViews(contentParent, savedInstanceState);

    }

    @Override
    public void showMessage(int message) {
        ToastUtil.showToast(getString(message), 0);
    }

    public void navigate(FragmentOptions options) {
        FragmentManager manager = getFragmentManager();
        String title = options.getTitle();
        if (title != null) {
            Fragment tabFragment = manager.findFragmentByTag(title);
            if (tabFragment != null) {
                manager.popBackStack(title, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        }

        FragmentTransaction transaction = manager.beginTransaction();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (options.getSharedElements() != null) {
                for (Map.Entry<View, String> sharedElement : options.getSharedElements().entrySet()) {
                    transaction.addSharedElement(sharedElement.getKey(), sharedElement.getValue());
                }
            }
        }
        if (!options.isSharedElementsEnabled()) {
            transaction.addToBackStack(title);
        }

        transaction.replace(options.getLayoutId(), options.getTargetFragment(), title);

        if (options.isBackStackEnabled()) {
            transaction.setCustomAnimations(options.getEnterAnimation(), options.getExitAnimation());
        }

        if (options.isShowToolbar()) {
            transaction.setCustomAnimations(options.getEnterAnimation(), options.getExitAnimation(),
                    options.getPopEnterAnimation(), options.getPopExitAnimation());
        }

        transaction.commit();
    }

}
