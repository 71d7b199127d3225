package app.paper.ui.dialogs;

import com.telmeLix.telugu.dailynews.epapers.ui.activities.Dashboard;

/**
 * Holds the Dashboard it was built for and declares no methods.
 */
public class DashboardListener implements i.f.b.c.j0.e.b {

    public final Dashboard dashboard;

    public DashboardListener(Dashboard dashboard) {
        this.dashboard = dashboard;
    }
}
