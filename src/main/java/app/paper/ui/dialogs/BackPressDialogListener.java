/*
 * Handles a dialog button on the reader screen by cancelling the dialog and then running the
 * activity's back handling, so the choice leaves the reader as a back press would.
 */
package app.paper.ui.dialogs;

import android.content.DialogInterface;

import com.telmeLix.telugu.dailynews.epapers.ui.activities.NewsReadView;

public class BackPressDialogListener implements DialogInterface.OnClickListener {

    public final NewsReadView view;

    public BackPressDialogListener(NewsReadView view) {
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        view.onBackPressed();
    }
}
