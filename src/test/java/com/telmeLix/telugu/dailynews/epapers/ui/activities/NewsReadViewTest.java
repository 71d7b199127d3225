/*
 * Drives the NewsReadView reader under Robolectric against the backend held by the Screens rule,
 * checking how it downloads, stores, reuses, shares and crops one edition PDF. Every test opens
 * the activity with the same edition extras through open(), so the expected file path and the DAO
 * row keyed by edition id 1101 match what the tests expect the activity to write. openStored()
 * seeds a row and a file first. The other tests answer the storage permission prompt, then poll
 * with waitUntil until the asynchronous download, or its failure, has finished.
 */
package com.telmeLix.telugu.dailynews.epapers.ui.activities;

import static app.paper.Screens.answerPermission;
import static app.paper.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.karumi.dexter.DexterActivity;
import com.telmeLix.telugu.news.papers.paperboy.R;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import app.paper.Screens;
import app.paper.model.DownloadedEdition;
import app.paper.news.daily.epapers.utils.DatabaseClient;
import app.pdf.local.LocalPdfDao;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NewsReadViewTest {

    @Rule
    public Screens screens = new Screens();

    /**
     * Today's date with day and year padded but the month not (pattern dd-M-yyyy), so the tests
     * expect the activity to build the same folder name on the same day.
     */
    String folder = "Paper Boy Telugu/" + new SimpleDateFormat("dd-M-yyyy").format(new Date());
    /**
     * The relative path expected in the DAO's localURL; external() turns it into the absolute
     * file.
     */
    String path = folder + "/Hyderabad_Telangana Times_05-12-2026.pdf";

    NewsReadView open() {
        // The PDF URL fits the backend's /pdf route: digits for the paper, a word for the city,
        // then a dd-MM-yyyy date.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsReadView.class)
                .putExtra("EDITION_NAME", "Hyderabad").putExtra("EDITION_ID", "1101")
                .putExtra("EDITION_COMPANY", "Telangana Times").putExtra("EDITION_DATE", "05-12-2026")
                .putExtra("EDITION_PDF_URL", screens.backend.baseUrl + "pdf/11/1101/05-12-2026.pdf");
        // setup() runs create, start and resume, so whatever the activity begins at launch has
        // begun when this returns.
        return Robolectric.buildActivity(NewsReadView.class, intent).setup().get();
    }

    LocalPdfDao dao() {
        return (LocalPdfDao) DatabaseClient.getInstance(RuntimeEnvironment.getApplication()).appDatabase.getLocalPdfDao();
    }

    File external(String path) {
        return new File(Environment.getExternalStorageDirectory(), path);
    }

    @Test
    public void downloadsTheEditionOnceStorageIsAllowedThenStoresAndShowsIt() throws Exception {
        NewsReadView reader = open();
        assertEquals("Hyderabad - Telangana Times", reader.getSupportActionBar().getTitle());
        answerPermission(true);
        // The download finishes asynchronously, so the test polls until the viewer has a file
        // instead of asserting at once.
        waitUntil(() -> reader.pdfView.file != null);

        assertEquals(external(path), reader.pdfView.file);
        // The header bytes show the served PDF was written, not just an empty file created.
        assertTrue(new String(Files.readAllBytes(reader.pdfView.file.toPath())).startsWith("%PDF"));
        Dialog progress = ShadowDialog.getLatestDialog();
        // The latest dialog must be the progress dialog, already dismissed once the file is shown.
        assertTrue(progress instanceof ProgressDialog && !progress.isShowing());
        DownloadedEdition stored = dao().findByEditionId("1101");
        assertEquals(path, stored.localURL);
        assertEquals("Telangana Times", stored.newsPaper);
        assertEquals("05-12-2026", stored.newsDate);
    }

    @Test
    public void aFailedDownloadIsNeitherShownNorStored() {
        NewsReadView reader = open();
        // Stopping the backend before permission is granted makes the download request fail.
        screens.backend.stop();
        answerPermission(true);
        // The dismissed progress dialog marks that the failed attempt is over.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());

        assertNull(reader.pdfView.file);
        assertFalse(external(path).exists());
        assertNull(dao().findByEditionId("1101"));
        assertEquals("Download failed. Please try again.", ShadowToast.getTextOfLatestToast());
    }

    NewsReadView openStored() throws Exception {
        // Seeds a stored edition before the activity opens: a DAO row pointing at the relative
        // path, then the file itself with a minimal PDF header.
        dao().insertionAdapter.insert(new DownloadedEdition("Hyderabad", "Telangana Times", "url", path, "1101", "05-12-2026"));
        external(folder).mkdirs();
        Files.write(external(path).toPath(), "%PDF-1.4".getBytes());
        return open();
    }

    @Test
    public void aStoredEditionWithItsFileIsShownAtOnce() throws Exception {
        NewsReadView reader = openStored();
        assertEquals(external(path), reader.pdfView.file);
        // No started activity shows the stored file was displayed without any prompt first.
        assertNull(shadowOf(reader).getNextStartedActivity());
    }

    @Test
    public void aStoredEditionWhoseFileIsGoneIsForgottenAndDownloadedAgain() {
        // Only the row is inserted and its file is never written, so the row is stale when the
        // activity opens.
        dao().insertionAdapter.insert(new DownloadedEdition("Hyderabad", "Telangana Times", "url", path, "1101", "05-12-2026"));
        NewsReadView reader = open();
        // The stale row is already gone before the permission is answered.
        assertNull(dao().findByEditionId("1101"));

        answerPermission(true);
        waitUntil(() -> reader.pdfView.file != null);
        assertTrue(external(path).exists());
        assertEquals(path, dao().findByEditionId("1101").localURL);
    }

    @Test
    public void permanentlyDeniedStorageOffersTheSettingsOrGoesBack() {
        NewsReadView reader = open();
        answerPermission(false);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work posted by the click before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(reader).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + reader.getPackageName(), settings.getDataString());

        NewsReadView again = open();
        answerPermission(false);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(again.isFinishing());
    }

    @Test
    public void deniedStorageIsAskedForAgain() {
        // With the rationale due, a denial is not permanent, so the tests expect a new request
        // rather than the settings dialog.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        open();
        answerPermission(false);
        // The renewed request starts DexterActivity from the application context, so it is read
        // from the application's shadow.
        Intent askedAgain = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), askedAgain.getComponent().getClassName());
    }

    @Test
    public void theMenuSharesTheStoredPdfReloadsItAndGoesUp() throws Exception {
        NewsReadView reader = openStored();
        reader.onOptionsItemSelected(new RoboMenuItem(R.id.sharePDF));
        // The share is a chooser; the inner intent in EXTRA_INTENT holds the type and the stream.
        Intent share = shadowOf(reader).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("application/pdf", share.getType());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(reader.getPackageName() + ".provider", stream.getAuthority());

        // Clearing the file proves the horizontal-scroll item reloads the stored PDF.
        reader.pdfView.file = null;
        reader.onOptionsItemSelected(new RoboMenuItem(R.id.scrollHorizontally));
        assertEquals(external(path), reader.pdfView.file);
        assertTrue(reader.pdfView.swipeHorizontal);

        reader.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(reader.isFinishing());
    }

    @Test
    public void cropSharesTheCroppedScreenshot() throws Exception {
        NewsReadView reader = openStored();
        reader.onOptionsItemSelected(new RoboMenuItem(R.id.crop));
        Intent cropping = shadowOf(reader).getNextStartedActivity();
        assertEquals(CropImageActivity.class.getName(), cropping.getComponent().getClassName());

        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, cropping).setup().get();
        crop.onOptionsItemSelected(new RoboMenuItem(1));
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        // receiveResult hands the cropper's result intent to the reader as onActivityResult would.
        shadowOf(reader).receiveResult(cropping, Activity.RESULT_OK, shadowOf(crop).getResultIntent());

        Intent share = shadowOf(reader).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", share.getType());
    }
}
