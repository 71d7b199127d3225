/*
 * Checks LocalPdfDao against a real Room database under Robolectric. It inserts two rows, finds
 * one by editionID, and stores it again with a changed field to see it replaced rather than added.
 * It then looks up missing and null ids, deletes one row twice, and reopens the database to read
 * what remains.
 */
package app.pdf.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.paper.model.DownloadedEdition;
import app.paper.news.daily.epapers.utils.DatabaseClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocalPdfDaoTest {

    static LocalPdfDao openDao() {
        // Clearing the cached client makes getInstance build a new database object each time.
        DatabaseClient.instance = null;
        // The cast gives access to insertionAdapter and the other members the test calls.
        return (LocalPdfDao) DatabaseClient.getInstance(RuntimeEnvironment.getApplication()).appDatabase.getLocalPdfDao();
    }

    @Test
    public void storesReplacesFindsListsAndDeletesEditions() {
        LocalPdfDao dao = openDao();
        dao.insertionAdapter.insert(new DownloadedEdition("Hyderabad", "Telangana Times", "url1", "a.pdf", "1101", "05-12-2026"));
        dao.insertionAdapter.insert(new DownloadedEdition("Warangal", "Telangana Times", "url2", "b.pdf", "1102", "05-12-2026"));

        DownloadedEdition stored = dao.findByEditionId("1101");
        // Ids start at 1 in an empty table, so the first insert gets 1.
        assertEquals(1, stored.id);
        assertEquals("a.pdf", stored.localURL);
        stored.newsDate = "06-12-2026";
        // stored still has id 1, so this replaces row 1; the count staying at 2 proves nothing was
        // added.
        dao.insertionAdapter.insert(stored);
        assertEquals(2, dao.getAll().size());
        assertEquals("06-12-2026", dao.findByEditionId("1101").newsDate);

        assertNull(dao.findByEditionId("9999"));
        // A null id finds nothing rather than throwing.
        assertNull(dao.findByEditionId(null));

        assertEquals(1, dao.delete(stored));
        // delete returns the number of rows removed, so deleting the row a second time gives 0.
        assertEquals(0, dao.delete(stored));

        // the table outlives the database object: opening it again checks its identity
        assertEquals("Warangal", openDao().getAll().get(0).edition);
    }
}
