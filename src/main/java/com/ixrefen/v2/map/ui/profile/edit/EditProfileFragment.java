/*
 * Shows a user's profile for editing and opens a ProfileUpdateFragment for whichever field row is
 * tapped. UserInfo arrives in the arguments bundle under "user_info"; initData reads it and
 * initViews puts it into the views, which EditProfileFragment_ViewBinding assigns. A tap sends the
 * edit type, the current value and the shared profileUpdateListener to the editor. When the editor
 * reports back, that listener records editType on this fragment before any server call.
 * onProfileUpdated later reads editType to decide which field the response fills, then hands the
 * edited UserInfo to the app component.
 */
package com.ixrefen.v2.map.ui.profile.edit;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;

import com.ixrefen.v2.map.data.network.model.UserInfo;
import com.ixrefen.v2.map.data.network.model.response.UpdateUserResponse;
import com.ixrefen.v2.map.ui.base.BaseFragment;
import com.ixrefen.v2.map.ui.base.FragmentOptions;
import com.ixrefen.v2.map.ui.profile.ProfileUpdateFragment;
import com.ixrefen.v2.map.ui.profile.UpdateListener;
import com.ixrefen.v2.map.utils.AppResources;
import com.ixrefen.v2.map.utils.TextViewUtils;
import com.ixrefen.v2.map.widgets.CustomFontTextView;
import com.map.goong.v2.R;

public class EditProfileFragment extends BaseFragment<EditProfileView, EditProfilePresenter>
        implements EditProfileView {

    CustomFontTextView tvFullName;

    CustomFontTextView tvPhone;

    CustomFontTextView tvAddress;

    CustomFontTextView tvBirthday;

    CustomFontTextView tvFb;

    CustomFontTextView tvEmail;

    CustomFontTextView tvWebsite;

    RadioButton radioBtFamale;

    RadioButton radioBtMale;

    /**
     * Changed in place by the update listener, the radio listeners and onProfileUpdated, and
     * handed to getAppComponent().setUserInfo after each change.
     */
    UserInfo userInfo;
    /**
     * One instance serves every editor this fragment opens, so edits to any field come back
     * through EditProfileUpdateListener.onUpdate.
     */
    private UpdateListener profileUpdateListener = new EditProfileUpdateListener(this);
    /**
     * Written by EditProfileUpdateListener.onUpdate and read by onProfileUpdated. Only the values
     * 1 and 2 cause a field to be copied from a response.
     */
    int editType;

    /**
     * The key "user_info" must match the one initData reads; otherwise userInfo stays null and
     * initViews fails on its first access.
     */
    public static EditProfileFragment newInstance(UserInfo userInfo) {
        Bundle agrs = new Bundle();
        agrs.putParcelable("user_info", userInfo);
        EditProfileFragment fragment = new EditProfileFragment();
        fragment.setArguments(agrs);
        return fragment;
    }

    @Override
    public EditProfilePresenter createPresenter() {
        return new EditProfilePresenter();
    }

    @Override
    protected void initData(Bundle arguments) {
        userInfo = arguments.getParcelable("user_info");
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.fragment_edit_profile;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // The font is loaded from assets by the name held in a string resource and applied only to
        // the two radio buttons.
        Typeface typeFace = Typeface.createFromAsset(getContext().getAssets(), AppResources.getInstance().getString(R.string.font_sfuidisplay_medium));
        radioBtFamale.setTypeface(typeFace);
        radioBtMale.setTypeface(typeFace);
        radioBtMale.setOnClickListener(new MaleRadioClickListener(this));
        radioBtFamale.setOnClickListener(new FemaleRadioClickListener(this));
        // sex is a nullable Boolean: true checks female, while false and null both check male.
        // Example: a user with no stored sex is shown as male.
        if(userInfo.sex!=null && userInfo.sex) {
            radioBtMale.setChecked(false);
            radioBtFamale.setChecked(true);
        } else {
            radioBtMale.setChecked(true);
            radioBtFamale.setChecked(false);
        }

        tvFullName.setText(userInfo.fullName);

        // An empty or null value shows the setting placeholder and leaves the view unselected;
        // selected is true only when a real value is shown. Address, website and birthday repeat
        // this pattern.
        if (TextUtils.isEmpty(userInfo.phone)) {
            tvPhone.setText(AppResources.getInstance().getString(R.string.label_edit_profile_setting));
            tvPhone.setSelected(false);
        } else {
            tvPhone.setText(userInfo.phone);
            tvPhone.setSelected(true);
        }

        if (TextUtils.isEmpty(userInfo.address)) {
            tvAddress.setText(AppResources.getInstance().getString(R.string.label_edit_profile_setting));
            tvAddress.setSelected(false);
        } else {
            tvAddress.setText(userInfo.address);
            tvAddress.setSelected(true);
        }

        if (TextUtils.isEmpty(userInfo.website)) {
            tvWebsite.setText(AppResources.getInstance().getString(R.string.label_edit_profile_setting));
            tvWebsite.setSelected(false);
        } else {
            tvWebsite.setText(userInfo.website);
            tvWebsite.setSelected(true);
        }

        if (TextUtils.isEmpty(userInfo.birthday)) {
            tvBirthday.setText(AppResources.getInstance().getString(R.string.label_edit_profile_setting));
            tvBirthday.setSelected(false);
        } else {
            tvBirthday.setText(userInfo.birthday);
            tvBirthday.setSelected(true);
        }

        // The Facebook id and the email get no placeholder check; the id is always shown after the
        // Fb.com/ prefix.
        tvFb.setText("Fb.com/" + userInfo.fbId);
        tvEmail.setText(userInfo.email);
    }

    // Edit types: 1 full name, 2 phone, 3 birthday, 4 Facebook id, 5 email, 6 website, 7 address.
    public void onClick(View view) {
        // All eight debounced listeners from the view binding land here, and ids without a case
        // are ignored. Example: tapping layout_phone calls showProfileUpdate(2, userInfo.phone).
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed2();
                break;
            case R.id.layout_fullname:
                showProfileUpdate(1, userInfo.fullName);
                break;
            case R.id.layout_phone:
                showProfileUpdate(2, userInfo.phone);
                break;
            case R.id.layout_address:
                showProfileUpdate(7, userInfo.address);
                break;
            case R.id.layout_birthday:
                showProfileUpdate(3, userInfo.birthday);
                break;
            case R.id.layout_fb:
                showProfileUpdate(4, userInfo.fbId);
                break;
            case R.id.layout_email:
                showProfileUpdate(5, userInfo.email);
                break;
            case R.id.layout_website:
                showProfileUpdate(6, userInfo.website);
                break;
            default:
                break;
        }
    }

    @Override
    public void onProfileUpdated(UpdateUserResponse updateUserResponse, boolean successful) {
        // A failed request changes nothing. On success, only types 1 and 2 copy the server's value
        // back, because those are the only types EditProfileUpdateListener sends to the presenter.
        if (!successful) return;
        switch (this.editType) {
            case 1:
                userInfo.fullName = updateUserResponse.fullname;
                TextViewUtils.setTextOrEmpty(userInfo.fullName, tvFullName);
                break;
            case 2:
                userInfo.phone = updateUserResponse.phone;
                TextViewUtils.setTextOrEmpty(userInfo.phone, tvPhone);
                break;
        }
        // Runs for every successful response, including one whose editType matched no case above.
        getAppComponent().setUserInfo(userInfo);
    }

    /**
     * Places the editor in edit_profile_container, titles it with the editor's simple class name,
     * and passes the value userInfo holds at click time.
     */
    private void showProfileUpdate(int editType, String content) {
        FragmentOptions.FragmentOptionsBuilder optionsBuilder =
                new FragmentOptions.FragmentOptionsBuilder();
        optionsBuilder.setLayoutId(R.id.edit_profile_container);
        optionsBuilder.setTargetFragment(ProfileUpdateFragment.newInstance(
                profileUpdateListener, editType, content
        ));
        optionsBuilder.setTitle(ProfileUpdateFragment.class.getSimpleName());
        navigate(optionsBuilder.build());
    }
}
