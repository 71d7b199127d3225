/*
 * Names each tab that TabLayoutMediator creates after a state held by the Dashboard.
 */
package app.paper.ui.dialogs;

import com.telmeLix.telugu.dailynews.epapers.ui.activities.Dashboard;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Titles the Dashboard's tabs with the states' names.
 */
public class StateTabTitles implements TabLayoutMediator.TabConfigurationStrategy {

    public final Dashboard dashboard;

    public StateTabTitles(Dashboard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // Position 0 gets telanganaState and every other position gets andhraPradeshState, so a
        // third page would repeat the second title.
        tab.setText(position == 0 ? dashboard.telanganaState : dashboard.andhraPradeshState);
    }
}
