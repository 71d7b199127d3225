/*
 * Lists the PDF editions recorded in the local database and shows an empty-state view when there
 * are none, plus a banner ad. A menu action deletes every stored file and its database row.
 * onCreate gets the FileManager and DAO, then loadEditions reads all rows and builds a new
 * adapter. The delete-all path reads the rows again, removes each file, deletes the rows in one
 * transaction and calls loadEditions to refresh the screen. The activity is also the adapter's
 * EditionActionListener.
 */
package com.telmeLix.telugu.dailynews.epapers.ui.activities;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.telmeLix.telugu.news.papers.paperboy.R;

import app.pdf.local.LocalPdfDao;
import app.pdf.local.PdfDao;
import app.paper.model.DownloadedEdition;
import app.paper.ui.adapters.DownloadedEditionsAdapter;
import app.paper.news.daily.epapers.utils.DatabaseClient;
import app.paper.news.daily.epapers.utils.FileManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class DownlodedEditions extends AppCompatActivity implements DownloadedEditionsAdapter.EditionActionListener, OnInitializationCompleteListener {

    public RecyclerView editionsList;
    public LinearLayout emptyView;
    public ShimmerFrameLayout shimmerView;
    public DownloadedEditionsAdapter editionsAdapter;
    /**
     * Replaced by each DAO read instead of being filled in place; the delete dialog acts on
     * whatever list this holds when Ok is pressed.
     */
    public List<DownloadedEdition> editions;
    /**
     * Every use casts this to LocalPdfDao, so a different PdfDao would throw ClassCastException.
     */
    public PdfDao pdfDao;
    public FileManager fileManager;

    public PublisherAdRequest adRequest;

    @BindView(R.id.admobBanner)
    public PublisherAdView publisherAdView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloded_editions);
        // Binds only publisherAdView; the other views are looked up with findViewById below.
        ButterKnife.bind(this);

        fileManager = FileManager.getInstance(this);

        getSupportActionBar().setTitle(getString(R.string.downloads));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        emptyView = findViewById(R.id.noOfflineNews);

        editionsList = findViewById(R.id.downloadedNewsEditions);

        shimmerView = findViewById(R.id.shimmerDownloadedNews);

        // Starts as an empty list so the clear() in the first loadEditions call has a list to act
        // on.
        editions = new ArrayList<>();

        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(new ArrayList<String>()).build());

        MobileAds.initialize(this, this);

        adRequest = new PublisherAdRequest.Builder()
                .build();

        // Must be set before loadEditions, which reads through it.
        pdfDao = DatabaseClient.getInstance(this).appDatabase.getLocalPdfDao();

        loadEditions();

        publisherAdView.loadAd(adRequest);
    }

    /**
     * Example: three stored rows hide emptyView and show an adapter over those three; zero rows
     * show emptyView and hide the list. Each call makes a new layout manager and adapter.
     */
    public final void loadEditions() {

        editions.clear();
        // The clear above empties only the previous list; editions now refers to the list the DAO
        // returned.
        editions = ((LocalPdfDao) pdfDao).getAll();
        if (editions.size() != 0) {

            emptyView.setVisibility(View.GONE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayout.VERTICAL,false);
            editionsList.setLayoutManager(linearLayoutManager);
            // Tells RecyclerView that changes to its items do not change its own size, which saves
            // layout passes.
            editionsList.setHasFixedSize(true);
            editionsAdapter = new DownloadedEditionsAdapter(this,editions,this);
            editionsList.setAdapter(editionsAdapter);
            editionsAdapter.notifyDataSetChanged();

        } else {
            emptyView.setVisibility(View.VISIBLE);
            editionsList.setVisibility(View.GONE);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.deleteAll: {

                // Read again so the dialog acts on the rows as they are now, not as they were at
                // the last load.
                editions = ((LocalPdfDao) pdfDao).getAll();
                if (editions.size() != 0) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setCancelable(true);
                    builder.setTitle("Delete All Files ?");
                    builder.setMessage("Do you want to delete all local files");
                    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            dialog.cancel();

                        }
                    });
                    builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            // Files are removed by their localURL before their rows are deleted.
                            for (int i = 0; i < editions.size(); i++) {
                                fileManager.deleteFile(editions.get(i).localURL);
                            }
                            // Deletes all the stored editions in one transaction.
                            LocalPdfDao localPdfDao = (LocalPdfDao) pdfDao;
                            // endTransaction in finally rolls back unless setTransactionSuccessful
                            // was reached, so the row deletion is all or nothing.
                            localPdfDao.database.assertNotSuspendingTransaction();
                            localPdfDao.database.beginTransaction();
                            try {
                                // Deletes every entity in the list, matched by primary key.
                                localPdfDao.deletionAdapter.handleMultiple(editions);
                                localPdfDao.database.setTransactionSuccessful();
                            } finally {
                                localPdfDao.database.endTransaction();
                            }
                            dialog.dismiss();
                            dialog.cancel();
                            // After a full delete the DAO returns no rows, so this shows the empty
                            // view.
                            loadEditions();

                        }
                    });
                    builder.show();
                } else {
                    // Shown when there are no rows, and no dialog opens.
                    Toast.makeText(this, "No local files...!!", Toast.LENGTH_SHORT).show();
                }

                break;
            }
            // Sent by the up arrow that onCreate enables.
            case android.R.id.home: {
                onBackPressed();
                break;
            }
        }
        // Returned for every item, so unmatched IDs count as handled too.
        return true;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // This menu supplies the deleteAll item handled above.
        getMenuInflater().inflate(R.menu.delete_menu, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        if (publisherAdView != null) {
            // Frees the banner before the activity is destroyed.
            publisherAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (publisherAdView != null) {
            // Stops ad activity while the screen is not in front; onResume starts it again.
            publisherAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume the AdView.
        if (publisherAdView != null) {
            publisherAdView.resume();
        }
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {

    }
}
