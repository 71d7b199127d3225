/*
 * Shows newspapers as rows, each with a name and a thumbnail loaded from the paper's image URL.
 * onCreateViewHolder inflates a row, and its holder binds the image and text fields.
 * onBindViewHolder then fills the row from the paper at that position and attaches a click
 * listener carrying that paper. The constructor stores the given list itself, and its size is the
 * row count.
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
import app.paper.model.NewsPaper;
import app.paper.ui.adapters.PaperClickListener;

import java.util.List;

public class NewsPapersAdapter extends RecyclerView.Adapter<NewsPapersAdapter.NewsPapersViewHolder> {
    public Context context;
    public List<NewsPaper> newsPapers;

    @Override
    public void onBindViewHolder(NewsPapersViewHolder holder, int position) {

        NewsPaper newsPaper = newsPapers.get(position);
        holder.name.setText(newsPaper.paperName);
        // Glide shows the animated placeholder while loading and the newspaper icon on failure;
        // loading into a recycled thumbnail replaces any earlier request for it.
        Glide.with(context)
                .load(newsPaper.imageUrl)
                .error(R.drawable.ic_newspaper)
                .placeholder(R.drawable.anim_image_placeholder)
                .into(holder.thumbnail);
        // A new listener on each bind replaces the one left from the row's previous paper.
        holder.itemView.setOnClickListener(new PaperClickListener(this, newsPaper));
    }


    @Override
    public NewsPapersAdapter.NewsPapersViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_newspapers, parent, false);
        return new NewsPapersViewHolder(view);
    }


    public NewsPapersAdapter(Context context, List<NewsPaper> newsPapers) {
        this.context = context;
        this.newsPapers = newsPapers;
    }

    @Override
    public int getItemCount() {
        return newsPapers.size();
    }

    public class NewsPapersViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.newsPaperThumbnail)
        public ImageView thumbnail;
        @BindView(R.id.newsPaperName)
        public TextView name;

        public NewsPapersViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
