/*
 * Handles the two options of the group setting dialog. Renaming opens a name dialog prefilled with
 * the current group name and answered through GroupNameListener. Changing the avatar navigates to
 * a media picker whose picks reach the fragment's photoPickListener.
 */
package com.ixrefen.v2.map.ui.friends.setting;

import com.ixrefen.v2.map.namedialog.UpdateNameDialog;
import com.ixrefen.v2.map.ui.base.FragmentOptions;
import com.ixrefen.v2.map.ui.photo.MediaStoreFragment;
import com.ixrefen.v2.map.utils.AppResources;
import com.map.goong.v2.R;

class GroupSettingCallback
    implements GroupSettingDialog.GroupSettingListener {
  final FriendSettingGroupFragment fragment;

  GroupSettingCallback(FriendSettingGroupFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onChangeNameClick() {
    // The current text is read from tvGroupName, so the dialog shows whatever the screen displays,
    // not groupInfo's stored name.
    new UpdateNameDialog(fragment.getContext(),
        AppResources.getInstance().getString(
            R.string.title_update_group_name),
        AppResources.getInstance().getString(R.string.hint_what_is_your_group_name),
        fragment.tvGroupName.getText().toString(), new GroupNameListener(this))
        .show();
  }

  @Override
  public void onChangeAvatarClick() {
    // The picker is titled by its class simple name and placed in the friend_setting_container
    // layout before the fragment navigates to it.
    FragmentOptions.FragmentOptionsBuilder builder =
        new FragmentOptions.FragmentOptionsBuilder();
    builder.setTitle(MediaStoreFragment.class.getSimpleName());
    builder.setTargetFragment(
        MediaStoreFragment.newInstance(fragment.photoPickListener, 0));
    builder.setLayoutId(R.id.friend_setting_container);
    fragment.navigate(builder.build());
  }
}
