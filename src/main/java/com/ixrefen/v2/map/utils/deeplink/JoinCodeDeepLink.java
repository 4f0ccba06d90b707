/*
 * Carries a join code parsed from a link or given as an Integer. resolve turns the code into a
 * short Firebase Dynamic Link, with JoinCodeTaskListener reporting the outcome. navigate passes
 * the code to MapFragment.focusOnUser.
 */
package com.ixrefen.v2.map.utils.deeplink;

import android.net.Uri;

import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import com.ixrefen.v2.map.ui.map.MapFragment;

public class JoinCodeDeepLink implements DeepLinkTarget {
  private Integer joinCode;

  public JoinCodeDeepLink(Integer joinCode) {
    this.joinCode = joinCode;
  }

  @Override
  public void resolve(String shortDeeplink, DeepLinkCallback callback) {
    buildLink().buildShortDynamicLink().addOnCompleteListener(new JoinCodeTaskListener(this, callback));
  }

  @Override
  public void navigate(MapFragment mapFragment) {
    mapFragment.focusOnUser(joinCode);
  }

  private DynamicLink.Builder buildLink() {
    // With code 42, %d gives a link ending in /join_code/42, the form DeepLinkParser reads back by
    // taking the number after the last slash.
    String link = String.format("https://mapsvc.example/join_code/%d", joinCode);
    DynamicLink.Builder deepLink = FirebaseDynamicLinks.getInstance().createDynamicLink();
    deepLink.setLink(Uri.parse(link));
    deepLink.setDynamicLinkDomain("links.mapsvc.example");
    deepLink.setAndroidParameters(new DynamicLink.AndroidParameters.Builder().build());
    DynamicLink.IosParameters.Builder builder = new DynamicLink.IosParameters.Builder("YOUR_IOS_BUNDLE_ID");
    builder.setAppStoreId("YOUR_APP_STORE_ID");
    deepLink.setIosParameters(builder.build());
    return deepLink;
  }
}
