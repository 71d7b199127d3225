/*
 * Connects an edition row's view holder to its row views: the constructor finds the thumbnail
 * image and the name text by id and stores them in the holder. The binding keeps the holder as
 * target, and unbind clears both fields again.
 */
package com.telmeLix.telugu.dailynews.epapers.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.telmeLix.telugu.news.papers.paperboy.R;

import butterknife.internal.Utils;

public class NewsEditionsAdapter$NewsEditionsViewHolder_ViewBinding implements Unbinder {
  public NewsEditionsAdapter.NewsEditionsViewHolder target;

  public NewsEditionsAdapter$NewsEditionsViewHolder_ViewBinding(NewsEditionsAdapter.NewsEditionsViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at bind time if the row layout lacks the id or holds another view type
    // there; the quoted text names the field in that error.
    target.thumbnail = Utils.findRequiredViewAsType(source, R.id.newsEditionThumbnail, "field 'thumbnail'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.newsEditionName, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsEditionsAdapter.NewsEditionsViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumbnail = null;
    target.name = null;
  }
}
