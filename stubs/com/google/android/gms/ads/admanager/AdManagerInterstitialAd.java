package com.google.android.gms.ads.admanager;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.LoadAdError;

/**
 * Stand-in for play-services-ads' AdManagerInterstitialAd (not rebuilt here): there is no ad
 * server, so every load reports failure and no ad is ever shown.
 */
public abstract class AdManagerInterstitialAd {

    public static void load(Context context, String adUnitId, AdManagerAdRequest request, AdManagerInterstitialAdLoadCallback callback) {
        // The callback runs before load returns, unlike the SDK, which calls back asynchronously.
        callback.onAdFailedToLoad(new LoadAdError(3, "No ad to show for " + adUnitId));
    }

    public abstract void show(Activity activity);
}
