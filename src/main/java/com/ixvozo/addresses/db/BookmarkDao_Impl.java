/*
 * Runs the bookmark reads and writes against Room. Prebuilt insert and delete adapters bind a
 * bookmark's id into fixed statements, and each method wraps its work in a Callable that
 * CoroutinesRoom.execute runs for the caller's Continuation. Writes run inside a transaction, and
 * the read builds a list from a pooled query.
 */
package com.ixvozo.addresses.db;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixvozo.addresses.models.Bookmark;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class BookmarkDao_Impl implements BookmarkDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<Bookmark> insertionAdapterOfBookmark;

  private final EntityDeletionOrUpdateAdapter<Bookmark> deletionAdapterOfBookmark;

  public BookmarkDao_Impl(RoomDatabase db) {
    this.db = db;
    // Each adapter compiles its statement once and rebinds it for every entity.
    this.insertionAdapterOfBookmark = new EntityInsertionAdapter<Bookmark>(db) {
      @Override
      public String createQuery() {
        // OR ABORT: inserting a BookmarkID that already exists, or one with no matching AddressID
        // while foreign keys are on, throws and aborts the statement.
        return "INSERT OR ABORT INTO `Bookmark` (`BookmarkID`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Bookmark value) {
        stmt.bindLong(1, value.getBookmarkId());
      }
    };
    this.deletionAdapterOfBookmark = new EntityDeletionOrUpdateAdapter<Bookmark>(db) {
      @Override
      public String createQuery() {
        // Matches on the key only; a bookmark that is not stored deletes no rows and raises
        // nothing.
        return "DELETE FROM `Bookmark` WHERE `BookmarkID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Bookmark value) {
        stmt.bindLong(1, value.getBookmarkId());
      }
    };
  }

  @Override
  public Object getAllBookmarks(Continuation<? super List<Bookmark>> continuation) {
    final String _sql = "SELECT * FROM Bookmark";
    // Takes zero bind arguments; the query object comes from Room's shared pool and must be
    // released after use.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false runs the read without a transaction; the result list reaches the caller through the
    // Continuation.
    return CoroutinesRoom.execute(db, false, new Callable<List<Bookmark>>() {
      @Override
      public List<Bookmark> call() throws Exception {
        // The cursor is not copied into memory first, so it must stay open while the loop runs.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Throws if the result has no BookmarkID column, instead of reading index -1.
          final int _cursorIndexOfBookmarkId = CursorUtil.getColumnIndexOrThrow(_cursor, "BookmarkID");
          final List<Bookmark> _result = new ArrayList<Bookmark>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final int _item;
            _item = _cursor.getInt(_cursorIndexOfBookmarkId);
            _result.add(new Bookmark(_item));
          }
          return _result;
        } finally {
          // Both calls run even if reading fails: the cursor is closed and the statement goes back
          // to the pool.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertBookmarks(List<Bookmark> bookmarks,
      Continuation<? super Unit> continuation) {
    // true runs the work on Room's transaction executor; the Callable still opens its own
    // transaction, so the whole list commits or none of it does.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // If any bookmark in the list fails its constraint, the exception leaves before db.setTransactionSuccessful()
          // runs, and db.endTransaction() still runs.
          insertionAdapterOfBookmark.insert(bookmarks);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteBookmark(Bookmark bookmark,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // Commits only after handle returns; an exception skips setTransactionSuccessful and the
          // delete is rolled back.
          deletionAdapterOfBookmark.handle(bookmark);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertBookmark(Bookmark bookmark,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // Single-row form of the insert; a duplicate id fails as described for the insert
          // statement, and nothing is committed.
          insertionAdapterOfBookmark.insert(bookmark);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }
}
