/*
 * Checks the splash screen: it shows the version label, subscribes to the notifyMe topic and, 1.5
 * s after creation, starts Dashboard and finishes.
 */
package com.telmeLix.telugu.dailynews.epapers.ui.activities;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.widget.TextView;

import com.google.firebase.messaging.FirebaseMessaging;
import com.telmeLix.telugu.news.papers.paperboy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void showsTheVersionSubscribesAndOpensTheDashboardAfterOneAndAHalfSeconds() {
        // Creating the screen moves the clock on a frame or so: the delay is counted from within it.
        long start = SystemClock.uptimeMillis();
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        long created = SystemClock.uptimeMillis();

        assertEquals("Version 1.0.8b", ((TextView) splash.findViewById(R.id.versionLabelSplash)).getText().toString());
        assertTrue(FirebaseMessaging.getInstance().topics.contains(splash.getString(R.string.notifyMe)));

        // Idles to 1499 ms after start, one short of the delay even counted from before creation;
        // with start 100 and now 116, this idles 1483 ms.
        ShadowLooper.idleMainLooper(start + 1499 - SystemClock.uptimeMillis(), MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        // Then idles to 1500 ms after creation, the latest the delay could end, so the posted
        // start of Dashboard must have run.
        ShadowLooper.idleMainLooper(created + 1500 - SystemClock.uptimeMillis(), MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Dashboard.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
