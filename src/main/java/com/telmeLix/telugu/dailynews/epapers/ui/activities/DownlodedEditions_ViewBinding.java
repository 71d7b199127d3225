/*
 * Binds the DownlodedEditions banner ad view from its layout when ButterKnife.bind runs; unbind
 * clears that field and throws if it is called twice.
 */
package com.telmeLix.telugu.dailynews.epapers.ui.activities;

import android.view.View;

import butterknife.Unbinder;

import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.telmeLix.telugu.news.papers.paperboy.R;

import butterknife.internal.Utils;

public class DownlodedEditions_ViewBinding implements Unbinder {
  public DownlodedEditions target;

  public DownlodedEditions_ViewBinding(DownlodedEditions target, View source) {
    this.target = target;

    // Throws when the layout has no admobBanner view or that view is not a PublisherAdView.
    target.publisherAdView = Utils.findRequiredViewAsType(source, R.id.admobBanner, "field 'publisherAdView'", PublisherAdView.class);
  }

  @Override
  public void unbind() {
    DownlodedEditions target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.publisherAdView = null;
  }
}
