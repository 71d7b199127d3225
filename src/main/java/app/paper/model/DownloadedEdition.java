/*
 * Carries one downloaded edition between the database and the screens. The constructor fills every
 * field except id, which stays 0 until a row read back from the table brings the id the table
 * assigned.
 */
package app.paper.model;

/**
 * One stored edition, a row of the LocalPDF table; localURL is the file's path under external
 * storage.
 */
public class DownloadedEdition {

    //Instance variables
    public int id;
    public String edition;
    public String newsPaper;
    public String serverURL;
    public String localURL;
    public String editionID;
    public String newsDate;

    /**
     * An object with id 0 is added as a new row when inserted. An object read back keeps its id,
     * so inserting it again replaces that row, as LocalPdfDaoTest shows.
     */
    public DownloadedEdition(String edition, String newsPaper, String serverURL, String localURL, String editionID, String newsDate) {
        this.edition = edition;
        this.newsPaper = newsPaper;
        this.serverURL = serverURL;
        this.localURL = localURL;
        this.editionID = editionID;
        this.newsDate = newsDate;
    }

}
