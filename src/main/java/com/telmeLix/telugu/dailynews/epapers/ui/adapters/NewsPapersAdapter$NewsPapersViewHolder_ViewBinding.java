/*
 * Connects a newspaper row's view holder to its row views: the constructor finds the thumbnail
 * image and the name text by id and stores them in the holder. unbind clears both fields again.
 */
package com.telmeLix.telugu.dailynews.epapers.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.telmeLix.telugu.news.papers.paperboy.R;

import butterknife.internal.Utils;

public class NewsPapersAdapter$NewsPapersViewHolder_ViewBinding implements Unbinder {
  public NewsPapersAdapter.NewsPapersViewHolder target;

  public NewsPapersAdapter$NewsPapersViewHolder_ViewBinding(NewsPapersAdapter.NewsPapersViewHolder target,
      View source) {
    this.target = target;

    // The lookup fails at bind time if the id is absent or holds another view type.
    target.thumbnail = Utils.findRequiredViewAsType(source, R.id.newsPaperThumbnail, "field 'thumbnail'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.newsPaperName, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsPapersAdapter.NewsPapersViewHolder target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumbnail = null;
    target.name = null;
  }
}
