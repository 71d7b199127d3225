/*
 * JUnit rule used by every screen test. Before each test it drops the cached database client,
 * empties FileProvider's cached roots, starts PaperBoyBackend with port 0 and points
 * ApiClientHolder at it. After each test it runs pending main-looper work and stops the backend.
 * Its static helpers wait on the main looper for a condition, read the text of each RecyclerView
 * row, answer Dexter's permission screen, and read one TextView.
 */
package app.paper;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.paper.news.daily.epapers.utils.DatabaseClient;
import app.paper.util.ApiClientHolder;

import backend.PaperBoyBackend;

import com.karumi.dexter.DexterActivity;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * What the screen tests share: a fresh database, the backend stand-in the app is pointed at, and
 * waiting for the answers on the main looper.
 */
public class Screens extends ExternalResource {

    public PaperBoyBackend backend;

    @Override
    protected void before() throws Exception {
        // Without this, getInstance would return the previous test's client instead of opening the
        // database in this test's application.
        DatabaseClient.instance = null;
        // FileProvider keeps the roots it read for the app's lifetime; each test has a new storage root
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        backend = PaperBoyBackend.start(0);
        // Must happen before instance is cleared and before any presenter builds a holder, since
        // the address is read only at construction.
        ApiClientHolder.baseUrl = backend.baseUrl;
        ApiClientHolder.instance = null;
    }

    @Override
    protected void after() {
        // a click counts once a frame: the next frame lets the following test's clicks count
        shadowOf(Looper.getMainLooper()).idle();
        backend.stop();
    }

    public static void waitUntil(BooleanSupplier done) {
        // Gives up after ten seconds of wall time, because answers arrive on network threads that
        // keep running while the main looper is paused.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idling first runs any callbacks Retrofit has already posted, so a condition that is
            // already met returns on the first pass.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the screen did not change in time");
            }
            try {
                // The 10 ms sleep lets the backend and OkHttp threads make progress between idles.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lays the list out and gives the text of the given view in each row. */
    public static List<String> texts(RecyclerView list, int textId) {
        // A RecyclerView has no child rows until it is measured and laid out. 1080 by 4000 pixels
        // fits the few rows tests use; rows beyond that height would be missing from the result.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> texts = new ArrayList<>();
        // Children are the laid-out rows in adapter order, as long as the list has not scrolled.
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    /** Plays the storage permission screen Dexter opened: the user grants or denies. */
    public static void answerPermission(boolean grant) {
        // Taking Dexter's intent off the application's started list leaves the next started
        // activity for the test.
        Intent dexter = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        DexterActivity screen = Robolectric.buildActivity(DexterActivity.class, dexter).setup().get();
        // Taking the system request here keeps a later getNextStartedActivity from returning it.
        shadowOf(screen).getNextStartedActivity(); // the system's permission request
        // Delivers the grant or denial for the single storage permission straight to
        // DexterActivity; the two arrays must have the same length.
        screen.onRequestPermissionsResult(42,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        // Runs whatever the answer posted to the main looper before the test continues.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(View screen, int textId) {
        return ((TextView) screen.findViewById(textId)).getText().toString();
    }
}
