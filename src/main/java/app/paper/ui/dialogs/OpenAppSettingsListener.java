/*
 * Dialog button handler for NewsReadView. It ignores which button was pressed, so every button
 * closes the dialog and opens this app's settings.
 */
package app.paper.ui.dialogs;

import android.content.DialogInterface;

import com.telmeLix.telugu.dailynews.epapers.ui.activities.NewsReadView;

public class OpenAppSettingsListener implements DialogInterface.OnClickListener {

    /**
     * The screen handed to openAppSettings when the button is clicked.
     */
    public final NewsReadView view;

    public OpenAppSettingsListener(NewsReadView view) {
        this.view = view;
    }

    /**
     * Closes the dialog, then opens this app's settings screen through the read view's static helper.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        dialog.dismiss();
        NewsReadView.openAppSettings(view);
    }

}
