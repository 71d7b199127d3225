package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for play-services-ads' PublisherAdView (not rebuilt here): a banner slot in the layout
 * that serves no ads; it keeps the state the screen put it in.
 */
public class PublisherAdView extends View {

    /** "new", then "loading", "paused", "resumed" or "destroyed". */
    public String state = "new";

    public PublisherAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(PublisherAdRequest request) {
        state = "loading";
    }

    public void pause() {
        state = "paused";
    }

    public void resume() {
        state = "resumed";
    }

    public void destroy() {
        state = "destroyed";
    }
}
