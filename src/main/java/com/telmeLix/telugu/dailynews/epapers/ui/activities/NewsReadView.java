/*
 * Shows one newspaper edition as a PDF and downloads it first when no usable stored copy exists.
 * The edition's details arrive as intent extras: EDITION_ID, NAME, COMPANY, DATE and PDF_URL.
 * onStart calls loadPdf, which looks the id up in the local PDF DAO and either displays the stored
 * file or asks for storage permission. Once permission is granted, startDownload prepares the
 * dated folder and runs PdfDownloadTask. When the task succeeds, it calls saveDownloadedEdition,
 * which displays the file and records it so that later loads find it. Banner and interstitial ads
 * are requested in onCreate, and the interstitial is shown whenever a PDF is displayed and an ad
 * has already arrived.
 */
package com.telmeLix.telugu.dailynews.epapers.ui.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImageView;
import app.pdf.local.PdfDao;
import app.pdf.local.LocalPdfDao;
import app.paper.model.DownloadedEdition;
import app.paper.ui.dialogs.BackPressDialogListener;
import app.paper.ui.dialogs.OpenAppSettingsListener;
import app.paper.news.daily.epapers.utils.DatabaseClient;
import app.paper.util.AppUtils;
import app.paper.news.daily.epapers.utils.FileManager;
import com.telmeLix.telugu.news.papers.paperboy.R;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Implements the initialization listener only so it can pass itself to MobileAds.initialize; the
 * callback at the end does nothing.
 */
public class NewsReadView extends AppCompatActivity implements OnInitializationCompleteListener {
    @BindView(R.id.pdfView)
    public PDFView pdfView;
    @BindView(R.id.readViewLL)
    public RelativeLayout readViewLL;
    @BindView(R.id.admobBanner)
    public PublisherAdView publisherAdView;
    public PdfDao editionRepository;
    public DownloadedEdition currentEdition;
    /**
     * Formatted once, when the activity is created, as a two-digit day, an unpadded month and a
     * four-digit year. It names the day folder for both the download and the stored path, so every
     * step of one session uses the same folder.
     */
    public String currentDate = new SimpleDateFormat("dd-M-yyyy").format(Calendar.getInstance().getTime());
    public FileManager storageHelper;
    public ProgressDialog progressDialog;

    public PublisherAdRequest adRequest;
    public AdManagerAdRequest interstitialAdRequest;
    /**
     * Set in onCreate to NAME_COMPANY_DATE.pdf. The download target, the displayed file and the
     * stored record all reuse this exact name.
     */
    public String pdfFileName;
    /**
     * Stays null until the load callback delivers an ad, and is reset to null if loading fails;
     * displayPdf checks it before showing.
     */
    public AdManagerInterstitialAd interstitialAd;
    /**
     * Starts as false, which means vertical paging. Only the scrollHorizontally menu item sets it
     * to true, and every displayPdf call passes it on.
     */
    public boolean swipeHorizontal;

    @SuppressLint("SdCardPath")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_read_view);
        storageHelper = FileManager.getInstance(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The DAO is stored as the PdfDao interface, but saveDownloadedEdition casts it back to
        // LocalPdfDao to reach its database.
        editionRepository = DatabaseClient.getInstance(this).appDatabase.getLocalPdfDao();
        getSupportActionBar().setTitle(getIntent().getStringExtra("EDITION_NAME") + " - " +
                getIntent().getStringExtra("EDITION_COMPANY"));
        pdfFileName = getIntent().getStringExtra("EDITION_NAME") + "_" +
                getIntent().getStringExtra("EDITION_COMPANY") + "_" +
                getIntent().getStringExtra("EDITION_DATE") + ".pdf";

        List<String> testDeviceIds = new ArrayList<>();
        RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);
        // The activity itself is the completion listener. Ad requests below are made right away
        // and do not wait for that callback.
        MobileAds.initialize(this, this);

        adRequest = new PublisherAdRequest.Builder().build();
        interstitialAdRequest = new AdManagerAdRequest.Builder().build();
        String adUnitId = getResources().getString(R.string.interstitial_ad_tag);
        // Runs when the load finishes, which may be after a PDF is already on screen; in that case
        // the ad waits for the next displayPdf call.
        AdManagerInterstitialAdLoadCallback loadCallback = new AdManagerInterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Handle the error
                interstitialAd = null;

            }

            @Override
            public void onAdLoaded(AdManagerInterstitialAd loadedAd) {
                NewsReadView.this.interstitialAd = loadedAd;
            }
        };
        // Loads the interstitial ad with the request and reports back to the callback
        AdManagerInterstitialAd.load(this, adUnitId, interstitialAdRequest, loadCallback);
        // Binding must come before the next line, because publisherAdView is null until
        // ButterKnife fills it.
        ButterKnife.bind(this);
        publisherAdView.loadAd(adRequest);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, including after returning from the settings screen or the crop
        // activity. The database lookup and the display are therefore repeated each time the
        // activity becomes visible.
        loadPdf();
    }

    public final void loadPdf() {
        // A null result means this edition was never recorded, so the code goes to the permission
        // and download path.
        currentEdition = editionRepository.findByEditionId(getIntent().getStringExtra("EDITION_ID"));
        if (currentEdition == null) {
            requestStoragePermission();
        } else {
            // If a record exists but its file is gone, the record is deleted and the edition is
            // downloaded again. A stale record can therefore never block a new download.
            if (storageHelper.exists(currentEdition.localURL)) {
                // localURL is stored relative to the external storage root, as
                // app-folder/date/file.pdf, so it is joined to that root here.
                displayPdf(new File(Environment.getExternalStorageDirectory() +
                        "/" + currentEdition.localURL), swipeHorizontal);
            } else {
                editionRepository.delete(currentEdition);
                requestStoragePermission();
            }
        }
    }

    public final void displayPdf(File file, boolean swipeHorizontal) {
        // Any interstitial that is already loaded is shown before every PDF load, including
        // reloads caused by the scroll-direction menu item.
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
        // Configures the viewer for this document and starts loading it
        PDFView.Configurator configurator = pdfView.fromFile(file);
        configurator.swipeHorizontal(swipeHorizontal);
        configurator.load();
    }

    /**
     * Dexter reports the outcome for WRITE_EXTERNAL_STORAGE to the listener below; only the
     * granted branch touches storage.
     */
    public final void requestStoragePermission() {
        Dexter.withActivity(this)
                .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        try {
                            // startDownload runs only after the grant, because it creates folders
                            // and a file on external storage; an IOException from it is logged and
                            // no download starts.
                            NewsReadView.startDownload(NewsReadView.this);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        // A permanent denial means the system will not prompt again, so a dialog
                        // is shown instead. A plain denial asks again at once, and this repeats
                        // until the user grants or permanently denies.
                        if (response.isPermanentlyDenied()) {
                            NewsReadView.showPermissionDeniedDialog(NewsReadView.this);
                        } else {
                            NewsReadView.retryStoragePermission(NewsReadView.this);
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        // Continues without any explanation screen, so the system prompt appears
                        // straight away.
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    /**
     * Retries the storage permission request.
     */
    public static void retryStoragePermission(NewsReadView view) {
        // Calls back into the instance method, so each retry builds a new Dexter request with the
        // same listener.
        view.requestStoragePermission();
    }

    public static void showPermissionDeniedDialog(NewsReadView view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(view);
        // Title, not cancelable, message, then both buttons
        builder.setTitle("Need Permissions");
        // The dialog cannot be cancelled, so the user has to pick one of the two buttons.
        builder.setCancelable(false);
        builder.setMessage("This app needs permission to use this feature. You can"
                + " grant them in app settings.");
        builder.setPositiveButton("GOTO SETTINGS", new OpenAppSettingsListener(view));
        builder.setNegativeButton("Cancel", new BackPressDialogListener(view));
        builder.show();
    }


    public static void openAppSettings(NewsReadView view) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A "package" URI with the app's own package name opens the settings details page for this
        // app.
        Uri uri = Uri.fromParts("package", view.getPackageName(), null);
        intent.setData(uri);
        view.startActivityForResult(intent, 101);
    }

    public static void startDownload(NewsReadView view) throws IOException {
        // Creates the app folder first, then the day folder inside it; createDirectory is only
        // called for a folder that is missing.
        if (!view.storageHelper.exists("Paper Boy Telugu"))
            view.storageHelper.createDirectory("Paper Boy Telugu");
        File file;
        // Both branches build the same file path; they differ only in whether the day folder has
        // to be created first.
        if (!view.storageHelper.exists("Paper Boy Telugu" + "/" + view.currentDate)) {
            view.storageHelper.createDirectory("Paper Boy Telugu" + "/" + view.currentDate);
            file = new File(Environment.getExternalStorageDirectory() + "/"
                    + "Paper Boy Telugu" + "/" + view.currentDate, view.pdfFileName);
        } else {
            file = new File(Environment.getExternalStorageDirectory() + "/"
                    + "Paper Boy Telugu" + "/" + view.currentDate, view.pdfFileName);
        }
        // Creates an empty file when none exists and leaves an existing one alone. Its boolean
        // result is ignored, and the download's FileOutputStream truncates the file anyway.
        file.createNewFile();
        // Uses view.new because PdfDownloadTask is an inner class that reads the activity's
        // currentDate and pdfFileName.
        view.new PdfDownloadTask().execute(view.getIntent().getStringExtra("EDITION_PDF_URL"));
    }

    public static void saveDownloadedEdition(NewsReadView view) {
        // Displays the file first and records it second. The path rebuilt here must match the one
        // the download wrote to.
        view.displayPdf(new File(Environment.getExternalStorageDirectory() + "/"
                + "Paper Boy Telugu" + "/" + view.currentDate + "/" + view.pdfFileName), view.swipeHorizontal);
        // Every field comes from the intent extras, except localURL, which is the path relative to
        // the storage root that loadPdf later joins to the root.
        DownloadedEdition edition = new DownloadedEdition(view.getIntent().getStringExtra("EDITION_NAME"),
                view.getIntent().getStringExtra("EDITION_COMPANY"),
                view.getIntent().getStringExtra("EDITION_PDF_URL"),
                "Paper Boy Telugu" + "/" + view.currentDate + "/" + view.pdfFileName,
                view.getIntent().getStringExtra("EDITION_ID"),
                view.getIntent().getStringExtra("EDITION_DATE"));
        // Inserts the edition inside a database transaction
        LocalPdfDao dao = (LocalPdfDao) view.editionRepository;
        // The cast requires editionRepository to be a LocalPdfDao. The insert is committed only if
        // it returns normally; endTransaction in the finally block rolls back otherwise, and the
        // exception still propagates.
        dao.database.assertNotSuspendingTransaction();
        dao.database.beginTransaction();
        try {
            dao.insertionAdapter.insert(edition);
            dao.database.setTransactionSuccessful();
        } finally {
            dao.database.endTransaction();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_pdf, menu);
        return true;
    }

    @SuppressWarnings({"ResultOfMethodCallIgnored", "ConstantConditions"})
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.sharePDF:
                // Looks the record up again instead of using currentEdition. If nothing is stored
                // yet, for example during a first download, the item does nothing.
                DownloadedEdition pdf = editionRepository.findByEditionId(getIntent().getStringExtra("EDITION_ID"));
                if (pdf == null) break;
                AppUtils.shareFile(new File(Environment.getExternalStorageDirectory() + "/" + pdf.localURL), this);
                break;
            case R.id.scrollHorizontally:
                // Reloading through loadPdf redisplays the stored file with the new setting, or
                // starts the permission and download path if no record exists.
                swipeHorizontal = true;
                loadPdf();
                break;
            case R.id.crop:
                // Captures the whole window's root view, not just the PDF, through its drawing
                // cache, then redraws it onto a canvas backed by that bitmap.
                View view = readViewLL.getRootView();
                view.setDrawingCacheEnabled(true);
                Bitmap bitmap = view.getDrawingCache();
                Canvas c = new Canvas(bitmap);
                view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
                view.draw(c);
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 80, bytes);
                // insertImage saves the bitmap to the shared image collection and returns its
                // content URI as a string, which is parsed back into a Uri to use as the crop
                // source.
                String path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap,
                        "cropImage_" + Calendar.getInstance().getTime().toString(), null);
                Uri bitmapUri = Uri.parse(path);
                CropImageOptions options = new CropImageOptions();
                // Validates the default crop options before they are passed to the crop activity.
                options.validate();
                Intent cropIntent = new Intent();
                cropIntent.setClass(this, CropImageActivity.class);
                Bundle cropImageData = new Bundle();
                // The source URI and the options go into a nested bundle under
                // CROP_IMAGE_EXTRA_BUNDLE, which is where CropImageActivity reads them from.
                cropImageData.putParcelable("CROP_IMAGE_EXTRA_SOURCE", bitmapUri);
                cropImageData.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options);
                cropIntent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", cropImageData);
                // onActivityResult matches request code 203 to share the cropped image.
                this.startActivityForResult(cropIntent, 203);
                break;
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        // Returns true for every item, including ones this switch does not handle.
        return true;
    }

    /**
     * Runs on the AsyncTask lifecycle: onPreExecute shows the dialog, doInBackground streams the
     * file, onProgressUpdate moves the bar, and onPostExecute either cleans up or saves the
     * edition.
     */
    @SuppressLint("StaticFieldLeak")
    public class PdfDownloadTask extends AsyncTask<String, String, String> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // showDialog(0) goes through onCreateDialog, which sets progressDialog;
            // onProgressUpdate depends on that field being non-null.
            showDialog(0);
        }

        @Override
        public String doInBackground(String... urls) {
            int count;
            try {
                // Only the first argument is read; startDownload passes exactly one URL.
                URL url = new URL(urls[0]);
                URLConnection connection = url.openConnection();
                connection.connect();

                // getting file length
                int lengthOfFile = connection.getContentLength();

                // input stream to read file - with 8k buffer
                InputStream input = new BufferedInputStream(url.openStream(), 8192);

                // Output stream to write file
                OutputStream output = new FileOutputStream(
                        Environment.getExternalStorageDirectory() + "/" + "Paper Boy Telugu" +
                                "/" + currentDate + "/" + pdfFileName);

                byte[] data = new byte[1024];

                long total = 0;

                // Reads until the stream reports end of data (-1) and publishes a whole-number
                // percentage after each chunk. For example, 512000 of 1024000 bytes gives
                // 512000*100/1024000 = 50. total is a long so that total*100 cannot overflow on
                // large files.
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // publishing the progress....
                    // After this onProgressUpdate will be called
                    publishProgress("" + (int) ((total * 100) / lengthOfFile));

                    // writing data to file
                    output.write(data, 0, count);
                }

                // flushing output
                output.flush();

                // closing streams
                output.close();
                input.close();

            } catch (Exception e) {
                Log.e("Error: ", e.getMessage());
                // A failed download answers with its error.
                return e.toString();
            }

            // Returning null tells onPostExecute the download succeeded; any other value is the
            // error text.
            return null;
        }

        /**
         * Updating progress bar
         */
        @Override
        public void onProgressUpdate(String... progress) {
            // setting progress percentage
            progressDialog.setProgress(Integer.parseInt(progress[0]));
        }


        @Override
        public void onPostExecute(String error) {
            // Dismisses the dialog opened by showDialog(0) before branching, so it closes on both
            // success and failure.
            dismissDialog(0);
            // called after `doInBackground()` has finished
            // close dialog on download completed
            // A failed download is dropped: its file is deleted and nothing is stored.
            if (error != null) {
                // Deletes the partial file and stores no record, so the next loadPdf finds no
                // record and goes through permission and download again.
                new File(Environment.getExternalStorageDirectory() + "/" + "Paper Boy Telugu" +
                        "/" + currentDate + "/" + pdfFileName).delete();
                Toast.makeText(NewsReadView.this, "Download failed. Please try again.", Toast.LENGTH_SHORT).show();
                return;
            }
            // Runs on the main thread, where displaying the file and writing the record can both
            // happen.
            NewsReadView.saveDownloadedEdition(NewsReadView.this);
        }

    }

    @Override
    public Dialog onCreateDialog(int id) {
        // Only id 0 is used, by PdfDownloadTask; any other id gets no dialog.
        switch (id) {
            case 0:
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage("Downloading file. Please wait...");
                // The bar is determinate with a maximum of 100, to match the percentage strings
                // sent by doInBackground.
                progressDialog.setIndeterminate(false);
                progressDialog.setMax(100);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                // Cannot be cancelled, so the dialog stays until onPostExecute dismisses it.
                progressDialog.setCancelable(false);
                progressDialog.show();
                return progressDialog;
            default:
                return null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 203) {
            // result is null when no data intent comes back; it is only read in the RESULT_OK
            // branch.
            CropImageView.CropResult result = data != null
                    ? (CropImage.ActivityResult) data.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT") : null;
            if (resultCode == RESULT_OK) {
                // Shares the file at the path of the cropped image's URI.
                AppUtils.shareFile(new File(result.getUri().getPath()), this);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (publisherAdView != null) {
            // Resumes the banner in step with the activity and pauses it in onPause; the pause
            // happens before super.onPause.
            publisherAdView.resume();
        }
    }

    @Override
    public void onPause() {
        if (publisherAdView != null) {
            publisherAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onInitializationComplete(InitializationStatus rewardItem) {
    }
}
