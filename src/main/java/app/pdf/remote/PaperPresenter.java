/*
 * A single loading entry point: the RequestType picks the request, and id and position travel as
 * text.
 */
package app.pdf.remote;

import app.paper.util.RequestType;

public interface PaperPresenter {
    void loadData(RequestType type, String id, String position);
}
