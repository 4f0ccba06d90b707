/*
 * Represents a shared map position. The static checks and parseLocation recognize and decode maps
 * links whose #-fragment carries lat and lng. resolve goes the other way: it formats the stored
 * position into such a link and shortens it through Firebase, and LocationTaskListener delivers
 * the result. navigate shows the position on the MapFragment.
 */
package com.ixrefen.v2.map.utils.deeplink;

import android.content.Intent;
import android.net.Uri;

import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import com.ixrefen.v2.map.ui.map.MapFragment;
import com.mapbox.mapboxsdk.geometry.LatLng;

import timber.log.Timber;

public class LocationDeepLink implements DeepLinkTarget {
  LatLng location;

  public LocationDeepLink(LatLng location) {
    this.location = location;
  }

  public static final boolean isLocationIntent(Intent intent) {
    // Intents with no data URI are rejected before toString, which would throw on null.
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
    // Dropping /# moves the query out of the URI fragment so getQueryParameter can see it: a link
    // ending /#?lat=1.5&lng=2.5 becomes one ending ?lat=1.5&lng=2.5.
    Uri uri = Uri.parse(intentData.toString().replace("/#", ""));

    try {
      double lati = Double.valueOf(uri.getQueryParameter("lat"));
      double longi = Double.valueOf(uri.getQueryParameter("lng"));
      return new LatLng(lati, longi);
    } catch (Exception e) {
      Timber.e(e);
    }

    return null;
  }

  /**
   * %f prints six decimals, so latitude 10.5 becomes 10.500000, or 10,500000 in a decimal-comma
   * locale before the replacement turns the comma into a dot.
   */
  private DynamicLink.Builder buildLink(String address, LatLng location) {
    // locales with a decimal comma would otherwise break the query values
    String link =
        String.format("https://maps.mapsvc.example/#?lat=%f&lng=%f", location.getLatitude(),
            location.getLongitude()).replaceAll(",", ".");

    Timber.d("Deeplink: " + link);
    DynamicLink.Builder deepLink = FirebaseDynamicLinks.getInstance().createDynamicLink();
    deepLink.setLink(Uri.parse(link));
    deepLink.setDynamicLinkDomain("links.mapsvc.example");
    deepLink.setAndroidParameters(new DynamicLink.AndroidParameters.Builder().build());
    DynamicLink.IosParameters.Builder builder = new DynamicLink.IosParameters.Builder("YOUR_IOS_BUNDLE_ID");
    builder.setAppStoreId("YOUR_APP_STORE_ID");
    deepLink.setIosParameters(builder.build());
    return deepLink;
  }

  @Override
  public void resolve(String address, DeepLinkCallback callback) {
    buildLink(address, location).buildShortDynamicLink().addOnCompleteListener(new LocationTaskListener(this, callback));
  }

  @Override
  public void navigate(MapFragment mapFragment) {
    mapFragment.showSharedLocation(location);
  }
}
