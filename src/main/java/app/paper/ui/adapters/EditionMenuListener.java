/*
 * Shows the more-options popup for a downloaded edition and carries out the chosen action. Share
 * builds a File under external storage from the edition's localURL and passes it to
 * AppUtils.shareFile. Delete first asks for confirmation in a dialog built on the
 * DownlodedEditions activity. The removal of the file and its record happens in
 * DeleteEditionListener, behind the dialog's Ok button.
 */
package app.paper.ui.adapters;

import android.os.Environment;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertDialog;

import com.telmeLix.telugu.dailynews.epapers.ui.activities.DownlodedEditions;
import com.telmeLix.telugu.news.papers.paperboy.R;

import app.paper.model.DownloadedEdition;
import app.paper.ui.dialogs.CancelDialogListener;
import app.paper.ui.dialogs.DeleteEditionListener;
import app.paper.util.AppUtils;

import java.io.File;

public class EditionMenuListener implements View.OnClickListener {

    public final DownloadedEditionsAdapter adapter;
    public final DownloadedEdition edition;

    public EditionMenuListener(DownloadedEditionsAdapter adapter, DownloadedEdition edition) {
        this.adapter = adapter;
        this.edition = edition;
    }

    @Override
    public void onClick(View v) {
        PopupMenu popup = new PopupMenu(adapter.context, v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.popup_menu, popup.getMenu());
        popup.show();
        // The item listener is attached after show, which still works because a menu selection is
        // delivered on the UI thread only after this method has returned.
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // An item id matching neither case does nothing but is still reported as handled
                // by the return below.
                switch (item.getItemId()) {

                    case R.id.shareFile:
                        // The file is looked up by its path under the external storage root.
                        // For example, a localURL of "x.pdf" becomes <root>/x.pdf.
                        File file = new File(Environment.getExternalStorageDirectory() + "/" + edition.localURL);
                        AppUtils.shareFile(file, adapter.context);
                        break;

                    case R.id.deleteFile:
                        // ask for confirmation before deleting the downloaded edition
                        DownlodedEditions editions = (DownlodedEditions) adapter.listener;
                        AlertDialog.Builder builder = new AlertDialog.Builder(editions);
                        builder.setTitle("Delete All File ?");
                        builder.setMessage("Do you want to delete file....!");
                        builder.setCancelable(true);
                        builder.setPositiveButton("Ok", new DeleteEditionListener(editions, edition));
                        builder.setNegativeButton("Cancel", new CancelDialogListener(editions));
                        builder.show();
                }
                // Returning true tells PopupMenu the selection was consumed.
                return true;
            }
        });
    }
}
