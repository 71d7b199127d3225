/*
 * Builds the Retrofit client for PaperApi, with Gson parsing answers, against whatever baseUrl
 * holds when the holder is made.
 */
package app.paper.util;

import android.os.Handler;
import android.os.Looper;

import app.pdf.remote.PaperApi;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the one PaperApi that every presenter shares.
 */
public class ApiClientHolder {

    /**
     * Where the backend answers: a setting, read when the first presenter makes the holder.
     */
    public static String baseUrl = "http://localhost:8089/";

    /**
     * Tests clear this after changing baseUrl; only a newly built holder picks up the new address.
     */
    public static ApiClientHolder instance;

    public final PaperApi api;

    /**
     * Answers reach the callbacks on the main thread, which touch the views.
     */
    public ApiClientHolder() {
        // baseUrl must end in a slash, or Retrofit's builder rejects it.
        api = new Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post).build().create(PaperApi.class);
    }
}
