/*
 * Opens the named Room database once and gives the same client to every caller of getInstance.
 * Tests clear instance to get a fresh client.
 */
package app.paper.news.daily.epapers.utils;

import android.content.Context;

import androidx.room.Room;

import com.telmeLix.telugu.dailynews.epapers.utils.RoomDBClient;

/**
 * Holds the app's one database. Its DAO calls run on the calling thread, the main one included.
 */
public class DatabaseClient {

    /**
     * Tests set this to null; the next getInstance then builds a new client over the same named
     * database.
     */
    public static DatabaseClient instance;

    public final RoomDBClient appDatabase;

    public DatabaseClient(Context context) {
        // Only the application context goes to the builder, so an activity passed in is not kept
        // alive by the database.
        appDatabase = Room.databaseBuilder(context.getApplicationContext(), RoomDBClient.class, "PaperBoy").allowMainThreadQueries().build();
    }

    public static synchronized DatabaseClient getInstance(Context context) {
        // Only the first caller's context is used; later contexts are ignored while instance is
        // set.
        if (instance == null) {
            instance = new DatabaseClient(context);
        }
        return instance;
    }
}
