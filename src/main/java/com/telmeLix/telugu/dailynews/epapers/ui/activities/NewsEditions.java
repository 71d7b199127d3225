/*
 * Shows the editions of one newspaper for a chosen date. onCreate reads "paperName" and "paperID"
 * from the launching intent, starts a banner ad, and requests editions for today's date, or shows
 * the no-internet panel when offline. The activity is passed to NewsPresenter as its PaperView.
 * Its callbacks toggle the shimmer, swap the grid for the no-data panel, or fill a two-column grid
 * and a main-edition card. A picked date or the retry button re-requests with selectedDate, and
 * tapping the card opens NewsReadView from the stored editionData.
 */
package com.telmeLix.telugu.dailynews.epapers.ui.activities;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.telmeLix.telugu.dailynews.epapers.ui.adapters.NewsEditionsAdapter;
import com.telmeLix.telugu.news.papers.paperboy.R;

import app.pdf.remote.PaperPresenter;
import app.pdf.remote.PaperView;
import app.paper.model.NewsEdition;
import app.paper.model.NewsPaper;
import app.paper.network.NewsPresenter;
import app.paper.util.AppUtils;
import app.paper.util.RequestType;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class NewsEditions extends AppCompatActivity implements OnInitializationCompleteListener, PaperView, DatePickerDialog.OnDateSetListener {

    @BindView(R.id.admobBanner)
    public PublisherAdView publisherAdView;
    public PublisherAdRequest adRequest;

    @BindView(R.id.newsEditionsList)
    public RecyclerView newsEditionsList;
    @BindView(R.id.newsEditionName)
    public TextView newsEditionName;
    @BindView(R.id.newsEditionThumbnail)
    public ImageView newsEditionThumbnail;
    @BindView(R.id.newsPaperShimmer)
    public ShimmerFrameLayout newsPaperShimmer;

    // No Data View Related
    @BindView(R.id.noDataLL)
    public LinearLayout noDataLL;
    @BindView(R.id.noDataIv)
    public ImageView noDataIV;
    @BindView(R.id.errorLabel)
    public TextView errorLabel;
    @BindView(R.id.refreshButton)
    public Button retryButton;
    @BindView(R.id.searchDateFab)
    public ExtendedFloatingActionButton searchDateFab;

    // No Data Additional View, But Related To Recycler View
    @BindView(R.id.mainEditionLL)
    public CardView mainEditionLL;

    // Strings
    @BindString(R.string.retry)
    public String retry;
    @BindString(R.string.refresh)
    public String refresh;
    @BindString(R.string.noInternetConnection)
    public String noInternetConnection;

    /**
     * Set by ButterKnife.bind in onCreate and released in onDestroy; view and string fields are
     * only usable between those two calls.
     */
    public Unbinder unbinder;
    public PaperPresenter presenter;
    public NewsEditionsAdapter adapter;

    public DatePickerDialog datePickerDialog;
    /**
     * Date string sent with every editions request: it starts as the "sfDate" form of today and is
     * replaced in onDateSet, so retry reloads whichever date was last chosen.
     */
    public String selectedDate;
    /**
     * Last response whose "pdfUlr" was not a JsonNull, set in showEditions just before the card is
     * made visible; the card's click handler reads its fields.
     */
    public JsonObject editionData;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_editions);

        // The list stays empty, so no device is registered as a test device.
        final List<String> testDeviceIds = new ArrayList<>();
        final RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(requestConfiguration);

        // The activity is both context and completion listener; onInitializationComplete does
        // nothing, so the ad load below does not wait for initialization.
        MobileAds.initialize(this, this);


        adRequest = new PublisherAdRequest.Builder().build();
        // Binding must happen before any view field is touched, since publisherAdView and
        // searchDateFab are null until then.
        unbinder = ButterKnife.bind(this);

        Intent intent = getIntent();

        // Load Advertisement
        publisherAdView.loadAd(adRequest);

        // Set Toolbar
        getSupportActionBar().setTitle(intent.getStringExtra("paperName"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        presenter = new NewsPresenter(this, this);
        // Two keys of the same formatDate map are used: "sfDate" is the form sent to the
        // presenter, "usDate" is the button label.
        selectedDate = AppUtils.formatDate(Calendar.getInstance().getTime()).get("sfDate");
        searchDateFab.setText(AppUtils.formatDate(Calendar.getInstance().getTime()).get("usDate"));

        // Check for internet connectivity
        if (AppUtils.isNetworkAvailable(this))
            presenter.loadData(RequestType.NEWS_PAPER_EDITIONS, getIntent().getStringExtra("paperID"), selectedDate);
        else showNoInternet();

        // Switch the date button's motion state while the list scrolls
        newsEditionsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Idle extends the button and drag or settle shrinks it, so the full date label
                // shows only while the list is still.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        searchDateFab.extend();
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        searchDateFab.shrink();
                        break;
                }
            }
        });
    }

    @Override
    public void showLoading() {
        // Only the shimmer is shown here; hiding the list or card is left to the caller, as
        // onDateSet does.
        newsPaperShimmer.setVisibility(View.VISIBLE);
        newsPaperShimmer.startShimmer();
    }

    @Override
    public void hideError() {
        // Only the panel is hidden; the grid's visibility is set by showEditions.
        noDataLL.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        newsPaperShimmer.stopShimmer();
        newsPaperShimmer.setVisibility(View.GONE);
    }

    @Override
    public void showNoInternet() {
        newsEditionsList.setVisibility(View.GONE);
        noDataLL.setVisibility(View.VISIBLE);
        retryButton.setText(refresh);
        errorLabel.setText(noInternetConnection);
        noDataIV.setImageResource(R.drawable.ic_no_signal);
        // Unlike showError, this also hides the shimmer, because onCreate calls it directly with
        // no hideLoading to follow.
        newsPaperShimmer.setVisibility(View.GONE);
        mainEditionLL.setVisibility(View.GONE);
    }

    @Override
    public void showError(final String message) {
        newsEditionsList.setVisibility(View.GONE);
        noDataLL.setVisibility(View.VISIBLE);
        retryButton.setText(retry);
        errorLabel.setText(message);
        noDataIV.setImageResource(R.drawable.ic_newspaper);
        mainEditionLL.setVisibility(View.GONE);
    }

    /**
     * Loading in this screen always uses NEWS_PAPER_EDITIONS, so the paper-list callback has
     * nothing to do.
     */
    @Override
    public void showNewsPapers(final List<NewsPaper> paperList) {

    }

    @Override
    public void showEditions(final List<NewsEdition> editionList, final JsonObject response) {
        newsEditionsList.setVisibility(View.VISIBLE);
        noDataLL.setVisibility(View.GONE);
        // Three outcomes: a non-empty list with "pdfUlr" JsonNull shows only the grid; an empty
        // list with a non-null "pdfUlr" shows only the card; an empty list with JsonNull shows the
        // error.
        if (editionList.size() != 0) {
            newsEditionsList.setVisibility(View.VISIBLE);
            // Every result builds a fresh adapter and layout manager, replacing whatever the
            // previous date showed.
            adapter = new NewsEditionsAdapter(this, editionList);
            newsEditionsList.setLayoutManager(new GridLayoutManager(this, 2));
            newsEditionsList.setHasFixedSize(true);
            newsEditionsList.setAdapter(adapter);
        } else {
            newsEditionsList.setVisibility(View.GONE);
        }
        // With no editions, the no-news-for-date error shows only when "pdfUlr" is a JsonNull
        // instance. In that case the method returns before the main edition card is touched.
        if (editionList.size() == 0 && response.get("pdfUlr") instanceof JsonNull) {
            showError(getString(R.string.noNewsForSearchDate));
            return;
        }
        // JsonObject.get returns Java null for an absent key, and null is not an instance of
        // JsonNull, so a response with no "pdfUlr" key takes the card branch.
        if (!(response.get("pdfUlr") instanceof JsonNull)) {
            editionData = response;
            mainEditionLL.setVisibility(View.VISIBLE);
            // Glide shows the animated placeholder while loading and the newspaper icon if the
            // "imageUlr" image fails.
            newsEditionName.setText(response.get("companyName").getAsString());
            Glide
                    .with(this)
                    .load(response.get("imageUlr").getAsString()).error(R.drawable.ic_newspaper)
                    .placeholder(R.drawable.anim_image_placeholder)
                    .into(newsEditionThumbnail);
        } else mainEditionLL.setVisibility(View.GONE);
    }

    @OnClick(R.id.mainEditionLL)
    public void mainEditionLL(final View v) {
        // companyName is sent as both EDITION_NAME and EDITION_COMPANY; editionData must already
        // be set, which is the case once showEditions has made the card visible.
        startActivity(new Intent(this, NewsReadView.class)
                .putExtra("EDITION_NAME", editionData.get("companyName").getAsString())
                .putExtra("EDITION_ID", editionData.get("companyId").getAsString())
                .putExtra("EDITION_COMPANY", editionData.get("companyName").getAsString())
                .putExtra("EDITION_DATE", editionData.get("newsDate").getAsString())
                .putExtra("EDITION_PDF_URL", editionData.get("pdfUlr").getAsString()));
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Returns true for every item, so home finishes the activity and any other item is
        // consumed with no action.
        if (item.getItemId() == android.R.id.home) finish();
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After unbind every bound view field is null, so a presenter callback arriving after
        // destroy would find no views.
        unbinder.unbind();
    }

    @Override
    public void onInitializationComplete(final InitializationStatus status) {
    }

    @Override
    public void onDateSet(final DatePicker view, final int year, final int monthOfYear, final int dayOfMonth) {
        // monthOfYear is zero-based, so month index 2 and day 5 give a selectedDate ending "/3/5"
        // and a label starting "5/3/", with no zero padding.
        selectedDate = year + "/" + (monthOfYear + 1) + "/" + (dayOfMonth);
        searchDateFab.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);
        // The shimmer is made visible here but not started, and no connectivity check is made
        // before the request.
        newsEditionsList.setVisibility(View.GONE);
        mainEditionLL.setVisibility(View.GONE);
        newsPaperShimmer.setVisibility(View.VISIBLE);
        presenter.loadData(RequestType.NEWS_PAPER_EDITIONS, getIntent().getStringExtra("paperID"), selectedDate);
    }

    @Override
    public void onPause() {
        // The ad is paused before the activity pauses and resumed after it resumes, so its
        // lifecycle sits inside the activity's.
        if (publisherAdView != null) publisherAdView.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (publisherAdView != null) publisherAdView.resume();
    }

    @OnClick(R.id.refreshButton)
    public void refreshButton(final View v) {
        // Reuses selectedDate and the same "paperID" extra, so retry repeats the last request
        // exactly.
        presenter.loadData(RequestType.NEWS_PAPER_EDITIONS, getIntent().getStringExtra("paperID"), selectedDate);
    }

    @OnClick(R.id.searchDateFab)
    public void showDatePicker(final View v) {
        final Calendar now = Calendar.getInstance();
        // The dialog always opens on today, not on the previously selected date.
        datePickerDialog = new DatePickerDialog(this, this, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }
}
