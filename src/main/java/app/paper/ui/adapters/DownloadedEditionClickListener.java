/*
 * Opens the reader screen for a downloaded edition when its row is tapped, starting NewsReadView
 * from the adapter's context. The extras use the same keys as EditionClickListener, and
 * EDITION_PDF_URL carries the edition's serverURL rather than its local file path.
 */
package app.paper.ui.adapters;

import android.content.Intent;
import android.view.View;

import com.telmeLix.telugu.dailynews.epapers.ui.activities.NewsReadView;

import app.paper.model.DownloadedEdition;

public class DownloadedEditionClickListener implements View.OnClickListener {
    public final DownloadedEditionsAdapter adapter;
    public final DownloadedEdition edition;

    public DownloadedEditionClickListener(DownloadedEditionsAdapter adapter, DownloadedEdition edition) {
        this.adapter = adapter;
        this.edition = edition;
    }

    @Override
    public void onClick(View v) {
        adapter.context.startActivity(new Intent(adapter.context, NewsReadView.class).putExtra("EDITION_NAME", edition.edition)
                .putExtra("EDITION_ID", edition.editionID)
                .putExtra("EDITION_COMPANY", edition.newsPaper)
                .putExtra("EDITION_DATE", edition.newsDate)
                .putExtra("EDITION_PDF_URL", edition.serverURL));
    }
}
