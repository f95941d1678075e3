/*
 * Implements TheoryPreviewDao with Room. Three methods return paging factories over TheoryPreview,
 * and one returns LiveData of a single TheoryWithBookmark row. Each method binds its arguments
 * into one RoomSQLiteQuery at call time. The paging factories hand that bound statement to every
 * LimitOffsetDataSource they create; each source pages the query by limit and offset and is
 * invalidated when TheoryPreview changes. All three paging queries map rows alike: a non-null
 * BookmarkID becomes a Bookmark, and a null one becomes no bookmark.
 */
package com.ixvozo.theories.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.theories.core.entity.Bookmark;
import app.theories.core.entity.Theory;
import app.theories.core.entity.TheoryPreview;
import app.theories.core.entity.TheoryWithBookmark;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class TheoryDaoImpl implements TheoryPreviewDao {
  /**
   * This database is shared by every query and data source this object builds.
   */
  private final RoomDatabase __db;

  public TheoryDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public DataSource.Factory<Integer, TheoryPreview> getPreviewsByCategory(final int categoryId) {
    final String _sql = "\n"
            + "        SELECT *\n"
            + "        FROM TheoryPreview\n"
            + "        WHERE CategoryID = ?\n"
            + "        ";
    // The statement is built and bound once. Every object returned by create() below reuses this same
    // bound statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bind indexes start at 1; index 1 is the single ? in the WHERE clause.
    _statement.bindLong(_argIndex, categoryId);
    // Each call of create() creates a new object over the same query, tied to the TheoryPreview name.
    return new DataSource.Factory<Integer, TheoryPreview>() {
      @Override
      public LimitOffsetDataSource<TheoryPreview> create() {
        // The false flag marks the query as non-transactional, and TheoryPreview is the table
        // watched for invalidation.
        return new LimitOffsetDataSource<TheoryPreview>(__db, _statement, false, "TheoryPreview") {
          @Override
          protected List<TheoryPreview> convertRows(final Cursor cursor) {
            final int _cursorIndexOfTheoryId = CursorUtil.getColumnIndexOrThrow(cursor, "TheoryID");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "Title");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(cursor, "CategoryID");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "BookmarkID");
            // The list is presized to the rows in this page, so an empty page gives an empty list.
            final List<TheoryPreview> _result = new ArrayList<TheoryPreview>(cursor.getCount());
            while(cursor.moveToNext()) {
              final TheoryPreview _item;
              final int _tmpTheoryId;
              _tmpTheoryId = cursor.getInt(_cursorIndexOfTheoryId);
              final String _tmpTitle;
              _tmpTitle = cursor.getString(_cursorIndexOfTitle);
              final int _tmpCategoryId;
              _tmpCategoryId = cursor.getInt(_cursorIndexOfCategoryId);
              final Bookmark _tmpTheoryBookmark;
              // A row whose BookmarkID is null gets a null bookmark. Any other value, say 7, gives
              // new Bookmark(7).
              if (!(cursor.isNull(_cursorIndexOfId) && cursor.isNull(_cursorIndexOfId))) {
                final int _tmpId;
                _tmpId = cursor.getInt(_cursorIndexOfId);
                _tmpTheoryBookmark = new Bookmark(_tmpId);
              } else {
                _tmpTheoryBookmark = null;
              }
              _item = new TheoryPreview(_tmpTheoryId,_tmpTitle,_tmpCategoryId,_tmpTheoryBookmark);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, TheoryPreview> searchPreviews(final int categoryId, final String query) {
    final String _sql = "\n"
            + "        SELECT *\n"
            + "        FROM TheoryPreview\n"
            + "        WHERE CategoryID = ?\n"
            + "        AND Title LIKE '%' || ? || '%'\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryId);
    _argIndex = 2;
    // A null query binds NULL. Concatenating NULL yields NULL, so the LIKE test is never true and
    // no rows are returned.
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    return new DataSource.Factory<Integer, TheoryPreview>() {
      @Override
      public LimitOffsetDataSource<TheoryPreview> create() {
        return new LimitOffsetDataSource<TheoryPreview>(__db, _statement, false, "TheoryPreview") {
          @Override
          protected List<TheoryPreview> convertRows(final Cursor cursor) {
            final int _cursorIndexOfTheoryId = CursorUtil.getColumnIndexOrThrow(cursor, "TheoryID");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "Title");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(cursor, "CategoryID");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "BookmarkID");
            final List<TheoryPreview> _result = new ArrayList<TheoryPreview>(cursor.getCount());
            while(cursor.moveToNext()) {
              final TheoryPreview _item;
              final int _tmpTheoryId;
              _tmpTheoryId = cursor.getInt(_cursorIndexOfTheoryId);
              final String _tmpTitle;
              _tmpTitle = cursor.getString(_cursorIndexOfTitle);
              final int _tmpCategoryId;
              _tmpCategoryId = cursor.getInt(_cursorIndexOfCategoryId);
              final Bookmark _tmpTheoryBookmark;
              if (!(cursor.isNull(_cursorIndexOfId) && cursor.isNull(_cursorIndexOfId))) {
                final int _tmpId;
                _tmpId = cursor.getInt(_cursorIndexOfId);
                _tmpTheoryBookmark = new Bookmark(_tmpId);
              } else {
                _tmpTheoryBookmark = null;
              }
              _item = new TheoryPreview(_tmpTheoryId,_tmpTitle,_tmpCategoryId,_tmpTheoryBookmark);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  @Override
  public LiveData<TheoryWithBookmark> getTheoryWithBookmark(final int theoryId) {
    final String _sql = "\n"
            + "        SELECT *\n"
            + "        FROM TheoryWithBookmark\n"
            + "        WHERE TheoryID = ?\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, theoryId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"TheoryWithBookmark"}, false, new Callable<TheoryWithBookmark>() {
      @Override
      public TheoryWithBookmark call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTheoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "TheoryID");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "Title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "Content");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryID");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "BookmarkID");
          final TheoryWithBookmark _result;
          // Only the first row is read. With no matching row, the LiveData value is null.
          if (_cursor.moveToFirst()) {
            final Theory _tmpTheory;
            // The Theory is left null only when TheoryID, Title, Content and CategoryID are all
            // null.
            if (!(_cursor.isNull(_cursorIndexOfTheoryId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfContent) && _cursor.isNull(_cursorIndexOfCategoryId))) {
              final int _tmpTheoryId;
              _tmpTheoryId = _cursor.getInt(_cursorIndexOfTheoryId);
              final String _tmpTitle;
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              final String _tmpContent;
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
              final int _tmpCategoryId;
              _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
              _tmpTheory = new Theory(_tmpTheoryId,_tmpTitle,_tmpContent,_tmpCategoryId);
            } else {
              _tmpTheory = null;
            }
            final Bookmark _tmpTheoryBookmark;
            // BookmarkID decides the bookmark independently of the Theory, so a result can hold a
            // theory with no bookmark.
            if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfId))) {
              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              _tmpTheoryBookmark = new Bookmark(_tmpId);
            } else {
              _tmpTheoryBookmark = null;
            }
            _result = new TheoryWithBookmark(_tmpTheory,_tmpTheoryBookmark);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement stays with the Callable for every rerun and is released only when that
        // Callable is finalized.
        _statement.release();
      }
    });
  }

  @Override
  public DataSource.Factory<Integer, TheoryPreview> getBookmarkedPreviews() {
    final String _sql = "\n"
            + "        SELECT *\n"
            + "        FROM TheoryPreview\n"
            + "        WHERE BookmarkID IS NOT NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, TheoryPreview>() {
      @Override
      public LimitOffsetDataSource<TheoryPreview> create() {
        return new LimitOffsetDataSource<TheoryPreview>(__db, _statement, false, "TheoryPreview") {
          @Override
          protected List<TheoryPreview> convertRows(final Cursor cursor) {
            final int _cursorIndexOfTheoryId = CursorUtil.getColumnIndexOrThrow(cursor, "TheoryID");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "Title");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(cursor, "CategoryID");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "BookmarkID");
            final List<TheoryPreview> _result = new ArrayList<TheoryPreview>(cursor.getCount());
            while(cursor.moveToNext()) {
              final TheoryPreview _item;
              final int _tmpTheoryId;
              _tmpTheoryId = cursor.getInt(_cursorIndexOfTheoryId);
              final String _tmpTitle;
              _tmpTitle = cursor.getString(_cursorIndexOfTitle);
              final int _tmpCategoryId;
              _tmpCategoryId = cursor.getInt(_cursorIndexOfCategoryId);
              final Bookmark _tmpTheoryBookmark;
              // The WHERE clause excludes null BookmarkID rows, so every preview built here
              // carries a Bookmark.
              if (!(cursor.isNull(_cursorIndexOfId) && cursor.isNull(_cursorIndexOfId))) {
                final int _tmpId;
                _tmpId = cursor.getInt(_cursorIndexOfId);
                _tmpTheoryBookmark = new Bookmark(_tmpId);
              } else {
                _tmpTheoryBookmark = null;
              }
              _item = new TheoryPreview(_tmpTheoryId,_tmpTitle,_tmpCategoryId,_tmpTheoryBookmark);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }
}
