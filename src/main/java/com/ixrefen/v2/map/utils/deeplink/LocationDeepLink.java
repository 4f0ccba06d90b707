package com.ixrefen.v2.map.utils.deeplink;

import android.content.Intent;
import android.net.Uri;

import com.ixrefen.v2.map.ui.map.MapFragment;
import com.mapbox.mapboxsdk.geometry.LatLng;

public class LocationDeepLink implements DeepLinkTarget {
  LatLng location;

  public LocationDeepLink(LatLng location) {
    this.location = location;
  }

  public static final boolean isLocationIntent(Intent intent) {
    if (intent.getData() == null) {
      return false;
    }

    String url = intent.getData().toString();
    return url.contains("https://maps.mapsvc.example/#");
  }

  @Override
  public String toString() {
    return "DeepLinkLocation{" + "destination=" + location + '}';
  }

  public static final boolean isLocationUrl(String url) {
    return url.contains("https://maps.mapsvc.example/#");
  }

  public static LatLng parseLocation(Uri intentData) {
    Uri uri = Uri.parse(intentData.toString().replace("/#", ""));

    try {
      double lati = Double.valueOf(uri.getQueryParameter("lat"));
      double longi = Double.valueOf(uri.getQueryParameter("lng"));
      return new LatLng(lati, longi);
    } catch (Exception e) {
      i.a.b_2.a(e);
    }

    return null;
  }

  private com.google.firebase.b.b_2 buildLink(String address, LatLng location) {
    // locales with a decimal comma would otherwise break the query values
    String link =
        String.format("https://maps.mapsvc.example/#?lat=%f&lng=%f", location.getLatitude(),
            location.getLongitude()).replaceAll(",", ".");

    i.a.b_2.b("Deeplink: " + link);
    com.google.firebase.b.b_2 deepLink = com.google.firebase.b.d_2.b().a();
    deepLink.a(Uri.parse(link));
    deepLink.a("links.mapsvc.example");
    deepLink.a(new com.google.firebase.b.a_2.a_3().a());
    com.google.firebase.b.c_2.a_2 builder = new com.google.firebase.b.c_2.a_2("YOUR_IOS_BUNDLE_ID");
    builder.a("YOUR_APP_STORE_ID");
    deepLink.a(builder.a());
    return deepLink;
  }

  @Override
  public void resolve(String address, DeepLinkCallback callback) {
    buildLink(address, location).a().a(new LocationTaskListener(this, callback));
  }

  @Override
  public void navigate(MapFragment mapFragment) {
    mapFragment.showSharedLocation(location);
  }
}
