/*
 * Starts one of two server requests and routes the reply to a callback that updates the view. The
 * constructor shares one ApiClientHolder across presenters, creating it on first use, and keeps
 * its api as model. loadData shows loading, clears any error, then enqueues the request with a
 * fresh empty list; the callbacks read view and context back from this object.
 */
package app.paper.network;

import android.content.Context;

import app.paper.util.ApiClientHolder;
import app.paper.util.RequestType;
import app.pdf.remote.PaperApi;
import app.pdf.remote.PaperPresenter;
import app.pdf.remote.PaperView;

import java.util.ArrayList;

public class NewsPresenter implements PaperPresenter {

    public PaperView view;
    public Context context;
    public PaperApi model;

    public NewsPresenter(Context context, PaperView view) {
        this.view = view;
        this.context = context;
        ApiClientHolder holder;
        // lazily create the shared API holder
        synchronized (ApiClientHolder.class) {
            if (ApiClientHolder.instance == null) {
                ApiClientHolder.instance = new ApiClientHolder();
            }
            holder = ApiClientHolder.instance;
        }
        model = holder.api;
    }

    @Override
    public void loadData(RequestType type, String id, String position) {

        // A request type other than these two does nothing at all, so loading is not shown either.
        if (type == RequestType.STATE_NEWS_PAPERS) {
            view.showLoading();
            view.hideError();
            ArrayList papers = new ArrayList();
            model.fetchStateWisePapers(id, position).enqueue(new PapersCallback(this, papers));
        } else if (type == RequestType.NEWS_PAPER_EDITIONS) {
            view.showLoading();
            view.hideError();
            ArrayList editions = new ArrayList();
            model.fetchNewsPaperEditions(id, position).enqueue(new EditionsCallback(this, editions));
        }
    }
}
