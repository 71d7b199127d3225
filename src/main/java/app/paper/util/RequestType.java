/*
 * Passed as the type of PaperPresenter.loadData to choose which list is requested.
 */
package app.paper.util;

/**
 * The requests NewsPresenter can start.
 */
public enum RequestType {
    STATE_NEWS_PAPERS,
    NEWS_PAPER_EDITIONS
}
