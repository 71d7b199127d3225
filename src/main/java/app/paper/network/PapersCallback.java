/*
 * Turns the server's reply to a state papers request into NewsPaper objects and passes them to the
 * presenter's view. NewsPresenter builds it with an empty list and enqueues it; Retrofit then
 * calls onResponse with a reply or onFailure with a transport error. Connected replies end in
 * either showNewsPapers or showError, each followed by hideLoading.
 */
package app.paper.network;

import com.telmeLix.telugu.news.papers.paperboy.R;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.paper.model.NewsPaper;
import app.paper.util.AppUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PapersCallback implements Callback<JsonObject> {

    /**
     * Filled in the order of companyList and handed as the same object to showNewsPapers.
     */
    public final ArrayList papers;

    public final NewsPresenter presenter;

    public PapersCallback(NewsPresenter presenter, ArrayList papers) {
        this.presenter = presenter;
        this.papers = papers;
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        // Results are shown only while the network is available. Otherwise the only effect is that
        // the offline panel is shown.
        if (AppUtils.isNetworkAvailable(presenter.context)) {
            if (response.isSuccessful() && response.raw().code() == 200) {
                // All success-path values sit under response.data in the body; a status of false
                // means the server has no papers for the request, and the noNewsPapers string is
                // shown instead.
                boolean status = response.body().get("response").getAsJsonObject().get("data").getAsJsonObject().get("status").getAsBoolean();
                if (status) {
                    JsonArray companyList = response.body().get("response").getAsJsonObject().get("data").getAsJsonObject().get("companyList").getAsJsonArray();
                    for (int i = 0; i < companyList.size(); i++) {
                        JsonObject companyInfo = companyList.get(i).getAsJsonObject();
                        String companyId = companyInfo.get("companyId").getAsString();
                        String companyName = companyInfo.get("companyName").getAsString();
                        // Gson throws when getAsString is called on a JSON null, which is why the
                        // element is tested before it is read.
                        JsonElement element = companyInfo.get("companyUrl");
                        // a JSON null url is kept as the text "null"
                        String companyURL = (element instanceof JsonNull) ? "null" : companyInfo.get("companyUrl").getAsString();
                        // The image address is read from the key imageUlr, spelled exactly as
                        // here; like the id and name, it must be present as a value for the loop
                        // to go on.
                        String imageURL = companyInfo.get("imageUlr").getAsString();

                        NewsPaper np = new NewsPaper(companyId, companyName, companyURL, imageURL);
                        papers.add(np);
                    }
                    // With status true but an empty companyList, the view still gets this call,
                    // with an empty list.
                    presenter.view.showNewsPapers(papers);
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
