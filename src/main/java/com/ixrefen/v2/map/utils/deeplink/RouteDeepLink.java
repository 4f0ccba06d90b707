/*
 * Holds a route destination read from a navigation link: coordinates, an optional place name and a
 * vehicle type. isNavigationUrl and isNavigationIntent recognize such links, and parseUrl reads
 * their query into a new instance. navigate hands the instance to MapFragment.onRouteToPlace,
 * which can read it back through the getters.
 */
package com.ixrefen.v2.map.utils.deeplink;

import android.content.Intent;
import android.net.Uri;

import com.ixrefen.v2.map.data.network.model.request.VehicleType;
import com.ixrefen.v2.map.ui.map.MapFragment;

import timber.log.Timber;

public class RouteDeepLink implements DeepLinkTarget {
  private double lat;
  private double lon;
  /**
   * These initial values are overwritten by the only constructor, which assigns every field from
   * its arguments.
   */
  private String routeType = "both";
  private VehicleType vehicleType = VehicleType.Car;
  private String locationName = "";

  public RouteDeepLink(double lat, double lon, String locationName, String type,
      VehicleType vehicleType) {
    this.lat = lat;
    this.lon = lon;
    this.routeType = type;
    this.vehicleType = vehicleType;
    this.locationName = locationName;
  }

  public static RouteDeepLink parseUrl(String url) {
    try {
      Uri uri = Uri.parse(url);

      // lat and lon are required. If either is missing or non-numeric, the exception is caught and
      // logged and the method returns null, while a missing locationName simply stays null.
      double lat = Double.valueOf(uri.getQueryParameter("lat"));
      double lon = Double.valueOf(uri.getQueryParameter("lon"));
      String locationName = uri.getQueryParameter("locationName");
      // the routeType parameter is read but not applied; "both" is always used
      uri.getQueryParameter("routeType");
      VehicleType vehicleType = VehicleType.getVehicleType(uri.getQueryParameter("vehicleType"));
      return new RouteDeepLink(lat, lon, locationName, "both", vehicleType);
    } catch (Exception e) {
      Timber.e(e);
    }

    return null;
  }

  public static boolean isNavigationUrl(String url) {
    // Both substrings must appear somewhere in the link; their order and position are not checked.
    return url.contains("ixrefen-ios") && url.contains("navigation");
  }

  public double getLon() {
    return lon;
  }

  @Override
  public void resolve(String shortDeeplink, DeepLinkCallback callback) {}

  public VehicleType getVehicleType() {
    return vehicleType;
  }

  public double getLat() {
    return lat;
  }

  public static boolean isNavigationIntent(Intent intent) {
    if (intent.getData() == null) {
      return false;
    }
    String url = intent.getData().toString();
    return isNavigationUrl(url);
  }

  public String getLocationName() {
    return locationName;
  }

  @Override
  public void navigate(MapFragment mapFragment) {
    mapFragment.onRouteToPlace(this);
  }
}
