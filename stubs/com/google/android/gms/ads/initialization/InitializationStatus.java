package com.google.android.gms.ads.initialization;

/**
 * Stand-in for play-services-ads' InitializationStatus; the app reads nothing from it.
 */
public interface InitializationStatus {
}
