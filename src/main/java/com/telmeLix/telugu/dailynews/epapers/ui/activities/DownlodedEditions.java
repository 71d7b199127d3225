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
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.telmeLix.telugu.news.papers.paperboy.R;

import app.pdf.local.LocalPdfDao;
import app.pdf.local.PdfDao;
import app.paper.model.DownloadedEdition;
import app.paper.ui.adapters.DownloadedEditionsAdapter;
import app.paper.news.daily.epapers.utils.DatabaseClient;
import app.paper.news.daily.epapers.utils.FileManager;

import g.b.k.g_2;
import g.b.k.h_2;
import g.u.l_2;
import g.w.a.f.f_2;
import g.x.z;

import i.f.b.b.a.q;
import i.f.b.b.a.z.c;

import java.util.ArrayList;
import java.util.List;

public class DownlodedEditions extends h_2 implements DownloadedEditionsAdapter.EditionActionListener, c {

    public RecyclerView editionsList;
    public LinearLayout emptyView;
    public ShimmerFrameLayout shimmerView;
    public DownloadedEditionsAdapter editionsAdapter;
    public List<DownloadedEdition> editions;
    public PdfDao pdfDao;
    public FileManager fileManager;

    public i.f.b.b.a.v.c adRequest;

    @BindView
    public PublisherAdView publisherAdView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloded_editions);
        ButterKnife.a(this);

        fileManager = FileManager.getInstance(this);

        B().k(getString(R.string.downloads));
        B().h(true);

        emptyView = findViewById(R.id.noOfflineNews);

        editionsList = findViewById(R.id.downloadedNewsEditions);

        shimmerView = findViewById(R.id.shimmerDownloadedNews);

        editions = new ArrayList<>();

        z.i0(new q(-1, -1, null, new ArrayList<String>(), null));

        z.F(this, this);

        adRequest = new i.f.b.b.a.v.c.a()
                .a();

        pdfDao = DatabaseClient.getInstance(this).appDatabase.pdfDao();

        loadEditions();

        publisherAdView.a(adRequest);
    }

    public final void loadEditions() {

        editions.clear();
        editions = ((LocalPdfDao) pdfDao).getAll();
        if (editions.size() != 0) {

            emptyView.setVisibility(View.GONE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(LinearLayout.VERTICAL,false);
            editionsList.setLayoutManager(linearLayoutManager);
            editionsList.setHasFixedSize(true);
            editionsAdapter = new DownloadedEditionsAdapter(this,editions,this);
            editionsList.setAdapter(editionsAdapter);
            editionsAdapter.a_5.b();

        } else {
            emptyView.setVisibility(View.VISIBLE);
            editionsList.setVisibility(View.GONE);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.deleteAll: {

                editions = ((LocalPdfDao) pdfDao).getAll();
                if (editions.size() != 0) {

                    g_2.a builder = new g_2.a(this);
                    builder.a.m = true;
                    builder.a.f = "Delete All Files ?";
                    builder.a.h = "Do you want to delete all local files";
                    builder.a.k = "Cancel";
                    builder.a.l = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            dialog.cancel();

                        }
                    };
                    builder.a.i = "Ok";
                    builder.a.j = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            for (int i = 0; i < editions.size(); i++) {
                                fileManager.delete(editions.get(i).filePath);
                            }
                            // Deletes all the stored editions in one transaction.
                            LocalPdfDao localPdfDao = (LocalPdfDao) pdfDao;
                            localPdfDao.db.b();
                            localPdfDao.db.c();
                            try {
                                l_2 deleteStatement = localPdfDao.deleteStatement;
                                f_2 statement = deleteStatement.a();
                                try {
                                    for (DownloadedEdition edition : editions) {
                                        statement.b.bindLong(1, edition.id);
                                        statement.a();
                                    }
                                } finally {
                                    deleteStatement.c(statement);
                                }
                                localPdfDao.db.l();
                            } finally {
                                localPdfDao.db.g();
                            }
                            dialog.dismiss();
                            dialog.cancel();
                            loadEditions();

                        }
                    };
                    builder.b();
                } else {
                    Toast.makeText(this, "No local files...!!", Toast.LENGTH_SHORT).show();
                }

                break;
            }
            case android.R.id.home: {
                onBackPressed();
                break;
            }
        }
        return true;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.delete_menu, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (publisherAdView != null) {
            publisherAdView.b();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume the AdView.
        if (publisherAdView != null) {
            publisherAdView.c();
        }
    }

    @Override
    public void n(i.f.b.b.a.z.b initializationStatus) {

    }
}
