/*
 * Profile settings screen with four switches (warning sound, public location, share only with
 * group, SOS) and rows for language, tutorial, rating, sharing the app and logout. The generated
 * binding assigns the view fields and routes clicks to onClick, which dispatches on the view id.
 * initViews attaches the switch listeners, then sets each switch from stored settings. Several
 * actions post events on the default EventBus for other parts of the app.
 */
package com.ixrefen.v2.map.ui.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixrefen.v2.map.IxrefenApplication;
import com.ixrefen.v2.map.activities.TutorialActivity;
import com.ixrefen.v2.map.constants.Language;
import com.ixrefen.v2.map.event.CameraIdleEvent;
import com.ixrefen.v2.map.event.LocationPermissionEvent;
import com.ixrefen.v2.map.event.SettingChangeEvent;
import com.ixrefen.v2.map.ui.base.BaseFragment;
import com.ixrefen.v2.map.ui.base.BasePresenter;
import com.ixrefen.v2.map.utils.MarketUtil;
import com.ixrefen.v2.map.utils.deeplink.InstallDeepLink;
import com.ixrefen.v2.map.widgets.CustomFontTextView;
import com.ixrefen.v2.map.widgets.IosSwitchButton;
import com.map.goong.v2.R;

import org.greenrobot.eventbus.EventBus;

public class ProfileSettingFragment extends BaseFragment {
    /**
     * Assigned by ProfileSettingFragment_ViewBinding and set back to null by its unbind, so these
     * fields are usable only while the fragment is bound.
     */
    CustomFontTextView tvTitle;

    CustomFontTextView tvSave;

    ImageView ivCurrentLanguage;

    IosSwitchButton swWarningSound;

    IosSwitchButton swPubluicLocation;

    IosSwitchButton swShareOnlyGroup;

    IosSwitchButton swSOS;

    /**
     * Passes an empty argument bundle; this screen reads no arguments.
     */
    public static ProfileSettingFragment newInstance() {
        ProfileSettingFragment fragment = new ProfileSettingFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter; every action on this screen is handled in the fragment itself.
        return null;
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.fragment_profile_setting;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    public void onClick(View view) {
        switch (view.getId()) {
            // The host activity is finished right after switching the language. getActivity is
            // null when the fragment is not attached, hence the check.
            case R.id.layout_change_language:
                changeLanguage();
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
            case R.id.iv_back:
                onBackPressed2();
                break;
            // Clears the session and then all stored data, and posts a LocationPermissionEvent and
            // a CameraIdleEvent for other subscribers. It then finishes the host activity.
            case R.id.tv_logout:
                getAppComponent().clearSession();
                getAppComponent().clearAll();
                EventBus.getDefault().post(new LocationPermissionEvent());
                EventBus.getDefault().post(new CameraIdleEvent());
                getBaseActivity().finish();
                break;
            case R.id.layout_guide:
                openTutorial();
                break;
            // Opens the store page for this app's package, stores the rate-notify flag as true and
            // posts a LocationPermissionEvent.
            case R.id.layout_rate:
                MarketUtil.openMarket(getActivity(), getBaseActivity().getPackageName());
                getAppComponent().setRateNotify(true);
                EventBus.getDefault().post(new LocationPermissionEvent());
                break;
            // These four rows only flip their switch's checked state; nothing is stored in this
            // method.
            case R.id.layout_enable_warning:
                swWarningSound.setChecked(!swWarningSound.isChecked());
                break;
            case R.id.layout_puclic_location:
                swPubluicLocation.setChecked(!swPubluicLocation.isChecked());
                break;
            case R.id.layout_share_only_group:
                swShareOnlyGroup.setChecked(!swShareOnlyGroup.isChecked());
                break;
            case R.id.layout_sos:
                swSOS.setChecked(!swSOS.isChecked());
                break;
            case R.id.layout_share_app:
                shareApp();
                break;
            default:
                break;
        }
    }


    /**
     * Shows loading, formats the share text with the app name, and resolves an install deep link
     * for the app name, handing this fragment and the message to ProfileSettingCallback for the
     * result.
     */
    private void shareApp() {
        showLoading();
        String sharingMessage = String.format(getString(R.string.message_share_app_install), getString(R.string.app_name));
        new InstallDeepLink().resolve(getString(R.string.app_name), new ProfileSettingCallback(this, sharingMessage));
    }

    /**
     * overridePendingTransition is called right after startActivity, as Android requires for it to
     * apply to that launch; the tutorial slides in from the right.
     */
    public void openTutorial() {
        Intent intent = new Intent(getActivity(), TutorialActivity.class);
        getBaseActivity().startActivity(intent);
        getBaseActivity().overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
    }

    /**
     * Takes the Language returned by the current language's changeLanguage and stores it. It then
     * updates the flag icon, posts SettingChangeEvent.Language and logs an analytics event.
     */
    private void changeLanguage() {
        Language language = getAppComponent().getLanguage().changeLanguage();
        getAppComponent().setLanguage(language);
        ivCurrentLanguage.setImageResource(language.getResourceId());
        EventBus.getDefault().post(SettingChangeEvent.Language);
        // A null bundle logs the event with no parameters.
        Bundle param = null;
        FirebaseAnalytics.getInstance(IxrefenApplication.getInstance()).logEvent("CaiDat_ThayDoiNgonNgu", param);
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        tvTitle.setText(getString(R.string.title_setting_profile));
        tvSave.setText(getString(R.string.label_save));
        // Shows the stored language's icon, the same resource changeLanguage sets later.
        ivCurrentLanguage.setImageResource(getAppComponent().getLanguage().getResourceId());

        // Listeners are attached before the stored states are applied below. If a switch notifies
        // on programmatic changes, these listeners also see the initial values.
        swWarningSound.setOnCheckedChangeListener(new PushSwitchListener(this));
        swPubluicLocation.setOnCheckedChangeListener(new EmailSwitchListener(this));
        swShareOnlyGroup.setOnCheckedChangeListener(new LocationSwitchListener(this));
        swSOS.setOnCheckedChangeListener(new SyncSwitchListener(this));

        // Initial switch states come from the stored settings in the app component.
        swWarningSound.setChecked(getAppComponent().isSoundOn());
        swPubluicLocation.setChecked(getAppComponent().isPublicMyLocation());
        swShareOnlyGroup.setChecked(getAppComponent().isShareOnlyGroup());
        swSOS.setChecked(getAppComponent().isSosEnabled());
    }
}
