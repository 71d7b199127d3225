/*
 * Exercises StateFragment inside Dashboard against the test backend: the list of a state's papers
 * and the no-data panel with its error label and button, filled by an unknown state, an empty
 * list, an HTTP error, a failed call or a missing network. openDashboard() builds a fresh activity
 * and keeps the list and panel views that every assertion reads; fragment() then reaches the
 * fragment so a test can call its presenter or view methods directly.
 */
package com.telmeLix.telugu.dailynews.epapers.ui.fragments;

import static app.paper.Screens.text;
import static app.paper.Screens.texts;
import static app.paper.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telmeLix.telugu.dailynews.epapers.ui.activities.Dashboard;
import com.telmeLix.telugu.dailynews.epapers.ui.activities.NewsEditions;
import com.telmeLix.telugu.news.papers.paperboy.R;

import app.paper.Screens;
import app.paper.network.NewsPresenter;
import app.paper.network.PapersCallback;
import app.paper.util.RequestType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class StateFragmentTest {

    @Rule
    public Screens screens = new Screens();

    Dashboard dashboard;
    RecyclerView papers;
    View panel;

    void openDashboard() {
        dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
        papers = dashboard.findViewById(R.id.newsPapersList);
        panel = dashboard.findViewById(R.id.noDataLL);
    }

    StateFragment fragment() {
        // Relies on the state fragment being the first fragment Dashboard holds.
        return (StateFragment) dashboard.getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void listsTheStatesPapersByNameAndOpensAPapersEditions() {
        openDashboard();
        // Papers load asynchronously; a set adapter marks that the first answer has been shown.
        waitUntil(() -> papers.getAdapter() != null);

        // Names come sorted ascending, the backend's order for any orderBy other than desc.
        assertEquals(Arrays.asList("Charminar Weekly", "Deccan Evening", "Telangana Times"), texts(papers, R.id.newsPaperName));
        assertEquals(View.GONE, panel.getVisibility());

        // The second row is Deccan Evening, so its editions screen gets id 12 and that name as
        // extras.
        papers.getChildAt(1).performClick();
        Intent editions = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(NewsEditions.class.getName(), editions.getComponent().getClassName());
        assertEquals("12", editions.getStringExtra("paperID"));
        assertEquals("Deccan Evening", editions.getStringExtra("paperName"));
    }

    @Test
    public void anUnknownStateShowsNoNewsPapersAndAnEmptyListNoNews() {
        openDashboard();
        waitUntil(() -> papers.getAdapter() != null);
        ((NewsPresenter) fragment().presenter).loadData(RequestType.STATE_NEWS_PAPERS, "9", "asc");
        waitUntil(() -> panel.getVisibility() == View.VISIBLE);
        assertEquals(dashboard.getString(R.string.noNewsPapers), text(panel, R.id.errorLabel));
        assertEquals(View.GONE, papers.getVisibility());

        // An empty list handed in directly gives a different message, noNews.
        fragment().showNewsPapers(new ArrayList<>());
        assertEquals(dashboard.getString(R.string.noNews), text(panel, R.id.errorLabel));
    }

    @Test
    public void anHttpErrorShowsTheServersMessageAndAFailedCallItsOwn() {
        openDashboard();
        // Built by hand with the fragment's presenter so responses can be fed in without a server.
        PapersCallback callback = new PapersCallback((NewsPresenter) fragment().presenter, new ArrayList());
        // A 500 whose body carries response.message: the panel shows that text and offers retry.
        callback.onResponse(null, Response.error(500, ResponseBody.create(MediaType.get("application/json"),
                "{\"response\":{\"message\":\"Server is busy\"}}")));
        assertEquals("Server is busy", text(panel, R.id.errorLabel));
        assertEquals(dashboard.getString(R.string.retry), text(panel, R.id.refreshButton));

        // A failed call shows the exception's own message.
        callback.onFailure(null, new IOException("Connection reset"));
        assertEquals("Connection reset", text(panel, R.id.errorLabel));
    }

    @Test
    public void withoutNetworkThePanelOffersRefreshWhichReloads() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be restored before refresh.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network the panel is shown at once instead of a list.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        openDashboard();

        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(dashboard.getString(R.string.noInternetConnection), text(panel, R.id.errorLabel));
        assertEquals(dashboard.getString(R.string.refresh), text(panel, R.id.refreshButton));

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // Refresh reloads once the network is back, so the list turns visible with all three
        // papers.
        panel.findViewById(R.id.refreshButton).performClick();
        waitUntil(() -> papers.getVisibility() == View.VISIBLE);
        assertEquals(3, texts(papers, R.id.newsPaperName).size());
    }
}
