package com.google.android.gms.ads.doubleclick;

/**
 * Stand-in for play-services-ads' PublisherAdRequest: a banner request with no targeting.
 */
public class PublisherAdRequest {

    public static class Builder {
        public PublisherAdRequest build() {
            return new PublisherAdRequest();
        }
    }
}
