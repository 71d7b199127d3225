package app.pdf.remote;

import i.f.e.r;

import m.o0.d;
import m.o0.p;

public interface PaperApi {

    /**
     * Renaming a Java parameter does not change the string key given in its annotation.
     */
    @d("getNewsPaperEditions")
    public m.d<r> fetchNewsPaperEditions(@p("paperID") String paperID, @p("searchDate") String searchDate);

    @d("getStateWisePapers")
    public m.d<r> fetchStateWisePapers(@p("stateID") String stateID, @p("orderBy") String orderBy);
}
