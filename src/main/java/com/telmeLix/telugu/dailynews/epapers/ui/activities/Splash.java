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

import g.b.k.h_2;

import i.f.d.c;
import i.f.d.v.j_2;

public class Splash extends h_2 {
    @BindView
    public TextView versionLabel;
    @BindString
    public String versionLabelText;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        FirebaseMessaging messaging;
        synchronized (FirebaseMessaging.class) {
            messaging = FirebaseMessaging.getInstance(c.b());
        }
        String topic = getString(R.string.notifyMe);
        messaging.f.k(new j_2(topic));
        ButterKnife.a(this);
        versionLabel.setText(versionLabelText + " 1.0.8b");
        new Handler().postDelayed(new OpenDashboardRunnable(Splash.this), 1500);
    }
}
