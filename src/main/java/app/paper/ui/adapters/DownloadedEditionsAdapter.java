/*
 * Shows the downloaded editions in a RecyclerView, one item_offline row per entry.
 * EditionViewHolder looks up a row's four views once. Binding then fills the texts and attaches
 * new listeners for the row tap and the more-options button. Those listeners reach back through
 * this adapter for its context and listener, and EditionMenuListener casts that listener to the
 * DownlodedEditions activity.
 */
package app.paper.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telmeLix.telugu.news.papers.paperboy.R;

import app.paper.model.DownloadedEdition;

import java.util.List;

public class DownloadedEditionsAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<DownloadedEdition> editions;
    /**
     * Only held here; the menu's delete action casts it to DownlodedEditions, so it must be that
     * activity.
     */
    public EditionActionListener listener;

    public DownloadedEditionsAdapter(Context context, List<DownloadedEdition> editions, EditionActionListener listener) {
        this.context = context;
        this.editions = editions;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Reads the list live, so after the list changes the adapter must still be notified for
        // the rows on screen to update.
        return editions.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_offline, parent, false);
        return new EditionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates EditionViewHolder.
        EditionViewHolder editionViewHolder = (EditionViewHolder) holder;
        DownloadedEdition edition = editions.get(position);

        editionViewHolder.editionNameView.setText(edition.edition);
        editionViewHolder.paperNameView.setText(edition.newsPaper);
        editionViewHolder.editionDateView.setText(edition.newsDate);
        // New listeners are set on every bind because holders are recycled; a listener left over
        // from an earlier bind would act on the edition that row showed before.
        editionViewHolder.itemView.setOnClickListener(new DownloadedEditionClickListener(this, edition));
        editionViewHolder.moreOptionsButton.setOnClickListener(new EditionMenuListener(this, edition));
    }


    public class EditionViewHolder extends RecyclerView.ViewHolder {
        public TextView editionNameView;
        public TextView paperNameView;
        public TextView editionDateView;
        public ImageView moreOptionsButton;

        public EditionViewHolder(View v) {
            super(v);

            editionNameView = v.findViewById(R.id.editionsName);
            paperNameView = v.findViewById(R.id.newsPaperName);
            editionDateView = v.findViewById(R.id.newsEditionDate);
            moreOptionsButton = v.findViewById(R.id.moreOptions);
        }
    }

    public interface EditionActionListener {
    }


}
