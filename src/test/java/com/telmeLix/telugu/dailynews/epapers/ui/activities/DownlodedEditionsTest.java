/*
 * Tests of the downloads screen under the Screens rule. store adds a database row and an empty
 * file at the same relative path under external storage. Each test then opens the screen and
 * checks the listed rows, opening the reader and going back, and the empty view. It also checks
 * sharing or deleting one file from its row menu, and deleting everything after the confirm
 * dialog.
 */
package com.telmeLix.telugu.dailynews.epapers.ui.activities;

import static app.paper.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertDialog;

import com.telmeLix.telugu.news.papers.paperboy.R;

import app.paper.Screens;
import app.paper.model.DownloadedEdition;
import app.paper.news.daily.epapers.utils.DatabaseClient;
import app.pdf.local.LocalPdfDao;

import java.io.File;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DownlodedEditionsTest {

    @Rule
    public Screens screens = new Screens();

    File store(String edition, String editionId) throws Exception {
        // Relative to external storage, the same form the row's localURL keeps, so the screen can
        // find and delete the file.
        String path = "Paper Boy Telugu/5-12-2026/" + edition + ".pdf";
        ((LocalPdfDao) DatabaseClient.getInstance(RuntimeEnvironment.getApplication()).appDatabase.getLocalPdfDao())
                .insertionAdapter.insert(new DownloadedEdition(edition, "Telangana Times", "url/" + editionId, path, editionId, "05-12-2026"));
        // Resolved against the same root that FileManager uses.
        File file = new File(Environment.getExternalStorageDirectory(), path);
        // Folders are created first, since createNewFile fails when the parent is missing.
        file.getParentFile().mkdirs();
        file.createNewFile();
        return file;
    }

    static DownlodedEditions open() {
        return Robolectric.buildActivity(DownlodedEditions.class).setup().get();
    }

    static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the positive button posted, such as refreshing the list and the empty
        // view.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsTheStoredEditionsOpensOneInTheReaderAndGoesBack() throws Exception {
        store("Hyderabad", "1101");
        store("Warangal", "1102");
        DownlodedEditions downloads = open();

        assertEquals("Downloads", downloads.getSupportActionBar().getTitle());
        // Rows appear in the order they were stored here.
        assertEquals(Arrays.asList("Hyderabad", "Warangal"), texts(downloads.editionsList, R.id.editionsName));
        assertEquals(Arrays.asList("Telangana Times", "Telangana Times"), texts(downloads.editionsList, R.id.newsPaperName));
        assertEquals(Arrays.asList("05-12-2026", "05-12-2026"), texts(downloads.editionsList, R.id.newsEditionDate));
        assertEquals(View.GONE, downloads.emptyView.getVisibility());

        // Clicking the second row passes its editionID and serverURL, not its local path, to the
        // reader.
        downloads.editionsList.getChildAt(1).performClick();
        Intent read = shadowOf(downloads).getNextStartedActivity();
        assertEquals(NewsReadView.class.getName(), read.getComponent().getClassName());
        assertEquals("1102", read.getStringExtra("EDITION_ID"));
        assertEquals("url/1102", read.getStringExtra("EDITION_PDF_URL"));

        // The up button finishes the screen.
        downloads.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(downloads.isFinishing());
    }

    @Test
    public void withNothingStoredShowsTheEmptyViewAndDeleteAllSaysSo() {
        DownlodedEditions downloads = open();
        assertEquals(View.VISIBLE, downloads.emptyView.getVisibility());
        assertEquals(View.GONE, downloads.editionsList.getVisibility());

        downloads.onOptionsItemSelected(new RoboMenuItem(R.id.deleteAll));
        // With no rows, delete-all shows only a toast and opens no dialog.
        assertEquals("No local files...!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRowsMenuSharesItsFileOrDeletesItAfterConfirming() throws Exception {
        File file = store("Hyderabad", "1101");
        DownlodedEditions downloads = open();
        // Called for its layout pass, so the rows exist before getChildAt.
        texts(downloads.editionsList, R.id.editionsName);
        downloads.editionsList.getChildAt(0).findViewById(R.id.moreOptions).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();

        // The menu's listener is called directly rather than through a shown popup.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.shareFile));
        Intent share = shadowOf(downloads).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("application/pdf", share.getType());

        // Delete asks first; the file and the row stay until confirm presses the positive button.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.deleteFile));
        confirm();
        assertFalse(file.exists());
        // The cast exposes getAll on the screen's DAO.
        assertTrue(((LocalPdfDao) downloads.pdfDao).getAll().isEmpty());
        assertEquals(View.VISIBLE, downloads.emptyView.getVisibility());
    }

    @Test
    public void deleteAllRemovesEveryFileAndRowAfterConfirming() throws Exception {
        File first = store("Hyderabad", "1101");
        File second = store("Warangal", "1102");
        DownlodedEditions downloads = open();

        downloads.onOptionsItemSelected(new RoboMenuItem(R.id.deleteAll));
        // One confirmation removes every file and every row.
        confirm();
        assertFalse(first.exists());
        assertFalse(second.exists());
        assertTrue(((LocalPdfDao) downloads.pdfDao).getAll().isEmpty());
        assertEquals(View.VISIBLE, downloads.emptyView.getVisibility());
    }
}
