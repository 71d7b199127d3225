/*
 * Carries out a confirmed deletion of one downloaded edition, using the file manager and the data
 * access object held by the DownlodedEditions activity.
 */
package app.paper.ui.dialogs;

import android.content.DialogInterface;

import com.telmeLix.telugu.dailynews.epapers.ui.activities.DownlodedEditions;

import app.paper.model.DownloadedEdition;

public class DeleteEditionListener implements DialogInterface.OnClickListener {
    public final DownlodedEditions editions;
    public final DownloadedEdition edition;

    public DeleteEditionListener(DownlodedEditions editions, DownloadedEdition edition) {
        this.editions = editions;
        this.edition = edition;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The file goes first and the database row second, then loadEditions rereads the list so
        // the removed edition disappears from the screen before the dialog closes.
        editions.fileManager.deleteFile(edition.localURL);
        editions.pdfDao.delete(edition);
        editions.loadEditions();
        dialog.dismiss();
        dialog.cancel();
    }
}
