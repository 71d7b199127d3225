/*
 * Feeds remote messages to FirebaseMessagingService directly and reads the outcome from
 * Robolectric's notification manager shadow. A message with a notification part raises a
 * notification; one with only data raises one only when both title and message are present. JUnit
 * makes a new instance per test method, so each test gets its own service from the field
 * initializers.
 */
package com.telmeLix.telugu.dailynews.epapers.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;
import com.telmeLix.telugu.dailynews.epapers.ui.activities.Splash;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class FirebaseMessagingServiceTest {

    /**
     * create() runs onCreate, so onMessageReceived can be called without starting the service.
     */
    FirebaseMessagingService service = Robolectric.buildService(FirebaseMessagingService.class).create().get();
    ShadowNotificationManager notifications = shadowOf((NotificationManager)
            RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));

    @Test
    public void aNotificationPartRaisesANotificationThatOpensTheSplash() {
        service.onMessageReceived(new RemoteMessage(new RemoteMessage.Notification("Morning edition", "Today's papers are in"),
                Collections.emptyMap()));

        Notification notification = notifications.getAllNotifications().get(0);
        assertEquals("Morning edition", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Today's papers are in", notification.extras.getString(Notification.EXTRA_TEXT));
        // Auto cancel makes a tap dismiss the notification.
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        // The notification is posted on the channel the service created, and that channel's sound
        // Uri ends with the raw notification resource id.
        assertEquals(notification.getChannelId(), notifications.getNotificationChannels().get(0).getId());
        assertTrue(notifications.getNotificationChannels().get(0).getSound().toString().endsWith("/" + com.telmeLix.telugu.news.papers.paperboy.R.raw.notification));
        // A tap opens Splash, read from the intent saved in the PendingIntent's shadow.
        assertEquals(Splash.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void aDataMapRaisesOneOnlyWithATitleAndAMessage() {
        Map<String, String> data = new HashMap<>();
        data.put("message", "No title");
        // Only a message and no title: nothing is posted.
        service.onMessageReceived(new RemoteMessage(null, data));
        assertEquals(0, notifications.getAllNotifications().size());

        data.put("title", "Evening edition");
        // The same map with a title added now raises one.
        service.onMessageReceived(new RemoteMessage(null, data));
        assertEquals("Evening edition", notifications.getAllNotifications().get(0).extras.getString(Notification.EXTRA_TITLE));
    }
}
