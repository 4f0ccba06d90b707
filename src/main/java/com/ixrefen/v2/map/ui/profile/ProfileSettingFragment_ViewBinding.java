/*
 * View binding for ProfileSettingFragment. The constructor looks up required views in the inflated
 * layout, assigns seven of them to the fragment's fields, and sets a click listener on eleven
 * clickable views, keeping each view in a field. unbind reverses this by nulling the fragment
 * fields and detaching every listener. It may run only once.
 */
package com.ixrefen.v2.map.ui.profile;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrefen.v2.map.widgets.CustomFontTextView;
import com.ixrefen.v2.map.widgets.IosSwitchButton;
import com.map.goong.v2.R;

public class ProfileSettingFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind clears it and uses null to detect a repeated call.
     */
    private ProfileSettingFragment target;

    /**
     * Each clicked view is kept so unbind can remove its listener later.
     */
    private View backView;

    private View enableWarningView;

    private View publicLocationView;

    private View shareOnlyGroupView;

    private View sosView;

    private View shareAppView;

    private View guideView;

    private View changeLanguageView;

    private View rateView;

    private View logoutView;

    private View savedLocationView;

    public ProfileSettingFragment_ViewBinding(final ProfileSettingFragment target, View source) {
        this.target = target;

        // Reused for each clickable view in turn; the field assignment after each lookup keeps the
        // reference.
        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, and the quoted description appears in the message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_tool_bar, "field 'tvTitle'", CustomFontTextView.class);
        target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_tool_bar_right, "field 'tvSave'", CustomFontTextView.class);
        target.ivCurrentLanguage = Utils.findRequiredViewAsType(source, R.id.iv_current_language, "field 'ivCurrentLanguage'", ImageView.class);
        target.swWarningSound = Utils.findRequiredViewAsType(source, R.id.sw_warning_sound, "field 'swWarningSound'", IosSwitchButton.class);
        target.swPubluicLocation = Utils.findRequiredViewAsType(source, R.id.sw_public_location, "field 'swPubluicLocation'", IosSwitchButton.class);
        target.swShareOnlyGroup = Utils.findRequiredViewAsType(source, R.id.sw_share_only_group, "field 'swShareOnlyGroup'", IosSwitchButton.class);
        target.swSOS = Utils.findRequiredViewAsType(source, R.id.sw_sos, "field 'swSOS'", IosSwitchButton.class);
        // Each clickable view is found the same way and given its own listener, built from this
        // binding and the fragment.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new SettingItemClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.layout_enable_warning, "method 'onClick'");
        enableWarningView = view;
        view.setOnClickListener(new SettingLogoutClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.layout_puclic_location, "method 'onClick'");
        publicLocationView = view;
        view.setOnClickListener(new SettingProfileClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.layout_share_only_group, "method 'onClick'");
        shareOnlyGroupView = view;
        view.setOnClickListener(new SettingPhotoClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.layout_sos, "method 'onClick'");
        sosView = view;
        view.setOnClickListener(new SettingPasswordClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.layout_share_app, "method 'onClick'");
        shareAppView = view;
        view.setOnClickListener(new SettingLanguageClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.layout_guide, "method 'onClick'");
        guideView = view;
        view.setOnClickListener(new SettingAboutClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.layout_change_language, "method 'onClick'");
        changeLanguageView = view;
        view.setOnClickListener(new SettingHelpClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.layout_rate, "method 'onClick'");
        rateView = view;
        view.setOnClickListener(new SettingPrivacyClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onClick'");
        logoutView = view;
        view.setOnClickListener(new SettingBackClickListener(this, target));
        // layout_saved_location is also required, so a layout without it fails binding here.
        view = Utils.findRequiredView(source, R.id.layout_saved_location, "method 'onClick'");
        savedLocationView = view;
        view.setOnClickListener(new SettingSaveClickListener(this, target));
    }

    @Override
    public void unbind() {
        // Copied into a local first so the fragment's fields can still be cleared after
        // this.target is set to null.
        ProfileSettingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so any later call to unbind throws at the check above.
        this.target = null;

        // Afterwards the fragment holds no view references, and its code must not use these fields
        // until bound again.
        target.tvTitle = null;
        target.tvSave = null;
        target.ivCurrentLanguage = null;
        target.swWarningSound = null;
        target.swPubluicLocation = null;
        target.swShareOnlyGroup = null;
        target.swSOS = null;

        // Each view drops the listener it holds, which was built with this binding and the
        // fragment, before the field itself is cleared.
        backView.setOnClickListener(null);
        backView = null;
        enableWarningView.setOnClickListener(null);
        enableWarningView = null;
        publicLocationView.setOnClickListener(null);
        publicLocationView = null;
        shareOnlyGroupView.setOnClickListener(null);
        shareOnlyGroupView = null;
        sosView.setOnClickListener(null);
        sosView = null;
        shareAppView.setOnClickListener(null);
        shareAppView = null;
        guideView.setOnClickListener(null);
        guideView = null;
        changeLanguageView.setOnClickListener(null);
        changeLanguageView = null;
        rateView.setOnClickListener(null);
        rateView = null;
        logoutView.setOnClickListener(null);
        logoutView = null;
        savedLocationView.setOnClickListener(null);
        savedLocationView = null;
    }
}
