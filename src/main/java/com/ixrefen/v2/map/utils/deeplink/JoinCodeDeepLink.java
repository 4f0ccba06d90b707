package com.ixrefen.v2.map.utils.deeplink;

import android.net.Uri;

import com.ixrefen.v2.map.ui.map.MapFragment;

public class JoinCodeDeepLink implements DeepLinkTarget {
  private Integer joinCode;

  public JoinCodeDeepLink(Integer joinCode) {
    this.joinCode = joinCode;
  }

  @Override
  public void resolve(String shortDeeplink, DeepLinkCallback callback) {
    buildLink().a().a(new JoinCodeTaskListener(this, callback));
  }

  @Override
  public void navigate(MapFragment mapFragment) {
    mapFragment.focusOnUser(joinCode);
  }

  private com.google.firebase.b.b_2 buildLink() {
    String link = String.format("https://mapsvc.example/join_code/%d", joinCode);
    com.google.firebase.b.b_2 deepLink = com.google.firebase.b.d_2.b().a();
    deepLink.a(Uri.parse(link));
    deepLink.a("links.mapsvc.example");
    deepLink.a(new com.google.firebase.b.a_2.a_3().a());
    com.google.firebase.b.c_2.a_2 builder = new com.google.firebase.b.c_2.a_2("YOUR_IOS_BUNDLE_ID");
    builder.a("YOUR_APP_STORE_ID");
    deepLink.a(builder.a());
    return deepLink;
  }
}
