package app.pdf.local;

import android.database.Cursor;

import app.paper.model.DownloadedEdition;

import g.u.c;
import g.u.h_2;
import g.u.j_2;
import g.u.l_2;
import g.w.a.f.f_2;

import java.util.ArrayList;
import java.util.List;

public final class LocalPdfDao implements PdfDao {
    public final h_2 database;
    public final c<DownloadedEdition> insertionAdapter;
    public final g.u.b<DownloadedEdition> deletionAdapter;

    public DownloadedEdition findByEditionId(String editionID) {
        // LIMIT 1 means that when several rows share an editionID, only the first one the cursor
        // returns is used.
        j_2 statement = j_2.n("SELECT * FROM LocalPDF WHERE editionID  =? LIMIT 1", 1);
        // A null editionID takes its own binding branch. In SQL, "=" never matches NULL, so
        // binding a null finds no row and the method returns null.
        if (editionID == null) {
            statement.t(1);
        } else {
            statement.z(1, editionID);
        }
        this.database.b();
        DownloadedEdition result = null;
        Cursor cursor = g.u.n.b.c(this.database, statement, false, null);
        try {
            // Columns are found by name, so the order of the columns returned by SELECT * does not
            // matter.
            int idIndex = f.a.b.a.a.D(cursor, "id");
            int editionIndex = f.a.b.a.a.D(cursor, "edition");
            int newsPaperIndex = f.a.b.a.a.D(cursor, "newsPaper");
            int serverURLIndex = f.a.b.a.a.D(cursor, "serverURL");
            int localURLIndex = f.a.b.a.a.D(cursor, "localURL");
            int editionIDIndex = f.a.b.a.a.D(cursor, "editionID");
            int newsDateIndex = f.a.b.a.a.D(cursor, "newsDate");
            // With no matching row, result stays null.
            if (cursor.moveToFirst()) {
                String edition = cursor.getString(editionIndex);
                String newsPaper = cursor.getString(newsPaperIndex);
                String serverURL = cursor.getString(serverURLIndex);
                String localURL = cursor.getString(localURLIndex);
                String foundEditionID = cursor.getString(editionIDIndex);
                String newsDate = cursor.getString(newsDateIndex);
                result = new DownloadedEdition(edition, newsPaper, serverURL, localURL, foundEditionID, newsDate);
                // id is set after construction because the constructor does not take it.
                result.id = cursor.getInt(idIndex);
            }
        } finally {
            // The cursor and statement are released on every path, including when reading a row
            // throws.
            cursor.close();
            statement.C();
        }
        return result;
    }

    public int delete(DownloadedEdition downloadedEdition) {
        database.b();
        database.c();
        int deleted;
        try {
            l_2 adapter = deletionAdapter;
            f_2 statement = adapter.a();
            int count;
            try {
                long id = downloadedEdition.id;
                statement.b.bindLong(1, id);
                count = statement.a();
            } catch (Throwable e) {
                adapter.c(statement);
                throw e;
            }
            // release the shared statement so the adapter can reuse it
            if (statement == adapter.c) {
                adapter.a.set(false);
            }
            deleted = count + 0;
            // This call is reached only when the delete succeeded. The finally call runs on every
            // path.
            database.l();
        } finally {
            database.g();
        }
        // The count of removed rows is 0 when no row has this id.
        return deleted;
    }

    public List<DownloadedEdition> getAll() {
        j_2 statement = j_2.n("SELECT * FROM LocalPDF", 0);
        database.b();
        Cursor cursor = g.u.n.b.c(database, statement, false, null);
        ArrayList<DownloadedEdition> list;
        try {
            int idIndex = f.a.b.a.a.D(cursor, "id");
            int editionIndex = f.a.b.a.a.D(cursor, "edition");
            int newsPaperIndex = f.a.b.a.a.D(cursor, "newsPaper");
            int serverURLIndex = f.a.b.a.a.D(cursor, "serverURL");
            int localURLIndex = f.a.b.a.a.D(cursor, "localURL");
            int editionIDIndex = f.a.b.a.a.D(cursor, "editionID");
            int newsDateIndex = f.a.b.a.a.D(cursor, "newsDate");
            // The list is sized from the row count, and an empty table gives an empty list, never
            // null.
            list = new ArrayList<>(cursor.getCount());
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
            statement.C();
        }
        return list;
    }

    public LocalPdfDao(h_2 database) {
        this.database = database;
        insertionAdapter = new c(database) {
            @Override
            public void d(f_2 statement, Object value) {
                DownloadedEdition item = (DownloadedEdition) value;
                long id = item.id;
                statement.b.bindLong(1, id);
                String edition = item.edition;
                if (edition == null) {
                    statement.b.bindNull(2);
                } else {
                    statement.b.bindString(2, edition);
                }
                String newsPaper = item.newsPaper;
                if (newsPaper == null) {
                    statement.b.bindNull(3);
                } else {
                    statement.b.bindString(3, newsPaper);
                }
                String serverURL = item.serverURL;
                if (serverURL == null) {
                    statement.b.bindNull(4);
                } else {
                    statement.b.bindString(4, serverURL);
                }
                String localURL = item.localURL;
                if (localURL == null) {
                    statement.b.bindNull(5);
                } else {
                    statement.b.bindString(5, localURL);
                }
                String editionID = item.editionID;
                if (editionID == null) {
                    statement.b.bindNull(6);
                } else {
                    statement.b.bindString(6, editionID);
                }
                String newsDate = item.newsDate;
                if (newsDate == null) {
                    statement.b.bindNull(7);
                } else {
                    statement.b.bindString(7, newsDate);
                }
            }

            @Override
            public String b() {
                // nullif turns an id of 0 into NULL, so an item not yet stored is never written
                // with id 0. OR REPLACE overwrites any row that conflicts on a unique key.
                return "INSERT OR REPLACE INTO `LocalPDF` (`id`,`edition`,`newsPaper`,`serverURL`,`localURL`,`editionID`,`newsDate`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }
        };
        deletionAdapter = new g.u.b<DownloadedEdition>(database) {
            @Override
            public String b() {
                // Only the id is used to match rows, and every other field of the item is ignored.
                return "DELETE FROM `LocalPDF` WHERE `id` = ?";
            }
        };
    }
}
