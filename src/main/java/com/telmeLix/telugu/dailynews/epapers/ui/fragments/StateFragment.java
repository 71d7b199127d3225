/*
 * Loads and shows the newspapers for one state as a two-column grid. onCreate reads the "statePos"
 * argument and creates a NewsPresenter with this fragment as its PaperView. onViewCreated then
 * requests STATE_NEWS_PAPERS, or shows the no-internet panel when there is no network. The
 * PaperView methods switch between the loading shimmer, the error panel and the grid. The grid's
 * scroll state changes go to the host activity through ScrollCallback.
 */
package com.telmeLix.telugu.dailynews.epapers.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.telmeLix.telugu.dailynews.epapers.ui.adapters.NewsPapersAdapter;
import com.telmeLix.telugu.news.papers.paperboy.R;

import com.google.gson.JsonObject;
import app.paper.model.NewsEdition;
import app.paper.model.NewsPaper;
import app.paper.network.NewsPresenter;
import app.paper.util.AppUtils;
import app.paper.util.RequestType;
import app.pdf.remote.PaperPresenter;
import app.pdf.remote.PaperView;

import java.util.List;

public class StateFragment extends Fragment implements PaperView {

    /**
     * Returned by ButterKnife.bind in onCreateView; onDestroyView uses it to null the bound views.
     */
    public Unbinder unbinder;
    @BindView(R.id.noDataLL)
    public LinearLayout noDataLL;
    @BindView(R.id.errorLabel)
    public TextView errorLabel;
    @BindView(R.id.refreshButton)
    public Button retryButton;
    @BindView(R.id.noDataIv)
    public ImageView noDataIV;
    @BindView(R.id.newsPapersList)
    public RecyclerView newsPapersList;
    @BindView(R.id.newsPaperShimmer)
    public ShimmerFrameLayout newsPaperShimmer;
    /**
     * Passed unchanged as the third loadData argument, both here and in the retry click.
     */
    @BindString(R.string.asc)
    public String asc;
    /**
     * The button label after a load error; refresh is the label when there is no connection.
     */
    @BindString(R.string.retry)
    public String retry;

    @BindString(R.string.refresh)
    public String refresh;

    @BindString(R.string.noInternetConnection)
    public String noInternetConnection;
    public NewsPapersAdapter adapter;
    /**
     * Created only in onCreate, and only when arguments are present; onViewCreated and the retry
     * click both call it, so the fragment needs arguments.
     */
    public PaperPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            statePosition = bundle.getInt("statePos");
            presenter = new NewsPresenter(getActivity(), this);
        }
    }

    public interface ScrollCallback {
        void onUserScrolling();

        void onScrollIdle();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the view fields stay null until onCreateView binds a new view.
        unbinder.unbind();
    }

    /**
     * Selects the value sent to loadData: 0 sends "1", and any other position, for example 3,
     * sends "2".
     */
    public int statePosition = 0;
    public ScrollCallback listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_state, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        // Whatever getActivity() returns must implement ScrollCallback, or this cast throws
        // ClassCastException.
        listener = (ScrollCallback) getActivity();
        newsPapersList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Dragging and settling both count as scrolling, so a fling calls onUserScrolling
                // twice, once for the drag and once for the settle, before onScrollIdle.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    listener.onScrollIdle();
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING ||
                        newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    listener.onUserScrolling();
                }
            }
        });
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Without a connection no request is made, and the panel stays until the button is tapped.
        if (AppUtils.isNetworkAvailable(getActivity())) {
            presenter.loadData(RequestType.STATE_NEWS_PAPERS, statePosition == 0 ? "1" : "2", asc);
        } else {
            showNoInternet();
        }
    }

    @Override
    public void showLoading() {
        newsPaperShimmer.setVisibility(View.VISIBLE);
        newsPaperShimmer.startShimmer();
    }

    @Override
    public void hideLoading() {
        newsPaperShimmer.stopShimmer();
        newsPaperShimmer.setVisibility(View.GONE);
    }

    @Override
    public void showError(String message) {
        // Same panel as showNoInternet, but with the retry label and the given message. The shimmer's
        // state is left unchanged.
        newsPapersList.setVisibility(View.GONE);
        noDataLL.setVisibility(View.VISIBLE);
        retryButton.setText(retry);
        errorLabel.setText(message);
        noDataIV.setImageResource(R.drawable.ic_newspaper);
    }

    @Override
    public void showNoInternet() {
        newsPapersList.setVisibility(View.GONE);
        noDataLL.setVisibility(View.VISIBLE);
        retryButton.setText(refresh);
        errorLabel.setText(noInternetConnection);
        noDataIV.setImageResource(R.drawable.ic_no_signal);
        newsPaperShimmer.setVisibility(View.GONE);
    }

    @Override
    public void hideError() {
        // Only the panel is hidden. The list becomes visible in showNewsPapers.
        noDataLL.setVisibility(View.GONE);
    }

    @Override
    public void showEditions(List<NewsEdition> editions, JsonObject arguments) {

    }

    @Override
    public void showNewsPapers(List<NewsPaper> papers) {
        newsPapersList.setVisibility(View.VISIBLE);
        noDataLL.setVisibility(View.GONE);
        // An empty list shows the error panel with the no-news text instead of an empty grid.
        if (papers.size() != 0) {
            // Each call builds a new adapter and layout manager, replacing any earlier list; with
            // 2 spans, 5 papers fill 3 rows, and the last row is half full.
            adapter = new NewsPapersAdapter(getActivity(), papers);
            newsPapersList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            // Tells RecyclerView that its own size does not depend on the adapter's contents.
            newsPapersList.setHasFixedSize(true);
            newsPapersList.setAdapter(adapter);
        } else {
            showError(getString(R.string.noNews));
        }
    }
}
