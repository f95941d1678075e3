/*
 * Reads articles, each paired with its optional bookmark, from a Room database in three forms. The
 * first is a suspending one-shot query by parent category, the second a LiveData of bookmarked
 * articles that re-runs when Article or Bookmark changes, and the third a paged search over title
 * and content. All three map rows the same way: the five article columns build an Article unless
 * all of them are NULL, BookmarkID builds a Bookmark unless it is NULL, and the two are wrapped in
 * an ArticleWithBookmark. The database given to the constructor is the only state they share.
 */
package com.ixvozo.rules.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.article.model.Article;
import app.article.model.ArticleWithBookmark;
import app.article.model.Bookmark;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class ArticleDao_Impl implements ArticleDao {

    /**
     * The database every query runs against; each query is executed only when its Callable or data
     * source runs.
     */
    private final RoomDatabase database;

    /**
     * Binds the parent id to the single placeholder, then hands the query to CoroutinesRoom with
     * no transaction, so the caller suspends until the list is built.
     */
    @Override // com.ixvozo.rules.db.ArticleDao
    public Object getArticlesByParent(int i, Continuation<? super List<ArticleWithBookmark>> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("\n        SELECT *\n        FROM ArticleWithBookmark\n        WHERE Parent = ?\n    ", 1);
        acquire.bindLong(1, i);
        return CoroutinesRoom.execute(this.database, false, new Callable<List<ArticleWithBookmark>>() {
            @Override // java.util.concurrent.Callable
            public List<ArticleWithBookmark> call() throws Exception {
                Cursor query = DBUtil.query(ArticleDao_Impl.this.database, acquire, false, null);
                try {
                    // Column indices are resolved by name once per execution, and a missing column
                    // throws instead of reading the wrong field.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "ArticleID");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "Number");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "Title");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "Parent");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "Content");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "BookmarkID");
                    // The cursor count only presizes the list; one element is then added for each
                    // row.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        Article article = null;
                        Bookmark bookmark = null;
                        // An Article is built when at least one of its five columns is non-null,
                        // so only a row whose article columns are all NULL yields a null article.
                        if (!query.isNull(columnIndexOrThrow) || !query.isNull(columnIndexOrThrow2) || !query.isNull(columnIndexOrThrow3) || !query.isNull(columnIndexOrThrow4) || !query.isNull(columnIndexOrThrow5)) {
                            article = new Article(query.getInt(columnIndexOrThrow), query.getInt(columnIndexOrThrow2), query.getString(columnIndexOrThrow3), query.getInt(columnIndexOrThrow4), query.getString(columnIndexOrThrow5));
                        }
                        // BookmarkID is NULL when the view's left join found no bookmark. Checking
                        // for NULL gives an un-bookmarked article a null bookmark rather than a
                        // Bookmark with id 0, which is what getInt would return for NULL.
                        if (!query.isNull(columnIndexOrThrow6)) {
                            bookmark = new Bookmark(query.getInt(columnIndexOrThrow6));
                        }
                        arrayList.add(new ArticleWithBookmark(article, bookmark));
                    }
                    return arrayList;
                } finally {
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    public ArticleDao_Impl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
    }

    @Override // com.ixvozo.rules.db.ArticleDao
    public LiveData<List<ArticleWithBookmark>> observeBookmarkedArticles() {
        // The query has no parameters and uses an inner join, so only articles with a Bookmark row
        // come back, and each row has a non-null BookmarkID.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("\n        SELECT *\n        FROM Article JOIN Bookmark ON ArticleID = BookmarkID\n    ", 0);
        // The LiveData watches the Article and Bookmark tables and re-runs the Callable after
        // writes to either while it is active; the false argument means the query does not run
        // inside a transaction.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"Article", "Bookmark"}, false, new Callable<List<ArticleWithBookmark>>() {
            @Override // java.util.concurrent.Callable
            public List<ArticleWithBookmark> call() throws Exception {
                Cursor query = DBUtil.query(ArticleDao_Impl.this.database, acquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "ArticleID");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "Number");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "Title");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "Parent");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "Content");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "BookmarkID");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        Article article = null;
                        Bookmark bookmark = null;
                        if (!query.isNull(columnIndexOrThrow) || !query.isNull(columnIndexOrThrow2) || !query.isNull(columnIndexOrThrow3) || !query.isNull(columnIndexOrThrow4) || !query.isNull(columnIndexOrThrow5)) {
                            article = new Article(query.getInt(columnIndexOrThrow), query.getInt(columnIndexOrThrow2), query.getString(columnIndexOrThrow3), query.getInt(columnIndexOrThrow4), query.getString(columnIndexOrThrow5));
                        }
                        if (!query.isNull(columnIndexOrThrow6)) {
                            bookmark = new Bookmark(query.getInt(columnIndexOrThrow6));
                        }
                        arrayList.add(new ArticleWithBookmark(article, bookmark));
                    }
                    return arrayList;
                } finally {
                    // Only the cursor is closed after each run; the statement is kept because the
                    // LiveData may run this Callable again.
                    query.close();
                }
            }

            // Releases the shared statement only when this Callable is garbage collected, since
            // until then any table change can re-run it.
            protected void finalize() {
                acquire.release();
            }
        });
    }

    @Override // com.ixvozo.rules.db.ArticleDao
    public DataSource.Factory<Integer, ArticleWithBookmark> searchArticles(String str) {
        // Both placeholders get the same string, so a match in either Title or Content qualifies.
        // For example, "rent" becomes LIKE '%rent%', which SQLite matches case-insensitively for
        // ASCII, so a title such as "Parent" would match.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("\n        SELECT *\n        FROM ArticleWithBookmark\n        WHERE (Title LIKE '%' || ? || '%' OR Content LIKE '%' || ? || '%')\n    ", 2);
        // A null search binds NULL, which makes both concatenated patterns NULL; neither LIKE is
        // then true, and no row matches.
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        if (str == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, str);
        }
        // Each create() builds a new data source over the same bound statement, so the list can be
        // reloaded after invalidation with the same search. LimitOffsetDataSource watches the
        // ArticleWithBookmark view and adds LIMIT and OFFSET for each page it loads.
        return new DataSource.Factory<Integer, ArticleWithBookmark>() {
            public LimitOffsetDataSource<ArticleWithBookmark> create() {
                return new LimitOffsetDataSource<ArticleWithBookmark>(ArticleDao_Impl.this.database, acquire, false, "ArticleWithBookmark") {
                    @Override // androidx.room.paging.LimitOffsetDataSource
                    protected List<ArticleWithBookmark> convertRows(Cursor cursor) {
                        int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "ArticleID");
                        int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "Number");
                        int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "Title");
                        int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "Parent");
                        int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "Content");
                        int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "BookmarkID");
                        ArrayList arrayList = new ArrayList(cursor.getCount());
                        while (cursor.moveToNext()) {
                            Article article = null;
                            Bookmark bookmark = null;
                            if (!cursor.isNull(columnIndexOrThrow) || !cursor.isNull(columnIndexOrThrow2) || !cursor.isNull(columnIndexOrThrow3) || !cursor.isNull(columnIndexOrThrow4) || !cursor.isNull(columnIndexOrThrow5)) {
                                article = new Article(cursor.getInt(columnIndexOrThrow), cursor.getInt(columnIndexOrThrow2), cursor.getString(columnIndexOrThrow3), cursor.getInt(columnIndexOrThrow4), cursor.getString(columnIndexOrThrow5));
                            }
                            if (!cursor.isNull(columnIndexOrThrow6)) {
                                bookmark = new Bookmark(cursor.getInt(columnIndexOrThrow6));
                            }
                            arrayList.add(new ArticleWithBookmark(article, bookmark));
                        }
                        return arrayList;
                    }
                };
            }
        };
    }
}
