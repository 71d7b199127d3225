/*
 * Declares two Retrofit GET calls that send their arguments as query parameters and return the raw
 * JSON body as a Gson JsonObject.
 */
package app.pdf.remote;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PaperApi {

    @GET("getNewsPaperEditions")
    public Call<JsonObject> fetchNewsPaperEditions(@Query("paperID") String paperID, @Query("searchDate") String searchDate);

    @GET("getStateWisePapers")
    public Call<JsonObject> fetchStateWisePapers(@Query("stateID") String stateID, @Query("orderBy") String orderBy);
}
