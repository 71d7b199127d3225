/*
 * Tests of the editions screen under the Screens rule. The screen opens with a paper's id and name
 * as extras and loads today's editions and the main edition from the backend. The tests check the
 * list, the extras handed to the reader, and picking another date. They also check the panels for
 * a day with no issue and an unknown paper, the main-edition card hidden when no pdf link is
 * given, and reloading once the network returns.
 */
package com.telmeLix.telugu.dailynews.epapers.ui.activities;

import static app.paper.Screens.text;
import static app.paper.Screens.texts;
import static app.paper.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonParser;
import com.telmeLix.telugu.news.papers.paperboy.R;

import app.paper.Screens;
import app.paper.model.NewsEdition;
import app.paper.util.AppUtils;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NewsEditionsTest {

    @Rule
    public Screens screens = new Screens();

    static NewsEditions open(String paperId, String paperName) {
        // The screen reads the paper's id and its title from these two extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsEditions.class)
                .putExtra("paperID", paperId).putExtra("paperName", paperName);
        return Robolectric.buildActivity(NewsEditions.class, intent).setup().get();
    }

    @Test
    public void showsTodaysEditionsAndMainEditionThenThoseOfAPickedDate() {
        NewsEditions editions = open("11", "Telangana Times");
        waitUntil(() -> editions.adapter != null);

        // The reader gets the date zero-padded as day-month-year, unlike the unpadded text on the
        // date button.
        String today = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
        assertEquals("Telangana Times", editions.getSupportActionBar().getTitle());
        assertEquals(AppUtils.formatDate(new Date()).get("usDate"), editions.searchDateFab.getText().toString());
        assertEquals(Arrays.asList("Hyderabad", "Warangal"), texts(editions.newsEditionsList, R.id.newsEditionName));
        assertEquals(View.VISIBLE, editions.mainEditionLL.getVisibility());
        assertEquals("Telangana Times", editions.newsEditionName.getText().toString());

        editions.newsEditionsList.getChildAt(1).performClick();
        Intent read = shadowOf(editions).getNextStartedActivity();
        assertEquals(NewsReadView.class.getName(), read.getComponent().getClassName());
        assertEquals("Warangal", read.getStringExtra("EDITION_NAME"));
        assertEquals("1102", read.getStringExtra("EDITION_ID"));
        assertEquals("Telangana Times", read.getStringExtra("EDITION_COMPANY"));
        assertEquals(today, read.getStringExtra("EDITION_DATE"));
        // The pdf url joins baseUrl, the paper id, the edition id and the padded date.
        assertEquals(screens.backend.baseUrl + "pdf/11/1102/" + today + ".pdf", read.getStringExtra("EDITION_PDF_URL"));

        editions.mainEditionLL.performClick();
        read = shadowOf(editions).getNextStartedActivity();
        // The main edition passes the paper's own id as its edition id, with main where an edition
        // id would go in the url.
        assertEquals("11", read.getStringExtra("EDITION_ID"));
        assertEquals(screens.backend.baseUrl + "pdf/11/main/" + today + ".pdf", read.getStringExtra("EDITION_PDF_URL"));

        shadowOf(Looper.getMainLooper()).idle(); // a click counts once a frame
        editions.searchDateFab.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        // The month argument is zero-based, as DatePickerDialog reports it, so 11 shows as 12 on
        // the button.
        editions.onDateSet(null, 2026, 11, 5);
        assertEquals("5/12/2026", editions.searchDateFab.getText().toString());
        // Waits until the list for the picked date is shown.
        waitUntil(() -> editions.newsEditionsList.getVisibility() == View.VISIBLE);
        editions.newsEditionsList.getChildAt(0).performClick();
        // The picked day is padded to two digits in the reader's date extra.
        assertEquals("05-12-2026", shadowOf(editions).getNextStartedActivity().getStringExtra("EDITION_DATE"));
    }

    @Test
    public void aDayWithoutAnIssueShowsNoNewsForThatDateAndUpFinishes() {
        NewsEditions editions = open("22", "Andhra Morning");
        // Picking a date straight after opening sends a second request; the wait is for the panel
        // that this date produces.
        editions.onDateSet(null, 2026, 11, 13);
        waitUntil(() -> editions.noDataLL.getVisibility() == View.VISIBLE);

        assertEquals(editions.getString(R.string.noNewsForSearchDate), editions.errorLabel.getText().toString());
        assertEquals(View.GONE, editions.mainEditionLL.getVisibility());
        assertEquals(View.GONE, editions.newsEditionsList.getVisibility());

        editions.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(editions.isFinishing());
    }

    @Test
    public void anUnknownPaperShowsTheServersMessage() {
        NewsEditions editions = open("99", "Gone");
        waitUntil(() -> editions.noDataLL.getVisibility() == View.VISIBLE);
        // For an unknown id the label shows the server's own message, and the button offers retry
        // rather than refresh.
        assertEquals("No news paper with id 99", editions.errorLabel.getText().toString());
        assertEquals(editions.getString(R.string.retry), editions.retryButton.getText().toString());
    }

    @Test
    public void editionsWithoutAMainEditionHideItsCard() {
        NewsEditions editions = open("11", "Telangana Times");
        waitUntil(() -> editions.adapter != null);
        // A null pdfUlr in the main-edition object hides its card, while the list of editions
        // still shows.
        editions.showEditions(Collections.singletonList(new NewsEdition("1101", "Hyderabad", "Telangana Times", "x.pdf", "x.png", "05-12-2026")),
                JsonParser.parseString("{\"companyName\":\"Telangana Times\",\"pdfUlr\":null}").getAsJsonObject());
        assertEquals(View.GONE, editions.mainEditionLL.getVisibility());
        assertEquals(View.VISIBLE, editions.newsEditionsList.getVisibility());
    }

    @Test
    public void withoutNetworkTheRefreshButtonReloads() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // The saved network is restored later, so the reload has a connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        NewsEditions editions = open("11", "Telangana Times");
        // Offline, the panel shows the no-internet text and the button offers refresh.
        assertEquals(editions.getString(R.string.noInternetConnection), editions.errorLabel.getText().toString());
        assertEquals(editions.getString(R.string.refresh), editions.retryButton.getText().toString());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // The refresh button loads again once a network is active.
        editions.retryButton.performClick();
        waitUntil(() -> editions.adapter != null);
        assertEquals(View.GONE, editions.noDataLL.getVisibility());
    }
}
