package com.google.android.gms.ads.admanager;

/**
 * Stand-in for play-services-ads' AdManagerAdRequest: an interstitial request with no targeting.
 */
public class AdManagerAdRequest {

    public static class Builder {
        public AdManagerAdRequest build() {
            return new AdManagerAdRequest();
        }
    }
}
