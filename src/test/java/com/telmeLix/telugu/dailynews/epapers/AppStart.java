/*
 * Starts the launcher activity found through the package manager, then gives it 1.5 s of
 * main-looper time to start the next screen, and starts that screen too. It then polls for about
 * five seconds for network answers. Finally it prints the tab titles and paper names, or the error
 * label's text when the list is hidden or has no adapter. It asserts nothing and only prints.
 */
package com.telmeLix.telugu.dailynews.epapers;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.telmeLix.telugu.news.papers.paperboy.R;

import backend.PaperBoyBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as its host does: the manifest's launcher activity, then the screen it opens,
 * and prints what that screen shows, with the backend stand-in answering. Run on its own: see the
 * README.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // ApiClientHolder is not repointed here, so the backend must answer at the address baseUrl
        // starts with.
        PaperBoyBackend backend = PaperBoyBackend.start(PaperBoyBackend.DEFAULT_PORT);
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent names the manifest's launcher activity, so no screen class is written
        // in the test.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = start(launch);
        // Advances the main looper's clock by 1.5 s so that delayed work posted by the first
        // screen runs and starts the next activity.
        ShadowLooper.idleMainLooper(1500, MILLISECONDS);
        Activity dashboard = start(shadowOf(splash).getNextStartedActivity());
        waitForAnswers();

        TabLayout tabs = dashboard.findViewById(R.id.stateTabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            System.out.println("Tab " + (i + 1) + ": " + tabs.getTabAt(i).getText());
        }
        RecyclerView papers = dashboard.findViewById(R.id.newsPapersList);
        // The list is read only when it is shown and has an adapter; otherwise the error label is
        // printed instead.
        if (papers.getVisibility() == View.VISIBLE && papers.getAdapter() != null) {
            for (int i = 0; i < papers.getAdapter().getItemCount(); i++) {
                // Each row is created and bound by hand rather than laid out, so every item prints
                // however tall the list is; view type 0 is used for all rows.
                RecyclerView.ViewHolder cell = papers.getAdapter().createViewHolder(papers, 0);
                papers.getAdapter().bindViewHolder(cell, i);
                System.out.println("  paper: " + ((TextView) cell.itemView.findViewById(R.id.newsPaperName)).getText());
            }
        } else {
            TextView panel = dashboard.findViewById(R.id.errorLabel);
            System.out.println("  panel: " + panel.getText());
        }
        backend.stop();
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        // The class is loaded by the component's name; asSubclass throws if it is not an Activity.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("Started " + screen.getSimpleName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void waitForAnswers() throws InterruptedException {
        // Fifty rounds of a 100 ms sleep followed by an idle, about five seconds in all, with no
        // early exit.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
