/*
 * Opens the reader screen for an online edition when its row in NewsEditionsAdapter is tapped. It
 * starts NewsReadView from the adapter's context. The edition's name, id, company, date and PDF
 * address go as extras under the same keys DownloadedEditionClickListener uses, so the reader
 * takes both kinds of edition.
 */
package app.paper.ui.adapters;

import android.content.Intent;
import android.view.View;

import com.telmeLix.telugu.dailynews.epapers.ui.activities.NewsReadView;
import com.telmeLix.telugu.dailynews.epapers.ui.adapters.NewsEditionsAdapter;

import app.paper.model.NewsEdition;

public class EditionClickListener implements View.OnClickListener {

    public final NewsEditionsAdapter adapter;
    public final NewsEdition edition;

    public EditionClickListener(NewsEditionsAdapter adapter, NewsEdition edition) {
        this.adapter = adapter;
        this.edition = edition;
    }

    @Override
    public void onClick(View v) {
        adapter.context.startActivity(new Intent(adapter.context, NewsReadView.class).putExtra("EDITION_NAME", edition.editionName)
                .putExtra("EDITION_ID", edition.editionId)
                .putExtra("EDITION_COMPANY", edition.companyName)
                .putExtra("EDITION_DATE", edition.editionDate)
                .putExtra("EDITION_PDF_URL", edition.pdfUrl));
    }
}
