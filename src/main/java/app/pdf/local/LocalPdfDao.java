/*
 * Reads and removes rows of the LocalPDF table through Room, turning each row into a
 * DownloadedEdition. The constructor builds two statement adapters from the given RoomDatabase:
 * one binds an item into an INSERT OR REPLACE, and one binds its id into a DELETE. delete runs the
 * delete adapter inside its own transaction. findByEditionId and getAll each acquire a query, look
 * up the columns by name, copy each row into a new DownloadedEdition and then close the cursor and
 * release the query in a finally block. All three methods first assert that they are not running
 * inside a suspending transaction.
 */
package app.pdf.local;

import android.database.Cursor;

import app.paper.model.DownloadedEdition;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class LocalPdfDao implements PdfDao {
    public final RoomDatabase database;
    /**
     * Binds a DownloadedEdition into the seven-placeholder INSERT OR REPLACE, where a row that
     * clashes on a unique key is replaced. nullif(?, 0) turns an id of 0 into NULL, so an unsaved
     * item with id 0 writes NULL for id rather than 0.
     */
    public final EntityInsertionAdapter<DownloadedEdition> insertionAdapter;
    /**
     * Deletes by id alone, so every other field of the passed item is ignored.
     */
    public final EntityDeletionOrUpdateAdapter<DownloadedEdition> deletionAdapter;

    public DownloadedEdition findByEditionId(String editionID) {
        // LIMIT 1 returns only the first match even when several rows share an editionID. The 1
        // passed to acquire is the number of bind arguments.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM LocalPDF WHERE editionID  =? LIMIT 1", 1);
        // A null editionID binds NULL, and in SQL `= NULL` is never true, so the query finds no
        // row and the method returns null.
        if (editionID == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, editionID);
        }
        // Room fails fast here if this blocking query is made inside a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        DownloadedEdition result = null;
        Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            // Columns are found by name, so their order in the table doesn't matter, but a missing
            // column throws IllegalArgumentException before any row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int editionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "edition");
            int newsPaperIndex = CursorUtil.getColumnIndexOrThrow(cursor, "newsPaper");
            int serverURLIndex = CursorUtil.getColumnIndexOrThrow(cursor, "serverURL");
            int localURLIndex = CursorUtil.getColumnIndexOrThrow(cursor, "localURL");
            int editionIDIndex = CursorUtil.getColumnIndexOrThrow(cursor, "editionID");
            int newsDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "newsDate");
            // Only the first row is read; with no row, result stays null, which is the not-found
            // value callers get.
            if (cursor.moveToFirst()) {
                String edition = cursor.getString(editionIndex);
                String newsPaper = cursor.getString(newsPaperIndex);
                String serverURL = cursor.getString(serverURLIndex);
                String localURL = cursor.getString(localURLIndex);
                String foundEditionID = cursor.getString(editionIDIndex);
                String newsDate = cursor.getString(newsDateIndex);
                result = new DownloadedEdition(edition, newsPaper, serverURL, localURL, foundEditionID, newsDate);
                // id is not a constructor argument, so it is set after construction, and getInt
                // reads it as an int.
                result.id = cursor.getInt(idIndex);
            }
        } finally {
            // The cursor is closed and the query released even when a column lookup throws, and
            // the query must not be used after release.
            cursor.close();
            statement.release();
        }
        return result;
    }

    /**
     * Returns the number of rows removed, which is 0 when no row has the item's id.
     */
    public int delete(DownloadedEdition downloadedEdition) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        int deleted;
        try {
            deleted = deletionAdapter.handle(downloadedEdition);
            // The transaction is marked successful only if handle returns. If handle throws,
            // endTransaction rolls the delete back and the exception propagates.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return deleted;
    }

    public List<DownloadedEdition> getAll() {
        // There are no placeholders, so acquire is given 0 bind arguments.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM LocalPDF", 0);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, statement, false, null);
        ArrayList<DownloadedEdition> list;
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int editionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "edition");
            int newsPaperIndex = CursorUtil.getColumnIndexOrThrow(cursor, "newsPaper");
            int serverURLIndex = CursorUtil.getColumnIndexOrThrow(cursor, "serverURL");
            int localURLIndex = CursorUtil.getColumnIndexOrThrow(cursor, "localURL");
            int editionIDIndex = CursorUtil.getColumnIndexOrThrow(cursor, "editionID");
            int newsDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "newsDate");
            // The list is pre-sized to the row count, so an empty table yields an empty list,
            // never null.
            list = new ArrayList<>(cursor.getCount());
            // Starting from the position before the first row, moveToNext visits every row exactly
            // once.
            while (cursor.moveToNext()) {
                String edition = cursor.getString(editionIndex);
                String newsPaper = cursor.getString(newsPaperIndex);
                String serverURL = cursor.getString(serverURLIndex);
                String localURL = cursor.getString(localURLIndex);
                String editionID = cursor.getString(editionIDIndex);
                String newsDate = cursor.getString(newsDateIndex);
                DownloadedEdition item = new DownloadedEdition(edition, newsPaper, serverURL, localURL, editionID, newsDate);
                item.id = cursor.getInt(idIndex);
                list.add(item);
            }
        } finally {
            cursor.close();
            statement.release();
        }
        return list;
    }

    /**
     * Both adapters bind by 1-based placeholder position, and that position must match the column
     * list in each adapter's createQuery.
     */
    public LocalPdfDao(RoomDatabase database) {
        this.database = database;
        insertionAdapter = new EntityInsertionAdapter<DownloadedEdition>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, DownloadedEdition item) {
                long id = item.id;
                // Binds 1 to 7 follow the column order id, edition, newsPaper, serverURL,
                // localURL, editionID, newsDate in createQuery; reordering either side puts values
                // in the wrong columns.
                statement.bindLong(1, id);
                String edition = item.edition;
                // Each text field binds NULL explicitly when it is null, because bindString does
                // not accept null.
                if (edition == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, edition);
                }
                String newsPaper = item.newsPaper;
                if (newsPaper == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, newsPaper);
                }
                String serverURL = item.serverURL;
                if (serverURL == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, serverURL);
                }
                String localURL = item.localURL;
                if (localURL == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, localURL);
                }
                String editionID = item.editionID;
                if (editionID == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, editionID);
                }
                String newsDate = item.newsDate;
                if (newsDate == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, newsDate);
                }
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `LocalPDF` (`id`,`edition`,`newsPaper`,`serverURL`,`localURL`,`editionID`,`newsDate`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }
        };
        deletionAdapter = new EntityDeletionOrUpdateAdapter<DownloadedEdition>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `LocalPDF` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, DownloadedEdition value) {
                // Only id is bound, matching the single placeholder in the DELETE.
                statement.bindLong(1, value.id);
            }
        };
    }
}
