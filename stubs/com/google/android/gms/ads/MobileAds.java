package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Stand-in for play-services-ads' MobileAds (not rebuilt here): keeps the request configuration
 * and reports initialization done at once. It serves no ads.
 */
public class MobileAds {

    public static RequestConfiguration requestConfiguration;

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Calls back at once on this thread; the SDK calls back later.
        listener.onInitializationComplete(new InitializationStatus() {
        });
    }
}
