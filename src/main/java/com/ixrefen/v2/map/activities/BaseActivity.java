/*
 * Base screen for the app's activities. Its constructor takes the shared repository from the
 * application singleton. onCreate runs in a fixed order: apply the locale, set the layout, bind
 * views, then hand off to the subclass's initContent. showFragment swaps fragments into a
 * container under a tag taken from FragmentOptions, and back presses go through handleBack.
 * Subclasses supply the layout id and the setup step.
 */
package com.ixrefen.v2.map.activities;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixrefen.v2.map.IxrefenApplication;
import com.ixrefen.v2.map.core.MapRepository;
import com.ixrefen.v2.map.ui.base.FragmentNavigation;
import com.ixrefen.v2.map.ui.base.FragmentOptions;
import com.ixrefen.v2.map.utils.AppResources;
import com.ixrefen.v2.map.utils.LocaleHelper;
import com.ixrefen.v2.map.utils.ToastUtil;
import com.map.goong.v2.R;

public abstract class BaseActivity extends AppCompatActivity {
    private final MapRepository appSettings;
    private long lastBackPressTime;
    private Unbinder unbinder;

    /**
     * Runs at construction, so the application instance must already exist when any activity is
     * created.
     */
    public BaseActivity() {
        this.appSettings = IxrefenApplication.getInstance().getRepository();
    }

    public void showFragment(FragmentOptions fragmentNavigation) {
        FragmentManager fragmentManager = getSupportFragmentManager();

        // pop backstack
        String name = fragmentNavigation.getTitle();
        // Showing a tag that is already present first pops its back-stack entry and every entry
        // above it (inclusive), so the fragment is not stacked twice. A null title skips the pop
        // and later passes a null tag and back-stack name.
        if (name != null) {
            Fragment fragment = fragmentManager.findFragmentByTag(name);
            if (fragment != null) {
                fragmentManager.popBackStack(name, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        }

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // The transaction is recorded on the back stack only when shared elements are disabled,
        // under the same name used for the pop above.
        if (!fragmentNavigation.isSharedElementsEnabled()) {
            fragmentTransaction.addToBackStack(name);
        }

        fragmentTransaction.replace(fragmentNavigation.getLayoutId(),
                fragmentNavigation.getTargetFragment(), name);

        if (fragmentNavigation.isBackStackEnabled()) {
            fragmentTransaction.setCustomAnimations(fragmentNavigation.getEnterAnimation(),
                    fragmentNavigation.getExitAnimation());
        }

        // When both flags are true, this later call also sets the pop animations, and its enter
        // and exit values replace the ones set above.
        if (fragmentNavigation.isShowToolbar()) {
            fragmentTransaction.setCustomAnimations(
                    fragmentNavigation.getEnterAnimation(),
                    fragmentNavigation.getExitAnimation(),
                    fragmentNavigation.getPopEnterAnimation(),
                    fragmentNavigation.getPopExitAnimation());
        }

        // A plain commit throws IllegalStateException if it runs after the activity has saved its
        // state.
        fragmentTransaction.commit();
    }

    /*To support multi language*/
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.wrap(newBase));
    }

    public MapRepository getAppSettings() {
        return appSettings;
    }

    public void handleBack() {
        // Pops only while more than one entry remains, so the first fragment is never popped; a
        // back press with one entry finishes the activity instead.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            if (this instanceof MainActivity) {
                // The left operand reads the old timestamp before the right side stores the new
                // one. Example: a press at 10,000 ms gives 0 + 2000 > 10000, which is false, so a
                // toast shows and 10,000 is kept; a press at 11,500 gives 12,000 > 11,500, so the
                // activity finishes.
                if (lastBackPressTime + 2000 > (lastBackPressTime = System.currentTimeMillis())) {
                    finish();
                } else {
                    ToastUtil.showToast(AppResources.getInstance().getString(R.string.msg_tap_button_back_again_to_exit), 0);
                }
            } else {
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocaleHelper.applyLocale(this);
        // A layout id of 0 means the subclass sets no content view here.
        if (getLayoutId() != 0)
            setContentView(getLayoutId());

        // Binding must follow setContentView so the views it looks up exist; the unbinder is
        // released in onDestroy.
        unbinder = ButterKnife.bind(this);
        initContent(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    protected abstract int getLayoutId();

    protected abstract void initContent(Bundle savedInstanceState);
}
