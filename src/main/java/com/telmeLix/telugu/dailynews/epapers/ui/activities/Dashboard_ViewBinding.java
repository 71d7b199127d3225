/*
 * Connects a Dashboard to its inflated layout. The constructor finds each required view by ID,
 * casts it to the field's type, stores it in the activity and reads two state-name strings from
 * resources. The downloads button gets a click listener that calls Dashboard.downloadsFab, and
 * that view is kept so unbind can remove the listener and clear the fields.
 */
package com.telmeLix.telugu.dailynews.epapers.ui.activities;

import android.content.res.Resources;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.telmeLix.telugu.news.papers.paperboy.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Dashboard_ViewBinding implements Unbinder {
  public Dashboard target;

  public View downloadsFabView;

  public Dashboard_ViewBinding(Dashboard target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the ID is missing or the view has another type; the
    // quoted text names the field in that error.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.stateTabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.stateViewPager, "field 'viewPager'", ViewPager2.class);
    // One lookup serves both the field and the click method.
    View view = Utils.findRequiredView(source, R.id.downloadsFab, "field 'downloadsFab' and method 'downloadsFab'");
    target.downloadsFab = Utils.castView(view, R.id.downloadsFab, "field 'downloadsFab'", ExtendedFloatingActionButton.class);
    downloadsFabView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap opens the downloads
    // screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.downloadsFab(clickedView);
      }
    });
    target.publisherAdView = Utils.findRequiredViewAsType(source, R.id.admobBanner, "field 'publisherAdView'", PublisherAdView.class);

    // Resources come from the source view's context, the same one the layout was inflated with.
    Resources res = source.getContext().getResources();
    target.telanganaState = res.getString(R.string.telanganaState);
    target.andhraPradeshState = res.getString(R.string.andhraPradeshState);

  }

  @Override
  public void unbind() {
    Dashboard target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first so any later call to unbind is caught by the check above.
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.downloadsFab = null;
    target.publisherAdView = null;

    // Removing the listener stops the button from calling into an activity whose fields are
    // already cleared.
    downloadsFabView.setOnClickListener(null);
    downloadsFabView = null;
  }
}
