/*
 * Binds a ProfileFragment's views from its layout and attaches their click listeners, then undoes
 * this on unbind. The constructor looks up each view by id and stores it in a fragment field. For
 * clickable views, it also keeps the view in a private field here and installs a listener built
 * from this binding and the fragment. unbind may be called only once: it nulls the fragment's view
 * fields and detaches every listener attached here.
 */
package com.ixrefen.v2.map.ui.profile.profile;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrefen.v2.map.widgets.CircleImageView;
import com.ixrefen.v2.map.widgets.CustomFontEditText;
import com.ixrefen.v2.map.widgets.CustomFontTextView;
import com.map.goong.v2.R;

public class ProfileFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which uses the null to reject a second call.
     */
    private ProfileFragment target;

    /**
     * Only views that get a listener are kept, so unbind can detach them later; views bound only
     * into fragment fields are not kept here.
     */
    private View avatarView;
    private View statusView;
    private View captureView;
    private View photoOneView;
    private View photoTwoView;
    private View photoThreeView;
    private View settingView;
    private View changeCoverView;
    private View editAvatarView;
    private View backView;
    private View uploadView;
    private View updateInfoView;
    private View savedLocationView;
    private View coverView;

    /**
     * source must contain every id looked up below. Utils.findRequiredView throws if an id is
     * missing, and castView throws if a view has a different type. The description string is used
     * only in that error message.
     */
    public ProfileFragment_ViewBinding(ProfileFragment target, View source) {
        this.target = target;

        // Reused for each clickable view, because the same view is cast into the fragment field,
        // remembered here and given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onClick'");
        target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
        avatarView = view;
        view.setOnClickListener(new ProfileButtonClickListener6(this, target));
        // Plain lookups like this one are not kept here, because unbind only needs to null the
        // fragment field.
        target.tvFullName = Utils.findRequiredViewAsType(source, R.id.tv_full_name, "field 'tvFullName'", CustomFontTextView.class);
        view = Utils.findRequiredView(source, R.id.iv_cover, "field 'ivCover' and method 'onClick'");
        target.ivCover = Utils.castView(view, R.id.iv_cover, "field 'ivCover'", ImageView.class);
        coverView = view;
        view.setOnClickListener(new ProfileButtonClickListener7(this, target));
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone_number, "field 'tvPhone'", CustomFontEditText.class);

        // ed_status is an edit text, but it is wired for clicks like the image views.
        view = Utils.findRequiredView(source, R.id.ed_status, "field 'tvStatus' and method 'onClick'");
        target.tvStatus = Utils.castView(view, R.id.ed_status, "field 'tvStatus'", CustomFontEditText.class);
        statusView = view;
        view.setOnClickListener(new ProfileButtonClickListener8(this, target));
        target.tvImageNumber = Utils.findRequiredViewAsType(source, R.id.tv_image_number, "field 'tvImageNumber'", CustomFontTextView.class);
        target.recyclerGallery = Utils.findRequiredViewAsType(source, R.id.recycler_gallery, "field 'recyclerGallery'", RecyclerView.class);

        view = Utils.findRequiredView(source, R.id.iv_capture, "field 'ivCaptupe' and method 'onClick'");
        target.ivCaptupe = Utils.castView(view, R.id.iv_capture, "field 'ivCaptupe'", ImageView.class);
        captureView = view;
        view.setOnClickListener(new ProfileButtonClickListener9(this, target));
        target.layoutEmptyGallery = Utils.findRequiredViewAsType(source, R.id.layout_empty_gallery, "field 'layoutEmptyGallery'", LinearLayout.class);

        // Each of the three placeholder photo slots has the same PhotoEmptyImagesProfileView type
        // but its own listener instance.
        view = Utils.findRequiredView(source, R.id.photo_emtype_one, "field 'photoEmptyOne' and method 'onClick'");
        target.photoEmptyOne = Utils.castView(view, R.id.photo_emtype_one, "field 'photoEmptyOne'",
                PhotoEmptyImagesProfileView.class);
        photoOneView = view;
        view.setOnClickListener(new ProfileButtonClickListener10(this, target));
        view = Utils.findRequiredView(source, R.id.photo_emtype_two, "field 'photoEmptyTwo' and method 'onClick'");
        target.photoEmptyTwo = Utils.castView(view, R.id.photo_emtype_two, "field 'photoEmptyTwo'",
                PhotoEmptyImagesProfileView.class);
        photoTwoView = view;
        view.setOnClickListener(new ProfileButtonClickListener11(this, target));
        view = Utils.findRequiredView(source, R.id.photo_emtype_three, "field 'photoEmptyThree' and method 'onClick'");
        target.photoEmptyThree = Utils.castView(view, R.id.photo_emtype_three, "field 'photoEmptyThree'",
                PhotoEmptyImagesProfileView.class);
        photoThreeView = view;
        view.setOnClickListener(new ProfileButtonClickListener12(this, target));

        // The settings icon and the change-cover layout get listener classes with different names
        // from the numbered ones.
        view = Utils.findRequiredView(source, R.id.ic_setting, "field 'ivSetting' and method 'onClick'");
        target.ivSetting = Utils.castView(view, R.id.ic_setting, "field 'ivSetting'", AppCompatImageView.class);
        settingView = view;
        view.setOnClickListener(new ProfileFragmentClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.layout_change_cover, "field 'layoutChangeCover' and method 'onClick'");
        target.layoutChangeCover = Utils.castView(view, R.id.layout_change_cover, "field 'layoutChangeCover'",
                ViewGroup.class);
        changeCoverView = view;
        view.setOnClickListener(new ProfileFragmentTapListener(this, target));
        view = Utils.findRequiredView(source, R.id.iv_edit_avatar, "field 'ivEditAvatar' and method 'onClick'");
        target.ivEditAvatar = Utils.castView(view, R.id.iv_edit_avatar, "field 'ivEditAvatar'",
                AppCompatImageView.class);
        editAvatarView = view;
        view.setOnClickListener(new ProfileButtonClickListener1(this, target));
        target.tvLabelImage = Utils.findRequiredViewAsType(source, R.id.tv_label_image, "field 'tvLabelImage'",
                CustomFontTextView.class);
        // No cast here, so the fragment field is a plain View.
        target.layoutInfomation = Utils.findRequiredView(source, R.id.layout_infomation, "field 'layoutInfomation'");
        // From here on, views are bound only for clicks: no fragment field receives them, and only
        // these private fields hold them for unbind.
        backView = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        backView.setOnClickListener(new ProfileButtonClickListener2(this, target));
        uploadView = Utils.findRequiredView(source, R.id.bt_upload_images, "method 'onClick'");
        uploadView.setOnClickListener(new ProfileButtonClickListener3(this, target));
        updateInfoView = Utils.findRequiredView(source, R.id.layout_update_info, "method 'onClick'");
        updateInfoView.setOnClickListener(new ProfileButtonClickListener4(this, target));
        savedLocationView = Utils.findRequiredView(source, R.id.layout_saved_location, "method 'onClick'");
        savedLocationView.setOnClickListener(new ProfileButtonClickListener5(this, target));
    }

    /**
     * Throws IllegalStateException if the bindings were already cleared.
     */
    @Override
    public void unbind() {
        ProfileFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before anything else, so any later unbind call fails at the null check above.
        this.target = null;

        // After this, fragment code that reads these fields gets null and must not use them.
        target.ivAvatar = null;
        target.tvFullName = null;
        target.ivCover = null;
        target.tvPhone = null;
        target.tvStatus = null;
        target.tvImageNumber = null;
        target.recyclerGallery = null;
        target.ivCaptupe = null;
        target.layoutEmptyGallery = null;
        target.photoEmptyOne = null;
        target.photoEmptyTwo = null;
        target.photoEmptyThree = null;
        target.ivSetting = null;
        target.layoutChangeCover = null;
        target.ivEditAvatar = null;
        target.tvLabelImage = null;
        target.layoutInfomation = null;

        // Removing each listener drops the view's reference to a listener that was built from this
        // binding and the fragment. The private field is then nulled as well.
        avatarView.setOnClickListener(null);
        avatarView = null;
        coverView.setOnClickListener(null);
        coverView = null;
        statusView.setOnClickListener(null);
        statusView = null;
        captureView.setOnClickListener(null);
        captureView = null;
        photoOneView.setOnClickListener(null);
        photoOneView = null;
        photoTwoView.setOnClickListener(null);
        photoTwoView = null;
        photoThreeView.setOnClickListener(null);
        photoThreeView = null;
        settingView.setOnClickListener(null);
        settingView = null;
        changeCoverView.setOnClickListener(null);
        changeCoverView = null;
        editAvatarView.setOnClickListener(null);
        editAvatarView = null;
        // The four click-only views get the same treatment even though they have no fragment
        // fields to null.
        backView.setOnClickListener(null);
        backView = null;
        uploadView.setOnClickListener(null);
        uploadView = null;
        updateInfoView.setOnClickListener(null);
        updateInfoView = null;
        savedLocationView.setOnClickListener(null);
        savedLocationView = null;
    }
}
