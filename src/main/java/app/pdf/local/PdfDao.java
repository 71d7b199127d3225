package app.pdf.local;

import app.paper.model.DownloadedEdition;

/**
 * The stored-edition calls the screens make; LocalPdfDao's other queries are reachable only
 * through the concrete type.
 */
public interface PdfDao {
    DownloadedEdition findByEditionId(String editionID);

    int delete(DownloadedEdition downloadedEdition);
}
