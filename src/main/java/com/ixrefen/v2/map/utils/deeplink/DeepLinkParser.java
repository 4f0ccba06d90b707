/*
 * Turns an Intent, LatLng, Integer join code or link String into the matching DeepLinkTarget, or
 * null when nothing matches. parse dispatches on the runtime type. Intents go through parseIntent
 * and Strings through parseString, and both test the route pattern before the location pattern, so
 * a link matching both becomes a RouteDeepLink.
 */
package com.ixrefen.v2.map.utils.deeplink;

import android.content.Intent;
import android.net.Uri;

import com.mapbox.mapboxsdk.geometry.LatLng;

public class DeepLinkParser {

  private static DeepLinkTarget parseIntent(Intent intent) {
    if (RouteDeepLink.isNavigationIntent(intent)) {
      if (intent.getData() != null) {
        return RouteDeepLink.parseUrl(intent.getData().toString());
      }
    } else if (LocationDeepLink.isLocationIntent(intent)) {
      // parseLocation yields null when lat or lng can't be read, and that null is still wrapped in
      // a LocationDeepLink.
      LatLng location = LocationDeepLink.parseLocation(intent.getData());
      return new LocationDeepLink(location);
    }

    return null;
  }

  public static DeepLinkTarget parseString(String url) {
    // A join-code link is routed back through parse, whose String branch extracts the numeric
    // code.
    if (url.contains("join_code")) {
      return parse(url);
    }

    if (RouteDeepLink.isNavigationUrl(url)) {
      return RouteDeepLink.parseUrl(url);
    } else if (LocationDeepLink.isLocationUrl(url)) {
      LatLng location = LocationDeepLink.parseLocation(Uri.parse(url));
      return new LocationDeepLink(location);
    }

    return null;
  }

  public static DeepLinkTarget parse(Object content) {
    if (content instanceof Intent) {
      return parseIntent((Intent) content);
    } else if (content instanceof LatLng) {
      return new LocationDeepLink((LatLng) content);
    } else if (content instanceof String) {
      String s = (String) content;

      if (s.contains("join_code")) {
        // The code is the text after the last slash, so a link ending in /join_code/42 gives 42; a
        // non-numeric tail makes parseInt throw NumberFormatException to the caller.
        String join_id_str = s.substring(s.lastIndexOf("/") + 1);
        int i = Integer.parseInt(join_id_str);
        return new JoinCodeDeepLink(i);
      }

      return parseString(s);
    } else if (content instanceof Integer) {
      return new JoinCodeDeepLink((Integer) content);
    }

    return null;
  }
}
