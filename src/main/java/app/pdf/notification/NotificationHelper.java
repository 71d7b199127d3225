/*
 * Keeps the context given at construction and a fixed channel id. No channel is created here.
 */
package app.pdf.notification;

import android.content.Context;

/**
 * The context and channel that push notifications are posted with.
 */
public class NotificationHelper {

    public final Context context;
    public final String channelId = "paper_boy_news";

    public NotificationHelper(Context context) {
        this.context = context;
    }
}
