/*
 * Completes a deep-link request for the settings fragment. Either outcome hides the loading
 * indicator while the fragment has a context, and success also hands the prefix joined to the link
 * to DeepLinkUtils.
 */
package com.ixrefen.v2.map.ui.profile;

import com.ixrefen.v2.map.utils.deeplink.DeepLinkCallback;
import com.ixrefen.v2.map.utils.deeplink.DeepLinkUtils;

class ProfileSettingCallback implements DeepLinkCallback {
  final ProfileSettingFragment fragment;

  final String prefix;

  ProfileSettingCallback(ProfileSettingFragment fragment, String prefix) {
    this.fragment = fragment;
    this.prefix = prefix;
  }

  @Override
  public void onSuccess(String link) {
    if (fragment.getContext() != null) {
      fragment.hideLoading();
    }
    // The prefix and link are joined by plain concatenation, so a prefix "x:" with a link "y"
    // gives "x:y".
    DeepLinkUtils.handleLink(fragment.getContext(), prefix + link);
  }

  @Override
  public void onFailure() {
    if (fragment.getContext() != null) {
      fragment.hideLoading();
    }
  }
}
