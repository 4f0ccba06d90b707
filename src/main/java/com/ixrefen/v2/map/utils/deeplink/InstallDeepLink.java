package com.ixrefen.v2.map.utils.deeplink;

import android.net.Uri;

import com.ixrefen.v2.map.ui.map.MapFragment;

public class InstallDeepLink implements DeepLinkTarget {

  private com.google.firebase.b.b_2 buildInstallLink(String userId) {
    com.google.firebase.b.b_2 deepLink = com.google.firebase.b.d_2.b().a();
    deepLink.a(Uri.parse("https://napi.mapsvc.example/v1/s/install"));
    deepLink.a("links.mapsvc.example");
    deepLink.a(new com.google.firebase.b.a_2.a_3().a());
    com.google.firebase.b.c_2.a_2 builder = new com.google.firebase.b.c_2.a_2("YOUR_IOS_BUNDLE_ID");
    builder.a("YOUR_APP_STORE_ID");
    deepLink.a(builder.a());
    return deepLink;
  }

  @Override
  public void resolve(String userId, DeepLinkCallback callback) {
    buildInstallLink(userId).a().a(new InstallTaskListener(this, callback));
  }

  @Override
  public void navigate(MapFragment mapFragment) {

  }
}
