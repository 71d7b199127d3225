/*
 * Robolectric tests of the Dashboard under the Screens rule. They cover the two state tabs and
 * each page's paper list, switching tabs, and the downloads button opening the downloads screen.
 * They also check that the button shrinks while a list is dragged and grows back after, and that
 * the banner follows pause and destroy. Finally they cover the share, rate and privacy-policy menu
 * items, and that premium counts as bought only once the store reports it paid.
 */
package com.telmeLix.telugu.dailynews.epapers.ui.activities;

import static app.paper.Screens.texts;
import static app.paper.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.telmeLix.telugu.dailynews.epapers.ui.fragments.StateFragment;
import com.telmeLix.telugu.news.papers.paperboy.R;

import app.paper.Screens;

import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    @Rule
    public Screens screens = new Screens();

    ActivityController<Dashboard> controller;
    Dashboard dashboard;

    @Before
    public void open() {
        // setup runs create, start and resume, so the pages and their requests have begun before
        // each test body.
        controller = Robolectric.buildActivity(Dashboard.class).setup();
        dashboard = controller.get();
    }

    @After
    public void unpaid() {
        // paidProducts is static and outlives a test, so it is emptied after each one.
        BillingProcessor.paidProducts.clear();
    }

    RecyclerView papersOfPage(int position) {
        // ViewPager2's FragmentStateAdapter tags each page fragment with "f" plus its position.
        StateFragment page = (StateFragment) dashboard.getSupportFragmentManager().findFragmentByTag("f" + position);
        // The page's adapter appears only after its request has been answered, so this waits for
        // the papers.
        waitUntil(() -> page.adapter != null);
        return page.newsPapersList;
    }

    @Test
    public void showsOneTabAndPageOfPapersAStateAndOpensTheDownloads() {
        assertEquals(2, dashboard.tabLayout.getTabCount());
        assertEquals("Telangana", dashboard.tabLayout.getTabAt(0).getText());
        assertEquals("Andhra Pradesh", dashboard.tabLayout.getTabAt(1).getText());
        assertEquals(Arrays.asList("Charminar Weekly", "Deccan Evening", "Telangana Times"), texts(papersOfPage(0), R.id.newsPaperName));

        dashboard.tabLayout.getTabAt(1).select();
        // Idling runs the pager's page change and creates the second page before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, dashboard.viewPager.getCurrentItem());
        assertEquals(Arrays.asList("Andhra Morning", "Coastal Courier"), texts(papersOfPage(1), R.id.newsPaperName));

        dashboard.downloadsFab.performClick();
        assertEquals(DownlodedEditions.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theDownloadsButtonShrinksWhileAListScrollsAndTheBannerFollowsTheScreen() {
        RecyclerView papers = papersOfPage(0);
        long now = SystemClock.uptimeMillis();
        // A press followed by a move 100 pixels up is a drag that scrolls the list and shrinks the
        // button.
        papers.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 200, 0));
        papers.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100, 100, 0));
        // One second of looper time lets the shrink finish before isExtended is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(dashboard.downloadsFab.isExtended());
        // The lift comes two seconds after the press; after it, the button grows back.
        papers.dispatchTouchEvent(MotionEvent.obtain(now, now + 2000, MotionEvent.ACTION_UP, 100, 100, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(dashboard.downloadsFab.isExtended());

        // The banner's state follows the activity: resumed after setup, paused on pause, destroyed
        // on destroy.
        assertEquals("resumed", dashboard.publisherAdView.state);
        controller.pause();
        assertEquals("paused", dashboard.publisherAdView.state);
        // The banner is kept in a local so the last check does not depend on the activity's field
        // after destroy.
        PublisherAdView banner = dashboard.publisherAdView;
        controller.stop().destroy();
        assertEquals("destroyed", banner.state);
    }

    @Test
    public void theMenuSharesRatesAndShowsThePrivacyPolicy() {
        dashboard.onOptionsItemSelected(new RoboMenuItem(R.id.shareUs));
        // Sharing goes through a chooser, so the ACTION_SEND intent itself sits in the chooser's
        // EXTRA_INTENT.
        Intent chooser = shadowOf(dashboard).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Checks only that the shared text contains the store details path for this package.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.telmeLix.telugu.news.papers.paperboy"));

        dashboard.onOptionsItemSelected(new RoboMenuItem(R.id.rateUs));
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.telmeLix.telugu.news.papers.paperboy"),
                shadowOf(dashboard).getNextStartedActivity().getData());

        dashboard.onOptionsItemSelected(new RoboMenuItem(R.id.privacyPolicy));
        Intent policy = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals("http://app-site.example/privacypolicy/", policy.getDataString());
    }

    void buyPremium() {
        dashboard.onOptionsItemSelected(new RoboMenuItem(R.id.premium));
        // The premium item starts the purchase for a result, using the billing library's request
        // code.
        ShadowActivity.IntentForResult purchase = shadowOf(dashboard).getNextStartedActivityForResult();
        assertEquals(BillingProcessor.PURCHASE_FLOW_REQUEST_CODE, purchase.requestCode);
        // An OK result with an empty intent is returned, as the store would send it; whether the
        // product counts depends on paidProducts.
        shadowOf(dashboard).receiveResult(purchase.intent, Activity.RESULT_OK, new Intent());
    }

    @Test
    public void premiumIsBoughtOnlyWhenTheStoreCharges() {
        buyPremium();
        // With paidProducts empty, an OK result alone buys nothing.
        assertTrue(dashboard.billingProcessor.purchasedProducts.isEmpty());

        BillingProcessor.paidProducts.add("premium_paper_boy");
        buyPremium();
        // Once the product is paid, the same flow records exactly that one product.
        assertEquals(Arrays.asList("premium_paper_boy"), Arrays.asList(dashboard.billingProcessor.purchasedProducts.toArray()));
    }
}
