/*
 * Receives the link built for a group and shares it. Loading is hidden whenever the fragment still
 * has a context. On success, if the fragment is still added to an activity, a plain-text send
 * intent opens in a chooser.
 */
package com.ixrefen.v2.map.ui.friends.setting;

import android.content.Intent;

import com.ixrefen.v2.map.utils.AppResources;
import com.ixrefen.v2.map.utils.deeplink.DeepLinkCallback;
import com.map.goong.v2.R;

class ShareCodeCallback implements DeepLinkCallback {
  final FriendSettingGroupFragment fragment;
  final String groupName;
  final int groupId;

  ShareCodeCallback(FriendSettingGroupFragment fragment, String groupName,
      int groupId) {
    this.fragment = fragment;
    this.groupName = groupName;
    this.groupId = groupId;
  }

  @Override
  public void onSuccess(String url) {
    if (fragment.getContext() != null) {
      fragment.hideLoading();
    }
    if (fragment.getActivity() == null || !fragment.isAdded()) {
      return;
    }
    Intent sendIntent = new Intent();
    sendIntent.setAction(Intent.ACTION_SEND);
    // The message is the content_send_code_to_user format filled in order with the group name, the
    // group id and the link URL.
    sendIntent.putExtra(Intent.EXTRA_TEXT,
        String.format(AppResources.getInstance().getString(R.string.content_send_code_to_user),
            groupName, groupId, url));
    sendIntent.setType("text/plain");
    fragment.startActivity(Intent.createChooser(
        sendIntent, AppResources.getInstance().getString(R.string.title_share_to)));
  }

  @Override
  public void onFailure() {
    if (fragment.getContext() != null) {
      fragment.hideLoading();
    }
  }
}
