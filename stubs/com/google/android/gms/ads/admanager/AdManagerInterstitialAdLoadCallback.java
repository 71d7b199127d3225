/*
 * Lacks the library's AdLoadCallback superclass.
 */
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.LoadAdError;

/**
 * Stand-in for play-services-ads' AdManagerInterstitialAdLoadCallback.
 */
public abstract class AdManagerInterstitialAdLoadCallback {

    public void onAdLoaded(AdManagerInterstitialAd ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
