/*
 * Turns incoming Firebase Cloud Messaging messages into local notifications that open the Splash
 * activity. onMessageReceived repacks the notification payload and the data map into JSONObjects
 * keyed "title" and "message" and passes each to handlePayload. handlePayload reads those keys and
 * builds the Splash intent, then calls showNotification. showNotification sets up the channel on
 * Android O and above, builds the notification with a bundled raw sound, also plays that sound
 * directly as a Ringtone, and posts it.
 */
package com.telmeLix.telugu.dailynews.epapers.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.telmeLix.telugu.dailynews.epapers.ui.activities.Splash;
import com.telmeLix.telugu.news.papers.paperboy.R;

import androidx.core.app.NotificationCompat;

import app.pdf.notification.NotificationHelper;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class FirebaseMessagingService extends com.google.firebase.messaging.FirebaseMessagingService {

    public static final String TAG = FirebaseMessagingService.class
            .getSimpleName();
    /**
     * Replaced on every showNotification call; it supplies the context and channel id used for
     * both the channel and the builder.
     */
    public NotificationHelper notificationHelper;


    /**
     * The notification payload and the data map are handled independently. A message carrying both raises
     * two notifications, and since both use id 1, the second replaces the first.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Skipped entirely when getNotification() is null; the data map below is still checked.
        if (remoteMessage.getNotification() != null) {
            Log.d("onMessage", remoteMessage.getNotification().getBody());
            try {
                // org.json drops a key whose value is put as null, so a notification without a
                // title or body reaches handlePayload without that key, and getString there fails,
                // so nothing is shown.
                JSONObject json = new JSONObject();
                json.put("title", remoteMessage.getNotification().getTitle());
                json.put("message", remoteMessage.getNotification().getBody());
                handlePayload(json);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Only the "title" and "message" entries matter here; other keys are ignored, and a map
        // missing either one is logged by handlePayload without posting.
        if (remoteMessage.getData().size() > 0) {

            try {
                handlePayload(new JSONObject(remoteMessage.getData()));

            } catch (Exception e) {
                Log.d("Exception", e.getMessage());
                e.printStackTrace();
            }
        }
    }


    public final void showNotification(Context context, String title, String message, Intent intent) {
        notificationHelper = new NotificationHelper(context);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        Uri soundUri = Uri.parse("android.resource://" + notificationHelper.context.getPackageName() + "/"
                + R.raw.notification);
        // setFlags replaces the whole flag set, so only SINGLE_TOP and CLEAR_TOP remain on the
        // intent.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets this PendingIntent be sent only once.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(notificationHelper.context, 0, intent,
                PendingIntent.FLAG_ONE_SHOT);

        NotificationManager mNotificationManager = (NotificationManager) notificationHelper.context.getSystemService(Context.NOTIFICATION_SERVICE);
        //Setting up Notification channels for android O and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_MAX;
            NotificationChannel notificationChannel = new NotificationChannel(notificationHelper.channelId, "Notification", importance);
            AudioAttributes attributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_ALARM)
                    .build();

            notificationChannel.setSound(soundUri, attributes);
            notificationChannel.setDescription(message);
            notificationChannel.enableLights(true);
            // Overrides the IMPORTANCE_MAX given to the constructor, so the channel ends up at
            // IMPORTANCE_HIGH.
            notificationChannel.setImportance(NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableLights(true);
            // Delay 0 ms, vibrate 1000 ms, pause 500 ms, vibrate 1000 ms.
            notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            notificationChannel.enableVibration(true);
            mNotificationManager.createNotificationChannel(notificationChannel);
        }


        // Below Android O the channel id is unused, and the builder's sound and priority apply.
        NotificationCompat.Builder notification = new NotificationCompat.Builder(notificationHelper.context, notificationHelper.channelId);
        notification.setSmallIcon(R.drawable.ic_notification_icon);
        notification.setContentTitle(title);
        notification.setAutoCancel(true);
        notification.setSound(soundUri);
        notification.setContentText(message);

        notification.setContentIntent(resultPendingIntent);
        notification.setWhen(System.currentTimeMillis());

        // high priority
        notification.setPriority(NotificationCompat.PRIORITY_HIGH);

        try {
            // Addresses the same sound by type and name instead of id; RingtoneManager returns
            // null when it cannot load the URI, which makes play throw, and that is only printed.
            Uri ringtoneUri = Uri.parse("android.resource://" + notificationHelper.context.getPackageName() + "/raw/notification");
            Ringtone r = RingtoneManager.getRingtone(notificationHelper.context, ringtoneUri);
            r.play();
        } catch (Exception e) {
            e.printStackTrace();
        }

        Notification notification1 = notification.build();
        // The fixed id 1 makes each new notification replace the previous one.
        mNotificationManager.notify(1, notification1);
    }


    public final void handlePayload(JSONObject json) {
        Log.e(TAG, "push json: " + json.toString());

        try {
            String title = json.getString("title");
            String message = json.getString("message");

            // Title and message are not attached as extras, so tapping only opens Splash.
            Intent resultIntent = new Intent(getApplicationContext(), Splash.class);
            showNotification(getApplicationContext(), title, message, resultIntent);

        } catch (JSONException e) {
            Log.e(TAG, "Json Exception: " + e.getMessage());
        } catch (Exception e) {
            Log.e(TAG, "Exception: " + e.getMessage());
        }
    }
}
