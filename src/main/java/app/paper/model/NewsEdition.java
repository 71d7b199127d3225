/*
 * Holds one edition of a paper on one day as plain values. NewsEditions.showEditions takes a list
 * of these, and NewsEditionsTest builds one by hand to feed it.
 */
package app.paper.model;

/**
 * Plain holder for one edition of a paper on one date; fields are public and mutable.
 */
public class NewsEdition {

    //Instance variables
    public String editionId;
    public String editionName;
    public String companyName;
    public String pdfUrl;
    public String imageUrl;
    public String editionDate;

    /**
     * Arguments are stored in declaration order with no checks, so any of them may be null.
     */
    public NewsEdition(String editionId, String editionName, String companyName, String pdfUrl, String imageUrl, String editionDate) {
        this.editionId = editionId;
        this.editionName = editionName;
        this.companyName = companyName;
        this.pdfUrl = pdfUrl;
        this.imageUrl = imageUrl;
        this.editionDate = editionDate;
    }

}
