/*
 * Starts the NewsEditions screen from the adapter's context when a newspaper row is tapped. It
 * passes the paper's id and name as the extras paperID and paperName.
 */
package app.paper.ui.adapters;

import android.content.Intent;
import android.view.View;

import com.telmeLix.telugu.dailynews.epapers.ui.activities.NewsEditions;
import com.telmeLix.telugu.dailynews.epapers.ui.adapters.NewsPapersAdapter;

import app.paper.model.NewsPaper;

public class PaperClickListener implements View.OnClickListener {
    public final NewsPapersAdapter adapter;
    public final NewsPaper paper;

    public PaperClickListener(NewsPapersAdapter adapter, NewsPaper paper) {
        this.adapter = adapter;
        this.paper = paper;
    }

    @Override
    public void onClick(View v) {
        adapter.context.startActivity(new Intent(adapter.context, NewsEditions.class).putExtra("paperID", paper.paperId).putExtra("paperName", paper.paperName));
    }
}
