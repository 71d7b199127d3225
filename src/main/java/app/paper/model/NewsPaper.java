/*
 * Holds one newspaper's id, display name and image address in public fields that only the
 * constructor sets.
 */
package app.paper.model;

public class NewsPaper {

    //Instance variables
    public String paperId;
    public String paperName;
    public String imageUrl;

    public NewsPaper(String paperId, String paperName, String companyUrl, String imageUrl) {
        this.paperId = paperId;
        this.paperName = paperName;
        this.imageUrl = imageUrl;
    }

}
