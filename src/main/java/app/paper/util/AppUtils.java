/*
 * Static helpers shared by the screens: a connectivity check, sharing a stored file through a
 * chooser, and the two text forms of a date. None of them keeps any state.
 */
package app.paper.util;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class AppUtils {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no network, getActiveNetworkInfo returns null, and that counts as offline;
        // NewsEditionsTest clears it to get the no-internet panel.
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /**
     * Offers the file to other apps through this app's FileProvider, in a chooser.
     */
    public static void shareFile(File file, Context context) {
        // The authority is the package name plus ".provider". It must match a provider declared in
        // the manifest, and the file must lie under that provider's roots, or getUriForFile fails.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        // The MIME type is taken from the provider, so a .pdf file is shared as application/pdf,
        // as DownlodedEditionsTest checks. The read flag lets the receiving app open the uri.
        Intent intent = new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uri)
                .setType(context.getContentResolver().getType(uri)).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, "Share via"));
    }

    /**
     * "sfDate" is the date as the server takes it (year/month/day), "usDate" as the date button
     * shows it (day/month/year); neither is zero-padded.
     */
    public static HashMap<String, String> formatDate(Date date) {
        HashMap<String, String> dates = new HashMap<>();
        // Formats in the default time zone, so the day shown is the device's local day. For day 5
        // of month 12, sfDate ends in 12/5 and usDate starts with 5/12.
        dates.put("sfDate", new SimpleDateFormat("yyyy/M/d").format(date));
        dates.put("usDate", new SimpleDateFormat("d/M/yyyy").format(date));
        return dates;
    }
}
