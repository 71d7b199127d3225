package app.pdf.local;

/**
 * This interface declares no methods, so LocalPdfDao's queries are reachable only through the
 * concrete type.
 */
public interface PdfDao {
}
