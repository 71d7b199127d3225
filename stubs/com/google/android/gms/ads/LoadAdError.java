package com.google.android.gms.ads;

/**
 * Stand-in for play-services-ads' LoadAdError: why an ad did not load.
 */
public class LoadAdError {

    /**
     * These are public fields here; the SDK gives them through getCode() and getMessage().
     */
    public final int code;
    public final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
