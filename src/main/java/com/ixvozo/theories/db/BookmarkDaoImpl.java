/*
 * Stores and reads bookmarked theory ids in the Bookmark table, where each row holds a single
 * BookmarkID. Every method hands a Callable to CoroutinesRoom.execute and returns its suspending
 * result through the Continuation. The three write methods wrap their single adapter call in a
 * transaction, while getAllBookmarks runs one query and maps each row to a Bookmark. The insertion
 * and deletion adapters are built once in the constructor and reused by every call.
 */
package com.ixvozo.theories.db;

import android.database.Cursor;

import app.theories.core.entity.Bookmark;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class BookmarkDaoImpl implements BookmarkDao {
  private final RoomDatabase database;

  private final EntityDeletionOrUpdateAdapter<Bookmark> deletionAdapter;

  private final EntityInsertionAdapter<Bookmark> insertionAdapter;

  public BookmarkDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<Bookmark>(database) {
      @Override
      public String createQuery() {
        // BookmarkID is the primary key and refers to Theory.TheoryID. Inserting an id that is
        // already bookmarked aborts the statement with a constraint error, and so does an id with
        // no Theory row while foreign keys are on.
        return "INSERT OR ABORT INTO `Bookmark` (`BookmarkID`) VALUES (?)";
      }
      @Override
      public void bind(SupportSQLiteStatement stmt,
          Bookmark value) {
        stmt.bindLong(1, value.getBookmarkId());
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Bookmark>(database) {
      @Override
      public String createQuery() {
        // Deleting an id that is not bookmarked matches zero rows and does not fail.
        return "DELETE FROM `Bookmark` WHERE `BookmarkID` = ?";
      }
      @Override
      public void bind(SupportSQLiteStatement stmt,
          Bookmark value) {
        stmt.bindLong(1, value.getBookmarkId());
      }
    };
  }

  @Override
  public Object delete(Bookmark bookmark, Continuation<? super Unit> continuation) {
    // The true flag tells Room that this work runs inside a transaction.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        database.beginTransaction();
        try {
          deletionAdapter.handle(bookmark);
          // Marked successful only after handle returns. If handle throws, endTransaction in the
          // finally block runs without this mark and rolls the change back.
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getAllBookmarks(Continuation<? super List<Bookmark>> continuation) {
    // Acquired from Room's statement pool outside the Callable, with zero bind arguments. It is
    // released in the finally block after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Bookmark", 0);
    return CoroutinesRoom.execute(database, false, new Callable<List<Bookmark>>() {
      @Override
      public List<Bookmark> call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfBookmarkID = CursorUtil.getColumnIndexOrThrow(_cursor, "BookmarkID");
          // Sized to the row count. An empty table yields an empty list rather than null.
          final List<Bookmark> _result = new ArrayList<Bookmark>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Bookmark _item;
            final int _tmpBookmarkID;
            _tmpBookmarkID = _cursor.getInt(_cursorIndexOfBookmarkID);
            _item = new Bookmark(_tmpBookmarkID);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAll(List<Bookmark> list, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        database.beginTransaction();
        try {
          // The whole list goes in one transaction, so a single rejected id rolls back every row
          // of the batch.
          insertionAdapter.insert(list);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(Bookmark bookmark, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        database.beginTransaction();
        try {
          insertionAdapter.insert(bookmark);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }
}
