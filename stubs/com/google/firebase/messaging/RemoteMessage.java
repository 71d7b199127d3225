package com.google.firebase.messaging;

import java.util.Map;

/**
 * Stand-in for Firebase messaging's RemoteMessage: a push message's notification part (may be
 * null) and its data map.
 */
public class RemoteMessage {

    private final Notification notification;
    private final Map<String, String> data;

    public RemoteMessage(Notification notification, Map<String, String> data) {
        this.notification = notification;
        this.data = data;
    }

    public Notification getNotification() {
        return notification;
    }

    public Map<String, String> getData() {
        // Gives the map as passed, even null; Firebase always gives a map, maybe empty.
        return data;
    }

    public static class Notification {
        private final String title;
        private final String body;

        public Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
