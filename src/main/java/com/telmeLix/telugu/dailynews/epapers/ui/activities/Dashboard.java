/*
 * Runs the app's main screen: a ViewPager2 of state pages with tabs titled by StateTabTitles, a
 * banner ad, a downloads button and a menu for sharing, rating, the privacy policy and a premium
 * purchase. onCreate starts billing and ads, then binds views with ButterKnife before it loads the
 * banner and wires the pager and tabs. Lifecycle callbacks pass pause, resume and destroy on to
 * the ad view. Purchase results come back through onActivityResult to the billing processor.
 * Scroll callbacks from the state pages shrink and extend the downloads button.
 */
package com.telmeLix.telugu.dailynews.epapers.ui.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.telmeLix.telugu.dailynews.epapers.ui.fragments.StateFragment;
import com.telmeLix.telugu.news.papers.paperboy.R;

import app.paper.ui.adapters.NewsPagerAdapter;
import app.paper.ui.dialogs.StateTabTitles;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class Dashboard extends AppCompatActivity implements StateFragment.ScrollCallback, OnInitializationCompleteListener, BillingProcessor.IBillingHandler {

    /**
     * Views here are set by Dashboard_ViewBinding when ButterKnife.bind runs in onCreate; they are
     * null before that and again after unbind.
     */
    @BindView(R.id.stateViewPager)
    public ViewPager2 viewPager;

    @BindView(R.id.stateTabs)
    public TabLayout tabLayout;

    @BindView(R.id.downloadsFab)
    public ExtendedFloatingActionButton downloadsFab;

    /**
     * Kept from ButterKnife.bind so onDestroy can unbind, which nulls the bound view fields.
     */
    public Unbinder unbinder;

    /**
     * Built with this activity as its handler, so purchase and billing events come back to this
     * class; onDestroy releases it only once it is initialized.
     */
    public BillingProcessor billingProcessor;

    public NewsPagerAdapter pagerAdapter;

    /**
     * Filled from string resources by the binding class at bind time.
     */
    @BindString(R.string.telanganaState)
    public String telanganaState;

    @BindString(R.string.andhraPradeshState)
    public String andhraPradeshState;

    @BindView(R.id.admobBanner)
    public PublisherAdView publisherAdView;

    public PublisherAdRequest adRequest;

    @SuppressLint("MissingPermission")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);

        // The third argument makes this activity the IBillingHandler that receives billing
        // callbacks.
        billingProcessor = new BillingProcessor(this, null, this);

        billingProcessor.initialize();
        getSupportActionBar().setElevation(0f);

        // Registers an empty test-device list before MobileAds.initialize, so requests made after
        // it use this configuration.
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(new ArrayList<String>()).build());

        // Completion is reported to onInitializationComplete, which does nothing; the banner load
        // below does not wait for it.
        MobileAds.initialize(this, this);

        adRequest = new PublisherAdRequest.Builder()
                .build();

        // Must follow setContentView, since the binding finds views in the inflated layout, and
        // must come before publisherAdView, viewPager or tabLayout are used, because they are null
        // until now.
        unbinder = ButterKnife.bind(this);

        publisherAdView.loadAd(adRequest);

        pagerAdapter = new NewsPagerAdapter(this);

        viewPager.setAdapter(pagerAdapter);

        // Links the state tabs to the pager pages.
        new TabLayoutMediator(tabLayout, viewPager, new StateTabTitles(this)).attach();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every path ends at return true, so the action bar treats any item as handled, including
        // IDs not listed here.
        switch (item.getItemId()){
            case R.id.shareUs :{

                // ACTION_SEND with type text/plain, shown through a chooser, lets the user pick
                // any app that accepts shared text.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT,
                        "\n\n\n Hey! You can now access all news paper ePapers at your fingertips." +
                                " Download Paper Boy Telugu from PlayStore \n\n\n : https://play.google.com/store/apps/details?id=com.telmeLix.telugu.news.papers.paperboy");
                intent.setType("text/plain");
                startActivity(Intent.createChooser(intent,"Send to friend"));

                break;
            }

            case R.id.rateUs : {

                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.telmeLix.telugu.news.papers.paperboy")));
                break;
            }

            case R.id.privacyPolicy : {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://app-site.example/privacypolicy/")));
                break;
            }

            case R.id.premium : {

                // Starts the purchase of this product ID; the result returns through
                // onActivityResult.
                billingProcessor.purchase(this, "premium_paper_boy");

                    break;
                }
        }

        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The purchase flow's result goes to the billing processor first.
        boolean handled = billingProcessor.handleActivityResult(requestCode, resultCode, data);
        // Only results the billing processor did not claim go to the default handling.
        if (!handled) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The click is attached to the button by Dashboard_ViewBinding.
     */
    @OnClick
    public void downloadsFab (View view) {

        Intent intent =  new Intent(this,DownlodedEditions.class);
        startActivity(intent);

    }

    @Override
    public void onScrollIdle() {

        // Called when the state pages stop scrolling; the button shows its full label again.
        downloadsFab.extend();

    }

    @Override
    public void onUserScrolling() {

        // Called while the user scrolls; the button shrinks so it covers less content.
        downloadsFab.shrink();

    }

    @Override
    public void onDestroy() {
        // Destroys the banner ad.
        if (publisherAdView != null) {
            // Runs before unbind below, because unbind sets publisherAdView to null.
            publisherAdView.destroy();
        }
        super.onDestroy();
        unbinder.unbind();
        // Releases the billing service connection.
        if (billingProcessor != null && billingProcessor.isInitialized()) {
            // The isInitialized check skips release when the billing connection never came up.
            billingProcessor.release();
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
