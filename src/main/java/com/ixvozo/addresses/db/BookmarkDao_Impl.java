package com.ixvozo.addresses.db;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.ixvozo.addresses.models.Bookmark;

import i.s;
import i.v.d_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Both adapters are built once per DAO and reused by every call.
 */
public final class BookmarkDao_Impl implements BookmarkDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<Bookmark> insertionAdapterOfBookmark;

  private final EntityDeletionOrUpdateAdapter<Bookmark> deletionAdapterOfBookmark;

  public BookmarkDao_Impl(RoomDatabase db) {
    this.db = db;
    this.insertionAdapterOfBookmark = new EntityInsertionAdapter<Bookmark>(db) {
      @Override
      public String d() {
        // OR ABORT makes an insert throw instead of replacing when the address is already
        // bookmarked, or when no Address row has that ID.
        return "INSERT OR ABORT INTO `Bookmark` (`BookmarkID`) VALUES (?)";
      }

      @Override
      public void g(d.t.a.f_2 stmt, Bookmark value) {
        stmt.bindLong(1, value.getBookmarkId());
      }
    };
    this.deletionAdapterOfBookmark = new EntityDeletionOrUpdateAdapter<Bookmark>(db) {
      @Override
      public String d() {
        // Rows are matched only by BookmarkID. Deleting a bookmark that is not stored changes no
        // rows.
        return "DELETE FROM `Bookmark` WHERE `BookmarkID` = ?";
      }

      @Override
      public void g(d.t.a.f_2 stmt, Bookmark value) {
        stmt.bindLong(1, value.getBookmarkId());
      }
    };
  }

  @Override
  public Object getAllBookmarks(d_2<? super List<Bookmark>> continuation) {
    final String _sql = "SELECT * FROM Bookmark";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.f(_sql, 0);
    return CoroutinesRoom.a(db, false, new Callable<List<Bookmark>>() {
      @Override
      public List<Bookmark> call() throws Exception {
        final Cursor _cursor = DBUtil.b(db, _statement, false, null);
        try {
          final int _cursorIndexOfBookmarkId = CursorUtil.b(_cursor, "BookmarkID");
          // The list is presized to the row count, so it never grows while rows are read.
          final List<Bookmark> _result = new ArrayList<Bookmark>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final int _item;
            _item = _cursor.getInt(_cursorIndexOfBookmarkId);
            _result.add(new Bookmark(_item));
          }
          return _result;
        } finally {
          // The cursor is closed on every path, including when reading a row throws.
          _cursor.close();
          _statement.m();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertBookmarks(List<Bookmark> bookmarks,
      d_2<? super s> continuation) {
    return CoroutinesRoom.a(db, true, new Callable<s>() {
      @Override
      public s call() throws Exception {
        db.c();
        try {
          // If any bookmark in the list fails its constraint, the exception leaves before db.v()
          // runs, and db.h() still runs.
          insertionAdapterOfBookmark.h(bookmarks);
          db.v();
          return s.a;
        } finally {
          db.h();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteBookmark(Bookmark bookmark,
      d_2<? super s> continuation) {
    return CoroutinesRoom.a(db, true, new Callable<s>() {
      @Override
      public s call() throws Exception {
        db.c();
        try {
          deletionAdapterOfBookmark.h(bookmark);
          db.v();
          return s.a;
        } finally {
          db.h();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertBookmark(Bookmark bookmark,
      d_2<? super s> continuation) {
    return CoroutinesRoom.a(db, true, new Callable<s>() {
      @Override
      public s call() throws Exception {
        db.c();
        try {
          insertionAdapterOfBookmark.i(bookmark);
          db.v();
          return s.a;
        } finally {
          db.h();
        }
      }
    }, continuation);
  }
}
