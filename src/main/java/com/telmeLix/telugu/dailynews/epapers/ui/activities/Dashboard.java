package com.telmeLix.telugu.dailynews.epapers.ui.activities;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.telmeLix.telugu.dailynews.epapers.ui.fragments.StateFragment;
import com.telmeLix.telugu.news.papers.paperboy.R;

import app.paper.ui.adapters.NewsPagerAdapter;
import app.paper.ui.dialogs.DashboardListener;

import g.b.k.h_2;
import g.x.z;

import i.b.a.a.a.e;
import i.b.a.a.a.g_2;
import i.f.b.b.a.q;
import i.f.b.b.a.z.c;
import i.f.b.b.g.a.cp2;
import i.f.b.b.g.a.l0;

import java.util.ArrayList;
import java.util.UUID;

import org.json.JSONObject;

public class Dashboard extends h_2 implements StateFragment.ScrollCallback, c, i.b.a.a.a.c.c_2 {

    @BindView
    public ViewPager2 viewPager;

    @BindView
    public TabLayout tabLayout;

    @BindView
    public ExtendedFloatingActionButton downloadsFab;

    public Unbinder unbinder;

    public i.b.a.a.a.c billingProcessor;

    public NewsPagerAdapter pagerAdapter;

    @BindString
    public String telanganaState;

    @BindString
    public String andhraPradeshState;

    @BindView
    public PublisherAdView publisherAdView;

    public i.f.b.b.a.v.c adRequest;

    @SuppressLint("MissingPermission")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);

        billingProcessor = new i.b.a.a.a.c(this, null, this);

        billingProcessor.g();
        B().i(0f);

        z.i0(new q(-1, -1, null, new ArrayList<String>(), null));

        z.F(this, this);

        adRequest = new i.f.b.b.a.v.c.a()
                .a();

        unbinder = ButterKnife.a(this);

        publisherAdView.a(adRequest);

        pagerAdapter = new NewsPagerAdapter(this);

        viewPager.setAdapter(pagerAdapter);

        // Links the state tabs to the pager pages.
        i.f.b.c.j0.e mediator = new i.f.b.c.j0.e(tabLayout, viewPager, new DashboardListener(this));
        if (mediator.g) {
            throw new IllegalStateException("TabLayoutMediator is already attached");
        }
        mediator.f = mediator.b.getAdapter();
        if (mediator.f == null) {
            throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
        }
        mediator.g = true;
        i.f.b.c.j0.e.c pageChangeCallback = new i.f.b.c.j0.e.c(mediator.a);
        mediator.h = pageChangeCallback;
        mediator.b.d.a.add(pageChangeCallback);
        i.f.b.c.j0.e.d tabSelectedListener = new i.f.b.c.j0.e.d(mediator.b, mediator.d);
        mediator.i = tabSelectedListener;
        if (!mediator.a.H.contains(tabSelectedListener)) {
            mediator.a.H.add(tabSelectedListener);
        }
        if (mediator.c) {
            i.f.b.c.j0.e.a adapterObserver = mediator.new a();
            mediator.j = adapterObserver;
            mediator.f.a_5.registerObserver(adapterObserver);
        }
        mediator.a();
        mediator.a.l(mediator.b.getCurrentItem(), 0f, true, true);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.shareUs :{

                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_SUBJECT, getString(com.karumi.dexter.R.string.app_name));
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

                final i.b.a.a.a.c bp = billingProcessor;

                if (!bp.j() || TextUtils.isEmpty("premium_paper_boy") || TextUtils.isEmpty("inapp")) {
                    return true;
                }
                try {
                    String purchasePayload = String.format("%s:%s:%s", "inapp", "premium_paper_boy", UUID.randomUUID().toString());
                    bp.n(purchasePayload);
                    Bundle bundle = bp.b.E5(3, bp.c_3, "premium_paper_boy", "inapp", purchasePayload);
                    if (bundle != null) {

                        int response = bundle.getInt("RESPONSE_CODE");
                        if (response == 0) {

                            PendingIntent pendingIntent = bundle.getParcelable("BUY_INTENT");
                            if (pendingIntent != null) {
                                startIntentSenderForResult(pendingIntent.getIntentSender(),
                                        32459,
                                        new Intent(),
                                        0,
                                        0,
                                        0);
                            } else {
                                bp.m(103, null);
                            }
                        } else if (response == 7) {
                            i.b.a.a.a.b cache = bp.e;
                            cache.j();
                            boolean isPurchased = cache.b.containsKey("premium_paper_boy");
                            if (!isPurchased) {
                                cache = bp.f;
                                cache.j();
                                isPurchased = cache.b.containsKey("premium_paper_boy");
                                if (!isPurchased) {
                                    bp.k();
                                }
                            }
                            g_2 details = bp.i("premium_paper_boy", bp.e);
                            if (!bp.h(details)) {
                                Log.i("iabv3", "Invalid or tampered merchant id!");
                                bp.m(104,null);
                            } else if (bp.g != null) {
                                if (details == null) {
                                    details = bp.i("premium_paper_boy", bp.f);
                                }
                            }
                        } else {
                            bp.m(101,null);
                        }
                    }
                } catch (Exception e) {
                    Log.e("iabv3", "Error in purchase", e);
                    bp.m(110, e);
                }

                    break;
                }
        }

        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        final i.b.a.a.a.c bp = billingProcessor;
        boolean handled = false;
        // Result of the purchase flow started from the premium menu item.
        if (requestCode == 32459) {
            if (data == null) {
                Log.e("iabv3", "handleActivityResult: data is null!");
            } else {
                int responseCode = data.getIntExtra("RESPONSE_CODE", 0);
                Log.d("iabv3", String.format("resultCode = %d, responseCode = %d", resultCode, responseCode));
                if (resultCode == RESULT_OK && responseCode == 0) {
                    String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
                    String dataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE");
                    try {
                        JSONObject purchase = new JSONObject(purchaseData);
                        String productId = purchase.getString("productId");
                        boolean verified = false;
                        try {
                            verified = TextUtils.isEmpty(bp.d) || z.o0(productId, bp.d, purchaseData, dataSignature);
                        } catch (Exception ignored) {
                            // a failed check counts as a signature mismatch
                        }
                        if (verified) {
                            String lastPayload = bp.c(bp.b() + ".purchase.last.v2_6", null);
                            String purchaseType = (!TextUtils.isEmpty(lastPayload) && lastPayload.startsWith("subs"))
                                    || purchase.has("autoRenewing") ? "subs" : "inapp";
                            i.b.a.a.a.b cache = purchaseType.equals("subs") ? bp.f : bp.e;
                            cache.i(productId, purchaseData, dataSignature);
                            if (bp.g != null) {
                                // Builds the purchase details for the billing handler.
                                String purchasedProductId = new e(purchaseData, dataSignature).d.d;
                            }
                        } else {
                            Log.e("iabv3", "Public key signature doesn't match!");
                            bp.m(102, null);
                        }
                    } catch (Exception e) {
                        Log.e("iabv3", "Error in handleActivityResult", e);
                        bp.m(110, e);
                    }
                    bp.n(null);
                } else {
                    bp.m(responseCode, null);
                }
                handled = true;
            }
        }
        if (!handled) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @OnClick
    public void downloadsFab (View view) {

        Intent intent =  new Intent(this,DownlodedEditions.class);
        startActivity(intent);

    }

    @Override
    public void onScrollIdle() {

        downloadsFab.m(downloadsFab.w,null);

    }

    @Override
    public void onUserScrolling() {

        downloadsFab.m(downloadsFab.v,null);

    }

    @Override
    public void onDestroy() {
        // Destroys the banner ad.
        if (publisherAdView != null) {
            cp2 adViewDelegate = publisherAdView.b;
            try {
                if (adViewDelegate.h != null) {
                    adViewDelegate.h.destroy();
                }
            } catch (RemoteException e) {
                l0.Q2("#007 Could not call remote method.", e);
            }
        }
        super.onDestroy();
        unbinder.a();
        // Releases the billing service connection.
        if (billingProcessor != null && billingProcessor.j()) {
            ServiceConnection serviceConnection = billingProcessor.i_3;
            if (serviceConnection != null) {
                try {
                    billingProcessor.a_5.unbindService(serviceConnection);
                } catch (Exception e) {
                    Log.e("iabv3", "Error in release", e);
                }
                billingProcessor.b = null;
            }
        }
    }

    @Override
    public void onPause() {
        if (publisherAdView != null) {
            publisherAdView.b();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume the AdView.
        if (publisherAdView != null) {
            publisherAdView.c();
        }
    }

    @Override
    public void n(i.f.b.b.a.z.b initializationStatus) {
    }
}
