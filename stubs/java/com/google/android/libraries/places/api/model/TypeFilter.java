// Stand-in for the Google Places SDK for Android (com.google.android.libraries.places; served only by
// Google's own repository, not Maven Central).
package com.google.android.libraries.places.api.model;

public enum TypeFilter { ADDRESS, CITIES, ESTABLISHMENT, GEOCODE, REGIONS }
