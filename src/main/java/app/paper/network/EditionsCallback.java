/*
 * Turns the server's reply to an editions request into NewsEdition objects and hands them to the
 * presenter's view. NewsPresenter creates it with an empty list and enqueues it, and Retrofit then
 * calls onResponse or onFailure. Both callbacks first check connectivity. When offline, only the
 * no-internet panel is shown. Otherwise the view gets either the editions or an error message,
 * followed by hideLoading.
 */
package app.paper.network;

import com.telmeLix.telugu.news.papers.paperboy.R;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.paper.model.NewsEdition;
import app.paper.util.AppUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditionsCallback implements Callback<JsonObject> {

    /**
     * Receives each parsed edition in reply order, and this same list object is what showEditions
     * gets, so anything already in it would stay ahead of the new items.
     */
    public final ArrayList cities;

    public final NewsPresenter presenter;

    public EditionsCallback(NewsPresenter presenter, ArrayList cities) {
        this.presenter = presenter;
        this.cities = cities;
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        // Connectivity is checked when the reply arrives, not when the request was sent, so a
        // reply that lands after the device goes offline shows the offline panel and does not call
        // hideLoading.
        if (AppUtils.isNetworkAvailable(presenter.context)) {
            if (response.isSuccessful() && response.raw().code() == 200) {
                // Every success-path value sits under response.data in the body, and a status of
                // false means there are no editions, so the view shows the noNewsPapers string
                // instead.
                boolean status = response.body().get("response").getAsJsonObject().get("data").getAsJsonObject().get("status").getAsBoolean();
                if (status) {
                    JsonArray cityList = response.body().get("response").getAsJsonObject().get("data").getAsJsonObject().get("cityList").getAsJsonArray();
                    // companyInfo is not parsed here but passed to the view as it is, alongside
                    // the list.
                    JsonObject companyInfo = response.body().get("response").getAsJsonObject().get("data").getAsJsonObject().get("companyInfo").getAsJsonObject();
                    for (int i = 0; i < cityList.size(); i++) {
                        JsonObject edition = cityList.get(i).getAsJsonObject();
                        // Each cityList entry must carry all six string fields; for example an
                        // entry with cityId "5" and cityName "A" becomes a NewsEdition whose first
                        // two arguments are "5" and "A".
                        String editionId = edition.get("cityId").getAsString();
                        String editionName = edition.get("cityName").getAsString();
                        String companyName = edition.get("companyName").getAsString();
                        String fileName = edition.get("fileName").getAsString();
                        String imageUrl = edition.get("imageUrl").getAsString();
                        String newsDate = edition.get("newsDate").getAsString();

                        NewsEdition ne = new NewsEdition(editionId, editionName, companyName, fileName, imageUrl, newsDate);
                        cities.add(ne);
                    }
                    presenter.view.showEditions(cities, companyInfo);
                } else {
                    presenter.view.showError(presenter.context.getString(R.string.noNewsPapers));
                }
            } else {
                // A non-200 answer carries its message in the error body.
                presenter.view.showError(JsonParser.parseReader(response.errorBody().charStream()).getAsJsonObject().get("response").getAsJsonObject().get("message").getAsString());
            }
            // The loading shimmer is hidden after every connected response, whether it succeeded or
            // not.
            presenter.view.hideLoading();
        } else {
            presenter.view.showNoInternet();
        }
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        if (AppUtils.isNetworkAvailable(presenter.context)) {
            // Appending an empty string turns a null throwable message into the text "null" rather
            // than passing null to the view.
            presenter.view.showError(t.getMessage() + "");
            presenter.view.hideLoading();
        } else {
            presenter.view.showNoInternet();
        }
    }

}
