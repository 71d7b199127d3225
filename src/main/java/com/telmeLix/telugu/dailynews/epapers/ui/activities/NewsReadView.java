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
import android.os.RemoteException;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertController;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageView;
import app.pdf.local.PdfDao;
import com.telmeLix.telugu.dailynews.epapers.data.PdfDao_Impl;
import app.paper.model.DownloadedEdition;
import app.paper.ui.dialogs.BackPressDialogListener;
import app.paper.ui.dialogs.ReadViewDismissListener;
import com.telmeLix.telugu.dailynews.epapers.util.AppDatabase;
import com.telmeLix.telugu.dailynews.epapers.util.AppUtils;
import com.telmeLix.telugu.dailynews.epapers.util.StorageHelper;
import com.telmeLix.telugu.news.papers.paperboy.R;

import g.b.k.g_2;
import g.b.k.h_2;
import g.x.z;

import i.f.b.b.a.m_2;
import i.f.b.b.g.a.ap2;
import i.f.b.b.g.a.il2;
import i.f.b.b.g.a.l0;
import i.f.b.b.g.a.n8;
import i.f.b.b.g.a.ql2;
import app.resources.f_2;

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

public class NewsReadView extends h_2 implements i.f.b.b.a.z.c {
    @BindView
    public PDFView pdfView;
    @BindView
    public RelativeLayout readViewLL;
    @BindView
    public PublisherAdView publisherAdView;
    public PdfDao editionRepository;
    public DownloadedEdition currentEdition;
    public String currentDate = new SimpleDateFormat("dd-M-yyyy").format(Calendar.getInstance().getTime());
    public StorageHelper storageHelper;
    public ProgressDialog progressDialog;

    public i.f.b.b.a.v.c adRequest;
    public i.f.b.b.a.u.a interstitialAdRequest;
    public String pdfFileName;
    public i.f.b.b.a.u.b interstitialAd;

    @SuppressLint("SdCardPath")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_read_view);
        storageHelper = StorageHelper.getInstance(this);
        B().h(true);
        editionRepository = AppDatabase.getInstance(this).database.pdfDao();
        B().k(getIntent().getStringExtra("EDITION_NAME") + " - " +
                getIntent().getStringExtra("EDITION_COMPANY"));
        pdfFileName = getIntent().getStringExtra("EDITION_NAME") + "_" +
                getIntent().getStringExtra("EDITION_COMPANY") + "_" +
                getIntent().getStringExtra("EDITION_DATE") + ".pdf";

        List<String> testDeviceIds = new ArrayList<>();
        i.f.b.b.a.q configuration = new i.f.b.b.a.q(-1, -1, null, testDeviceIds, null);
        z.i0(configuration);
        z.F(this, this);

        adRequest = new i.f.b.b.a.v.c.a().a();
        i.f.b.b.a.u.a.a_2 builder = new i.f.b.b.a.u.a.a_2();
        interstitialAdRequest = new i.f.b.b.a.u.a(builder, null);
        String adUnitId = getResources().getString(R.string.interstitial_ad_tag);
        i.f.b.b.a.e request = interstitialAdRequest;
        i.f.b.b.a.u.c loadCallback = new i.f.b.b.a.u.c() {
            @Override
            public void a(m_2 loadAdError) {
                // Handle the error
                interstitialAd = null;

            }

            @Override
            public void b(Object loadedAd) {
                NewsReadView.this.interstitialAd = (i.f.b.b.a.u.b) loadedAd;
            }
        };
        // Loads the interstitial ad with the request and reports back to the callback
        i.f.b.b.a.a0.b.l0.m(this, "Context cannot be null.");
        i.f.b.b.a.a0.b.l0.m(adUnitId, "AdUnitId cannot be null.");
        i.f.b.b.a.a0.b.l0.m(request, "AdManagerAdRequest cannot be null.");
        i.f.b.b.a.a0.b.l0.m(loadCallback, "LoadCallback cannot be null.");
        n8 loader = new n8<>(this, adUnitId);
        ap2 requestParcel = request.a;
        try {
            loader.b.f7(ql2.a(loader.a, requestParcel), new il2<>(loadCallback, loader));
        } catch (RemoteException e) {
            l0.Q2("#007 Could not call remote method.", e);
            interstitialAd = null;
        }
        ButterKnife.a(this);
        publisherAdView.a(adRequest);
    }

    @Override
    public void onStart() {
        super.onStart();
        loadPdf();
    }

    public final void loadPdf() {
        PdfDao repository = editionRepository;
        currentEdition = repository.findByEditionId(getIntent().getStringExtra("EDITION_ID"));
        if (currentEdition == null) {
            requestStoragePermission();
        } else {
            if (storageHelper.exists(currentEdition.filePath)) {
                displayPdf(new File(Environment.getExternalStorageDirectory() +
                        "/" + currentEdition.filePath), false);
            } else {
                repository.delete(currentEdition);
                requestStoragePermission();
            }
        }
    }

    public final void displayPdf(File file, boolean isNightMode) {
        if (interstitialAd != null) {
            n8 loadedAd = (n8) interstitialAd;
            try {
                loadedAd.b.l0(new i.f.b.b.e.b<>(this));
            } catch (RemoteException e) {
                l0.Q2("#007 Could not call remote method.", e);
            }
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
        // Configures the viewer for this document and starts loading it
        PDFView.b configurator = pdfView.new b(new i.e.a.a.l.a(file), null);
        configurator.h = isNightMode;
        pdfView.y();
        PDFView.a(pdfView, null);
        PDFView.e(pdfView, null);
        PDFView.g(pdfView, null);
        PDFView.h(pdfView, null);
        PDFView.i(pdfView, null);
        PDFView.j(pdfView, null);
        PDFView.k(pdfView, null);
        i.e.a.a.d dragPinchManager = pdfView.h;
        dragPinchManager.f = configurator.c;
        GestureDetector gestureDetector = dragPinchManager.d;
        gestureDetector.setOnDoubleTapListener(configurator.d ? dragPinchManager : null);
        PDFView.l(pdfView, configurator.g);
        pdfView.setSwipeVertical(!configurator.h);
        pdfView.T = configurator.i;
        PDFView.m(pdfView, configurator.k);
        pdfView.V = configurator.l;
        PDFView.b(pdfView, configurator.m);
        PDFView.c(pdfView, configurator.n);
        pdfView.post(new i.e.a.a.e(configurator));
    }

    public final void requestStoragePermission() {
        Dexter.withActivity(this)
                .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        try {
                            NewsReadView.startDownload(NewsReadView.this);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        if (response.isPermanentlyDenied()) {
                            NewsReadView.showPermissionDeniedDialog(NewsReadView.this);
                        } else {
                            NewsReadView.retryStoragePermission(NewsReadView.this);
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    /**
     * Retries the storage permission request.
     */
    public static void retryStoragePermission(NewsReadView view) {
        view.requestStoragePermission();
    }

    public static void showPermissionDeniedDialog(NewsReadView view) {
        g_2.a builder = new g_2.a(view);
        // Fills the alert parameters directly: title, not cancelable, message, then both buttons
        AlertController.b params = builder.a;
        params.f = "Need Permissions";
        params.m = false;
        params.h = "This app needs permission to use this feature. You can"
                + " grant them in app settings.";
        params.i = "GOTO SETTINGS";
        params.j = new ReadViewDismissListener(view);
        params.k = "Cancel";
        params.l = new BackPressDialogListener(view);
        builder.b();
    }


    public static void openAppSettings(NewsReadView view) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", view.getPackageName(), null);
        intent.setData(uri);
        view.startActivityForResult(intent, 101);
    }

    public static void startDownload(NewsReadView view) throws IOException {
        if (!view.storageHelper.exists("Paper Boy Telugu"))
            view.storageHelper.createDirectory("Paper Boy Telugu");
        File file;
        if (!view.storageHelper.exists("Paper Boy Telugu" + "/" + view.currentDate)) {
            view.storageHelper.createDirectory("Paper Boy Telugu" + "/" + view.currentDate);
            file = new File(Environment.getExternalStorageDirectory() + "/"
                    + "Paper Boy Telugu" + "/" + view.currentDate, view.pdfFileName);
        } else {
            file = new File(Environment.getExternalStorageDirectory() + "/"
                    + "Paper Boy Telugu" + "/" + view.currentDate, view.pdfFileName);
        }
        file.createNewFile();
        view.new PdfDownloadTask().execute(view.getIntent().getStringExtra("EDITION_PDF_URL"));
    }

    public static void saveDownloadedEdition(NewsReadView view) {
        view.displayPdf(new File(Environment.getExternalStorageDirectory() + "/"
                + "Paper Boy Telugu" + "/" + view.currentDate + "/" + view.pdfFileName), false);
        PdfDao repository = view.editionRepository;
        DownloadedEdition edition = new DownloadedEdition(view.getIntent().getStringExtra("EDITION_NAME"),
                view.getIntent().getStringExtra("EDITION_COMPANY"),
                view.getIntent().getStringExtra("EDITION_PDF_URL"),
                "Paper Boy Telugu" + "/" + view.currentDate + "/" + view.pdfFileName,
                view.getIntent().getStringExtra("EDITION_ID"),
                view.getIntent().getStringExtra("EDITION_DATE"));
        // Inserts the edition inside a database transaction
        PdfDao_Impl dao = (PdfDao_Impl) repository;
        dao.db.b();
        dao.db.c();
        try {
            dao.insertionAdapter.e(edition);
            dao.db.l();
        } finally {
            dao.db.g();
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
                PdfDao repository = editionRepository;
                DownloadedEdition pdf = repository.findByEditionId(getIntent().getStringExtra("EDITION_ID"));
                AppUtils.shareFile(new File(Environment.getExternalStorageDirectory() + "/" + pdf.filePath), this);
                break;
            case R.id.scrollHorizontally:
                loadPdf();
                break;
            case R.id.crop:
                View view = readViewLL.getRootView();
                view.setDrawingCacheEnabled(true);
                Bitmap bitmap = view.getDrawingCache();
                Canvas c = new Canvas(bitmap);
                view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
                view.draw(c);
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 80, bytes);
                String path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap,
                        "cropImage_" + Calendar.getInstance().getTime().toString(), null);
                Uri bitmapUri = Uri.parse(path);
                f_2 options = new f_2();
                options.a();
                options.a();
                Intent cropIntent = new Intent();
                cropIntent.setClass(this, CropImageActivity.class);
                Bundle cropImageData = new Bundle();
                cropImageData.putParcelable("CROP_IMAGE_EXTRA_SOURCE", bitmapUri);
                cropImageData.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options);
                cropIntent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", cropImageData);
                this.startActivityForResult(cropIntent, 203);
                break;
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return true;
    }

    @SuppressLint("StaticFieldLeak")
    public class PdfDownloadTask extends AsyncTask<String, String, String> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            showDialog(0);
        }

        @Override
        public String doInBackground(String... f_url) {
            int count;
            try {
                URL url = new URL(f_url[0]);
                URLConnection conection = url.openConnection();
                conection.connect();

                // getting file length
                int lengthOfFile = conection.getContentLength();

                // input stream to read file - with 8k buffer
                InputStream input = new BufferedInputStream(url.openStream(), 8192);

                // Output stream to write file
                OutputStream output = new FileOutputStream(
                        Environment.getExternalStorageDirectory() + "/" + "Paper Boy Telugu" +
                                "/" + currentDate + "/" + pdfFileName);

                byte[] data = new byte[1024];

                long total = 0;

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
            }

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
        public void onPostExecute(String file_url) {
            dismissDialog(0);
            // called after `doInBackground()` has finished
            // close dialog on download completed
            NewsReadView.saveDownloadedEdition(NewsReadView.this);
        }

    }

    @Override
    public Dialog onCreateDialog(int id) {
        switch (id) {
            case 0:
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage("Downloading file. Please wait...");
                progressDialog.setIndeterminate(false);
                progressDialog.setMax(100);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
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
            CropImageView.b result = data != null
                    ? (i.h.a.a.d) data.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT") : null;
            if (resultCode == RESULT_OK) {
                AppUtils.shareFile(new File(result.c.getPath()), this);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (publisherAdView != null) {
            publisherAdView.c();
        }
    }

    @Override
    public void onPause() {
        if (publisherAdView != null) {
            publisherAdView.b();
        }
        super.onPause();
    }

    @Override
    public void n(i.f.b.b.a.z.b rewardItem) {
    }
}
