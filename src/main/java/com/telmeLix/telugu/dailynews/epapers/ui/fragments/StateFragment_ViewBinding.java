/*
 * Binds StateFragment's view and string fields from its root view and wires the refresh button's
 * click. The constructor finds each required view by id, stores it on the fragment, attaches the
 * click handler and reads four strings from the view's resources. unbind nulls those views and
 * removes the handler, and it may run only once.
 */
package com.telmeLix.telugu.dailynews.epapers.ui.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.telmeLix.telugu.news.papers.paperboy.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import app.paper.util.RequestType;

public class StateFragment_ViewBinding implements Unbinder {
  public StateFragment target;

  /**
   * The same button as target.retryButton, kept here so unbind can still remove its listener after
   * the fragment's field is nulled.
   */
  public View retryButtonView;

  public StateFragment_ViewBinding(StateFragment target, View source) {
    this.target = target;

    target.noDataLL = Utils.findRequiredViewAsType(source, R.id.noDataLL, "field 'noDataLL'", LinearLayout.class);
    target.errorLabel = Utils.findRequiredViewAsType(source, R.id.errorLabel, "field 'errorLabel'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.refreshButton, "field 'retryButton' and method 'refreshButton'");
    target.retryButton = Utils.castView(view, R.id.refreshButton, "field 'retryButton'", Button.class);
    retryButtonView = view;
    // Debounced, so taps in quick succession start only one load.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Repeats the request from onViewCreated with the same position rule and asc, but without
        // checking the network first; the fragment's presenter must exist.
        target.presenter.loadData(RequestType.STATE_NEWS_PAPERS, target.statePosition == 0 ? "1" : "2", target.asc);
      }
    });
    target.noDataIV = Utils.findRequiredViewAsType(source, R.id.noDataIv, "field 'noDataIV'", ImageView.class);
    target.newsPapersList = Utils.findRequiredViewAsType(source, R.id.newsPapersList, "field 'newsPapersList'", RecyclerView.class);
    target.newsPaperShimmer = Utils.findRequiredViewAsType(source, R.id.newsPaperShimmer, "field 'newsPaperShimmer'", ShimmerFrameLayout.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // These strings are read once, at bind time.
    target.asc = res.getString(R.string.asc);
    target.retry = res.getString(R.string.retry);
    target.refresh = res.getString(R.string.refresh);
    target.noInternetConnection = res.getString(R.string.noInternetConnection);
  }

  @Override
  public void unbind() {
    StateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw before any field is touched.
    this.target = null;

    target.noDataLL = null;
    target.errorLabel = null;
    target.retryButton = null;
    target.noDataIV = null;
    target.newsPapersList = null;
    target.newsPaperShimmer = null;

    // Removing the listener drops the button's reference to this binding and, through it, to the
    // fragment.
    retryButtonView.setOnClickListener(null);
    retryButtonView = null;
  }
}
