/*
 * Resolves paths against the external storage root, then checks, creates or deletes what is there.
 * Each method returns File's own boolean answer.
 */
package app.paper.news.daily.epapers.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Files and folders by their path under external storage.
 */
public class FileManager {

    public static FileManager instance;

    /**
     * The context argument is never read; every caller shares one manager.
     */
    public static synchronized FileManager getInstance(Context context) {
        if (instance == null) {
            instance = new FileManager();
        }
        return instance;
    }

    public File file(String path) {
        // The root is looked up on every call, so a changed storage root takes effect at once.
        return new File(Environment.getExternalStorageDirectory(), path);
    }

    public boolean exists(String path) {
        return file(path).exists();
    }

    public boolean createDirectory(String path) {
        // Returns false when the folder already exists, not only when creating it fails.
        return file(path).mkdirs();
    }

    public boolean deleteFile(String path) {
        // Returns false when nothing is at the path; a folder is removed only when it is empty.
        return file(path).delete();
    }
}
