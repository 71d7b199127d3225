/*
 * Connects NewsEditions to its layout. The constructor looks up each required view by id, casts it
 * to its field's type and assigns it. It wires the retry button, main edition card and date button
 * to the activity's handler methods, and copies three strings from resources. unbind() nulls every
 * view field and detaches the three listeners; it can run once per binding.
 */
package com.telmeLix.telugu.dailynews.epapers.ui.activities;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.telmeLix.telugu.news.papers.paperboy.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the activity's views, strings and click handlers, and unbind() undoes the view part.
 */
public class NewsEditions_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null is what marks the binding as already cleared.
     */
    public NewsEditions target;

    public View retryButtonView;
    public View mainEditionView;
    public View searchDateFabView;

    public NewsEditions_ViewBinding(final NewsEditions target, final View source) {
        this.target = target;

        // The quoted description names the field in the error ButterKnife raises when the id is
        // missing or the view has another type.
        target.noDataLL = Utils.findRequiredViewAsType(source, R.id.noDataLL, "field 'noDataLL'", LinearLayout.class);
        target.errorLabel = Utils.findRequiredViewAsType(source, R.id.errorLabel, "field 'errorLabel'", TextView.class);

        // Click targets keep their raw View so unbind() can detach the listener later.
        View view = Utils.findRequiredView(source, R.id.refreshButton, "field 'retryButton' and method 'refreshButton'");
        target.retryButton = Utils.castView(view, R.id.refreshButton, "field 'retryButton'", Button.class);
        retryButtonView = view;
        // ButterKnife's debouncing listener ignores further clicks until its queued reset runs, so
        // a quick double tap reloads once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View clickedView) {
                target.refreshButton(clickedView);
            }
        });

        target.noDataIV = Utils.findRequiredViewAsType(source, R.id.noDataIv, "field 'noDataIV'", ImageView.class);
        target.newsEditionsList = Utils.findRequiredViewAsType(source, R.id.newsEditionsList, "field 'newsEditionsList'", RecyclerView.class);
        target.newsPaperShimmer = Utils.findRequiredViewAsType(source, R.id.newsPaperShimmer, "field 'newsPaperShimmer'", ShimmerFrameLayout.class);
        target.newsEditionName = Utils.findRequiredViewAsType(source, R.id.newsEditionName, "field 'newsEditionName'", TextView.class);
        target.newsEditionThumbnail = Utils.findRequiredViewAsType(source, R.id.newsEditionThumbnail, "field 'newsEditionThumbnail'", ImageView.class);

        view = Utils.findRequiredView(source, R.id.mainEditionLL, "field 'mainEditionLL' and method 'mainEditionLL'");
        target.mainEditionLL = Utils.castView(view, R.id.mainEditionLL, "field 'mainEditionLL'", CardView.class);
        mainEditionView = view;
        // Without debouncing, a double tap could open NewsReadView twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View clickedView) {
                target.mainEditionLL(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.searchDateFab, "field 'searchDateFab' and method 'showDatePicker'");
        target.searchDateFab = Utils.castView(view, R.id.searchDateFab, "field 'searchDateFab'", ExtendedFloatingActionButton.class);
        searchDateFabView = view;
        // Debouncing here keeps a double tap from opening two date pickers.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View clickedView) {
                target.showDatePicker(clickedView);
            }
        });

        target.publisherAdView = Utils.findRequiredViewAsType(source, R.id.admobBanner, "field 'publisherAdView'", PublisherAdView.class);

        // The strings come from the source view's context, so they follow that context's
        // configuration.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.retry = res.getString(R.string.retry);
        target.refresh = res.getString(R.string.refresh);
        target.noInternetConnection = res.getString(R.string.noInternetConnection);
    }

    @Override
    public void unbind() {
        NewsEditions target = this.target;
        // A second unbind fails instead of detaching listeners that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only view fields are cleared; the three string fields keep their values.
        target.noDataLL = null;
        target.errorLabel = null;
        target.retryButton = null;
        target.noDataIV = null;
        target.newsEditionsList = null;
        target.newsPaperShimmer = null;
        target.newsEditionName = null;
        target.newsEditionThumbnail = null;
        target.mainEditionLL = null;
        target.searchDateFab = null;
        target.publisherAdView = null;

        // Each anonymous listener captures target, so removing them stops the views from holding
        // the activity after unbind.
        retryButtonView.setOnClickListener(null);
        retryButtonView = null;
        mainEditionView.setOnClickListener(null);
        mainEditionView = null;
        searchDateFabView.setOnClickListener(null);
        searchDateFabView = null;
    }
}
