package app.pdf.remote;

import i.f.e.r;

import app.paper.model.NewsEdition;
import app.paper.model.NewsPaper;

import java.util.List;

public interface PaperView {
    void showLoading();
    void hideLoading();
    /**
     * The edition list arrives together with a raw r value.
     */
    void showEditions(List<NewsEdition> newsEditions,r data);
    void showLocalPdfs(List<NewsPaper> newsPapers);
    void showError(String msg);
    public void showEmpty();
    public void hideEmpty();

}
