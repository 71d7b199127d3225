/*
 * Closes the delete confirmation dialog when Cancel is pressed, leaving the downloaded file and
 * its record as they were.
 */
package app.paper.ui.dialogs;

import android.content.DialogInterface;

import com.telmeLix.telugu.dailynews.epapers.ui.activities.DownlodedEditions;

public class CancelDialogListener implements DialogInterface.OnClickListener {
    public final DownlodedEditions editions;

    public CancelDialogListener(DownlodedEditions editions) {
        this.editions = editions;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        dialog.cancel();
    }
}
