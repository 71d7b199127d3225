/*
 * Splash screen that subscribes the device to a messaging topic named in a string resource, shows
 * a version label and then, after 1500 ms, runs OpenDashboardRunnable with this activity.
 */
package com.telmeLix.telugu.dailynews.epapers.ui.activities;

import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.messaging.FirebaseMessaging;
import app.paper.ui.dialogs.OpenDashboardRunnable;
import com.telmeLix.telugu.news.papers.paperboy.R;

import androidx.appcompat.app.AppCompatActivity;

public class Splash extends AppCompatActivity {
    @BindView(R.id.versionLabelSplash)
    public TextView versionLabel;
    @BindString(R.string.versionLabel)
    public String versionLabelText;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // The subscription is requested and not awaited; the splash goes on regardless of its
        // outcome.
        FirebaseMessaging messaging = FirebaseMessaging.getInstance();
        String topic = getString(R.string.notifyMe);
        messaging.subscribeToTopic(topic);
        ButterKnife.bind(this);
        // versionLabelText is only set by ButterKnife.bind, so this line has to come after that
        // call.
        versionLabel.setText(versionLabelText + " 1.0.8b");
        // A Handler built with no arguments posts to the current thread's looper, here the main
        // thread, so the runnable runs on the UI thread.
        new Handler().postDelayed(new OpenDashboardRunnable(Splash.this), 1500);
    }
}
