package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for Firebase messaging's FirebaseMessagingService: a Service whose onMessageReceived the
 * delivering side calls with each push message.
 */
public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Firebase's service binds itself; here binding gives null.
        return null;
    }
}
