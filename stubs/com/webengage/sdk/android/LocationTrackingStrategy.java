package com.webengage.sdk.android;

/** Stand-in for WebEngage's location tracking modes (not served). */
public enum LocationTrackingStrategy {
    ACCURACY_BEST, ACCURACY_CITY, ACCURACY_COUNTRY, DISABLED
}
