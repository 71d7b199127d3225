package app.pdf.remote;

import com.google.gson.JsonObject;

import app.paper.model.NewsEdition;
import app.paper.model.NewsPaper;

import java.util.List;

public interface PaperView {
    void showLoading();
    void hideError();
    /**
     * The edition list arrives together with the raw companyInfo object.
     */
    void showEditions(List<NewsEdition> newsEditions,JsonObject data);
    void showNewsPapers(List<NewsPaper> newsPapers);
    void showError(String msg);
    public void hideLoading();
    public void showNoInternet();

}
