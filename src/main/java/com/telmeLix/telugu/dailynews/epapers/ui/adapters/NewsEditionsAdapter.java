/*
 * Shows newspaper editions as rows, each with a name and a thumbnail loaded from the edition's
 * image URL. RecyclerView asks onCreateViewHolder for a row view, and the holder binds its fields
 * to it. onBindViewHolder then fills the row from the edition at that position and attaches a
 * click listener that carries that edition. The constructor stores the given list itself, and its
 * size is the row count.
 */
package com.telmeLix.telugu.dailynews.epapers.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmeLix.telugu.news.papers.paperboy.R;

import com.bumptech.glide.Glide;
import app.paper.model.NewsEdition;
import app.paper.ui.adapters.EditionClickListener;

import java.util.List;

public class NewsEditionsAdapter extends RecyclerView.Adapter<NewsEditionsAdapter.NewsEditionsViewHolder> {
    public Context context;
    public List<NewsEdition> editions;

    @Override
    public void onBindViewHolder(NewsEditionsViewHolder holder, int position) {

        NewsEdition edition = editions.get(position);
        holder.name.setText(edition.editionName);
        // Glide shows the animated placeholder while loading and the newspaper icon if the load
        // fails; loading into a recycled thumbnail replaces any earlier request for it.
        Glide.with(context)
                .load(edition.imageUrl)
                .error(R.drawable.ic_newspaper)
                .placeholder(R.drawable.anim_image_placeholder)
                .into(holder.thumbnail);
        // A new listener on each bind replaces the one set when this row showed another edition.
        holder.itemView.setOnClickListener(new EditionClickListener(this, edition));
    }


    @Override
    public NewsEditionsAdapter.NewsEditionsViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_news_editions, parent, false);
        return new NewsEditionsViewHolder(view);
    }


    public NewsEditionsAdapter(Context context, List<NewsEdition> editions) {
        this.context = context;
        this.editions = editions;
    }

    @Override
    public int getItemCount() {
        return editions.size();
    }

    public class NewsEditionsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.newsEditionThumbnail)
        public ImageView thumbnail;
        @BindView(R.id.newsEditionName)
        public TextView name;

        public NewsEditionsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
