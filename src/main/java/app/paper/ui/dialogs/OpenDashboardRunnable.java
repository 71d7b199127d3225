/*
 * Moves from the splash screen to the Dashboard and finishes the splash activity, so pressing back
 * on the dashboard does not return to it.
 */
package app.paper.ui.dialogs;

import android.content.Intent;

import com.telmeLix.telugu.dailynews.epapers.ui.activities.Dashboard;
import com.telmeLix.telugu.dailynews.epapers.ui.activities.Splash;

public class OpenDashboardRunnable implements Runnable {

    public final Splash splash;

    public OpenDashboardRunnable(Splash splash) {
        this.splash = splash;
    }

    @Override
    public void run() {
        splash.startActivity(new Intent(splash, Dashboard.class));
        splash.finish();
    }
}
