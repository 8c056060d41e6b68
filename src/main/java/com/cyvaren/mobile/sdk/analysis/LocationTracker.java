/*
 * Keeps the latest GPS latitude and longitude, which the location manager updates through the
 * listener callbacks. The constructor checks fine-location permission and the GPS provider
 * setting, then registers for updates and seeds the coordinates from the last known fix. The
 * updatesRequested flag pairs startUpdates and stopUpdates, so registration happens at most once
 * and removal happens only while registered.
 */
package com.cyvaren.mobile.sdk.analysis;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;

public class LocationTracker implements LocationListener {

  /**
   * Both coordinates stay 0.0 until a fix arrives or the last known location is read.
   */
  public double latitude;
  public double longitude;
  public LocationManager locationManager;
  public boolean gpsEnabled;
  private Context context = null;
  /**
   * Updates are requested at most every 5000 ms and only after a move of at least 10 meters.
   */
  private static long updateIntervalMs = 5 * 1000;
  private static float minDistanceMeters = 10;

  private boolean updatesRequested = false;


  public LocationTracker(Context context, LocationManager locationManager) {
    this.context = context;
    this.locationManager = locationManager;

    if (hasFineLocationPermission()) {
      gpsEnabled = Settings.Secure
          .isLocationProviderEnabled(context.getContentResolver(), LocationManager.GPS_PROVIDER);
    } else {
      gpsEnabled = false;
    }

    // Registration happens only when permission is granted and the GPS provider is on; otherwise
    // the tracker stays idle with zero coordinates.
    if (gpsEnabled) {
      this.locationManager
          .requestLocationUpdates(LocationManager.GPS_PROVIDER, updateIntervalMs, minDistanceMeters,
              this);
      if (this.locationManager != null) {
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location != null) {
          latitude = location.getLatitude();
          longitude = location.getLongitude();
        }
      }
      updatesRequested = true;
    }

  }

  private boolean hasFineLocationPermission() {
    return context.getPackageManager().checkPermission("android.permission.ACCESS_FINE_LOCATION",
        context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
  }

  public double getLatitude() {
    return latitude;
  }

  public double getLongitude() {
    return longitude;
  }

  @Override
  public void onLocationChanged(Location location) {
    this.latitude = location.getLatitude();
    this.longitude = location.getLongitude();
  }

  /**
   * Disabling the provider unregisters the listener and clears updatesRequested, so a later
   * startUpdates or setGpsEnabled(true) registers again.
   */
  @Override
  public void onProviderDisabled(String provider) {
    gpsEnabled = false;
    stopUpdates();
  }

  @Override
  public void onProviderEnabled(String provider) {
    gpsEnabled = true;
    startUpdates();
  }

  @Override
  public void onStatusChanged(String provider, int status, Bundle extras) {

  }

  public boolean isGpsEnabled() {
    return gpsEnabled;
  }

  public void stopUpdates() {
    if (updatesRequested) {
      locationManager.removeUpdates(this);
      updatesRequested = false;
    }
  }

  public void startUpdates() {
    if (!updatesRequested) {
      locationManager
          .requestLocationUpdates(LocationManager.GPS_PROVIDER, updateIntervalMs, minDistanceMeters,
              this);
      updatesRequested = true;
    }
  }

  /**
   * Enabling needs both the permission and the provider setting; if the provider is off,
   * gpsEnabled is cleared but any existing registration is left in place.
   */
  public void setGpsEnabled(boolean isEnabled) {

    if (isEnabled && hasFineLocationPermission()) {
      if (Settings.Secure
          .isLocationProviderEnabled(context.getContentResolver(), LocationManager.GPS_PROVIDER)) {
        gpsEnabled = true;
        startUpdates();
      } else {
        gpsEnabled = false;
      }
    } else {
      gpsEnabled = false;
      stopUpdates();
    }
  }

}
