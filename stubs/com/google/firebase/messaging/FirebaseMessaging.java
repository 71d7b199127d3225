package com.google.firebase.messaging;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for Firebase messaging's FirebaseMessaging (the push server can't be had here): it
 * keeps the topics this app subscribed to.
 */
public class FirebaseMessaging {

    private static FirebaseMessaging instance;

    public final Set<String> topics = new LinkedHashSet<>();

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /**
     * Firebase returns a Task; here the topic is recorded at once.
     */
    public void subscribeToTopic(String topic) {
        topics.add(topic);
    }
}
