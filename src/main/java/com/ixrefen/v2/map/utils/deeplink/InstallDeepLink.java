/*
 * Produces a short Firebase Dynamic Link to the service's fixed install address. resolve starts
 * the build, and InstallTaskListener later passes either the short link or a failure to the
 * callback.
 */
package com.ixrefen.v2.map.utils.deeplink;

import android.net.Uri;

import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import com.ixrefen.v2.map.ui.map.MapFragment;

public class InstallDeepLink implements DeepLinkTarget {

  /**
   * Uses the same link domain and platform parameters as the join-code and location links; only
   * the target URI differs.
   */
  private DynamicLink.Builder buildInstallLink(String userId) {
    DynamicLink.Builder deepLink = FirebaseDynamicLinks.getInstance().createDynamicLink();
    deepLink.setLink(Uri.parse("https://napi.mapsvc.example/v1/s/install"));
    deepLink.setDynamicLinkDomain("links.mapsvc.example");
    deepLink.setAndroidParameters(new DynamicLink.AndroidParameters.Builder().build());
    DynamicLink.IosParameters.Builder builder = new DynamicLink.IosParameters.Builder("YOUR_IOS_BUNDLE_ID");
    builder.setAppStoreId("YOUR_APP_STORE_ID");
    deepLink.setIosParameters(builder.build());
    return deepLink;
  }

  @Override
  public void resolve(String userId, DeepLinkCallback callback) {
    // Returns at once, and the callback runs later, when the Firebase task completes.
    buildInstallLink(userId).buildShortDynamicLink().addOnCompleteListener(new InstallTaskListener(this, callback));
  }

  @Override
  public void navigate(MapFragment mapFragment) {

  }
}
