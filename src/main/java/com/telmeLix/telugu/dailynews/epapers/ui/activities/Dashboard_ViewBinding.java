package com.telmeLix.telugu.dailynews.epapers.ui.activities;

import android.content.res.Resources;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.telmeLix.telugu.news.papers.paperboy.R;

import h.c.b;
import h.c.c;

public class Dashboard_ViewBinding implements Unbinder {
  public Dashboard target;

  public View downloadsFabView;

  public Dashboard_ViewBinding(Dashboard target, View source) {
    this.target = target;

    target.tabLayout = c.c(source, R.id.stateTabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = c.c(source, R.id.stateViewPager, "field 'viewPager'", ViewPager2.class);
    View view = c.b(source, R.id.downloadsFab, "field 'downloadsFab' and method 'downloadsFab'");
    target.downloadsFab = c.a(view, R.id.downloadsFab, "field 'downloadsFab'", ExtendedFloatingActionButton.class);
    downloadsFabView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View clickedView) {
        target.downloadsFab(clickedView);
      }
    });
    target.publisherAdView = c.c(source, R.id.admobBanner, "field 'publisherAdView'", PublisherAdView.class);

    Resources res = source.getContext().getResources();
    target.telanganaState = res.getString(R.string.telanganaState);
    target.andhraPradeshState = res.getString(R.string.andhraPradeshState);

  }

  @Override
  public void a() {
    Dashboard target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.downloadsFab = null;
    target.publisherAdView = null;

    downloadsFabView.setOnClickListener(null);
    downloadsFabView = null;
  }
}
