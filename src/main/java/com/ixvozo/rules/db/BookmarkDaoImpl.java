/*
 * Reads and writes bookmark rows through Room: getAll loads every row of the Bookmark table, and
 * insert, insertAll and delete write rows keyed only by BookmarkID. Each operation is wrapped in a
 * Callable and handed to CoroutinesRoom.execute, which runs it and resumes the given continuation
 * with the result, so the returned Object is what a suspending caller receives. The write methods
 * share two statement adapters built once in the constructor, and each write runs in its own
 * transaction, so a failure part-way through insertAll leaves no rows from that call.
 */
package com.ixvozo.rules.db;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.article.model.Bookmark;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BookmarkDaoImpl implements BookmarkDao {
    // Database handle shared by both adapters, every query and every transaction in this class.
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<Bookmark> __insertionAdapterOfBookmark;

    private final EntityDeletionOrUpdateAdapter<Bookmark> __deletionAdapterOfBookmark;

    public BookmarkDaoImpl(RoomDatabase __db) {
        super();
        this.__db = __db;
        this.__insertionAdapterOfBookmark = new EntityInsertionAdapter<Bookmark>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a duplicate BookmarkID raise a constraint error instead of
                // replacing or skipping the row; inside insertAll that error skips
                // setTransactionSuccessful, so the whole batch rolls back.
                return "INSERT OR ABORT INTO `Bookmark` (`BookmarkID`) VALUES (?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Bookmark value) {
                // Only the id is bound, at 1-based index 1, matching the single placeholder; no
                // other Bookmark state reaches the table.
                stmt.bindLong(1, value.getBookmarkId());
            }
        };
        this.__deletionAdapterOfBookmark = new EntityDeletionOrUpdateAdapter<Bookmark>(__db) {
            @Override
            public String createQuery() {
                // Deletion matches on BookmarkID alone, so any Bookmark object carrying the same
                // id removes the row.
                return "DELETE FROM `Bookmark` WHERE `BookmarkID` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Bookmark value) {
                stmt.bindLong(1, value.getBookmarkId());
            }
        };
    }

    @Override
    public Object getAll(Continuation<? super List<Bookmark>> $completion) {
        final String _sql = "SELECT * FROM bookmark";
        // The query has no placeholders, so the statement is acquired with zero bound arguments.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return CoroutinesRoom.execute(__db, false, new Callable<List<Bookmark>>() {
            @Override
            public List<Bookmark> call() throws Exception {
                // The cursor is opened inside the Callable, so the query runs wherever
                // CoroutinesRoom dispatches the work rather than on the caller.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Looked up by name once before the loop; a table without a BookmarkID column
                    // throws here instead of yielding wrong data.
                    final int _cursorIndexOfBookmarkId = CursorUtil.getColumnIndexOrThrow(_cursor, "BookmarkID");
                    // Sized to the row count; an empty table gives an empty list, never null.
                    final List<Bookmark> _result = new ArrayList<Bookmark>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Bookmark _item;
                        final int _tmpBookmarkId;
                        _tmpBookmarkId = _cursor.getInt(_cursorIndexOfBookmarkId);
                        _item = new Bookmark(_tmpBookmarkId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing the cursor and releasing the pooled statement sit in finally, so
                    // both happen even if mapping a row throws; the statement must not be used
                    // after release.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object insertAll(List<Bookmark> bookmarkList, Continuation<? super Unit> $completion) {
        // true tells CoroutinesRoom that the Callable opens its own transaction, so the work runs
        // on the database's transaction executor.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfBookmark.insert(bookmarkList);
                    // Without this mark, endTransaction in the finally block rolls back every
                    // insert made above.
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object insert(Bookmark bookmark, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfBookmark.insert(bookmark);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object delete(Bookmark bookmark, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // handle deletes by primary key; a bookmark with no matching row deletes
                    // nothing and does not fail.
                    __deletionAdapterOfBookmark.handle(bookmark);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }
}
