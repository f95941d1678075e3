/*
 * Reads Category rows from Room in three ways: one row by ID as a suspending call, the same lookup
 * blocking on the calling thread, and every child of a given parent ordered by Number and then
 * Title. Each query acquires a pooled RoomSQLiteQuery, binds its single argument, opens a cursor,
 * maps rows column by column into Category objects, and closes the cursor and releases the
 * statement in a finally block. The suspending variants hand that work to CoroutinesRoom.execute,
 * which resumes the continuation with the result. The row mapping is written out three times, so a
 * change to the Category columns or constructor must be made in each method.
 */
package com.ixvozo.rules.db;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.article.model.Category;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CategoryDaoImpl implements CategoryDao {
    private final RoomDatabase __db;

    public CategoryDaoImpl(RoomDatabase __db) {
        super();
        this.__db = __db;
    }

    @Override
    public Object getById(int id, Continuation<? super Category> $completion) {
        final String _sql = "SELECT * FROM Category WHERE ID = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // SQLite placeholders are 1-based, and the int id widens to long for bindLong.
        _statement.bindLong(_argIndex, id);
        return CoroutinesRoom.execute(__db, false, new Callable<Category>() {
            @Override
            public Category call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column indices are resolved by name before reading, so the column order of
                    // SELECT * does not matter; a missing column throws.
                    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
                    final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "Number");
                    final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "Parent");
                    final int _cursorIndexOfHasArticle = CursorUtil.getColumnIndexOrThrow(_cursor, "HasArticle");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "Title");
                    final Category _result;
                    // Only the first row is read; an ID with no matching row, say 999 in a table
                    // without it, returns null rather than throwing.
                    if (_cursor.moveToFirst()) {
                        final int _tmpCategoryId;
                        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
                        final int _tmpNumber;
                        _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
                        final Integer _tmpParent;
                        // Parent is nullable, and getInt cannot represent SQL NULL, so a NULL
                        // parent is checked first and kept as a null Integer.
                        if (_cursor.isNull(_cursorIndexOfParent)) {
                            _tmpParent = null;
                        } else {
                            _tmpParent = _cursor.getInt(_cursorIndexOfParent);
                        }
                        final boolean _tmpHasArticle;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfHasArticle);
                        // HasArticle is stored as an integer; 0 maps to false and any other value,
                        // such as 1 or 2, maps to true.
                        _tmpHasArticle = _tmp != 0;
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        _result = new Category(_tmpCategoryId, _tmpNumber, _tmpParent, _tmpHasArticle, _tmpTitle);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Category getByIdBlocking(int id) {
        final String _sql = "SELECT * FROM Category WHERE ID = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        // Room throws here if the current thread is inside a suspending Room transaction, where a
        // blocking query is not allowed.
        __db.assertNotSuspendingTransaction();
        // Unlike the suspending methods, the cursor is opened at once on the calling thread
        // instead of inside a Callable.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
            final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "Number");
            final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "Parent");
            final int _cursorIndexOfHasArticle = CursorUtil.getColumnIndexOrThrow(_cursor, "HasArticle");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "Title");
            final Category _result;
            if (_cursor.moveToFirst()) {
                final int _tmpCategoryId;
                _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
                final int _tmpNumber;
                _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
                final Integer _tmpParent;
                if (_cursor.isNull(_cursorIndexOfParent)) {
                    _tmpParent = null;
                } else {
                    _tmpParent = _cursor.getInt(_cursorIndexOfParent);
                }
                final boolean _tmpHasArticle;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfHasArticle);
                _tmpHasArticle = _tmp != 0;
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                _result = new Category(_tmpCategoryId, _tmpNumber, _tmpParent, _tmpHasArticle, _tmpTitle);
            } else {
                // Same null result as getById when no row has this ID.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Object getChildren(int parent, Continuation<? super List<Category>> $completion) {
        // Sorting by Number then Title orders children such as (2,"B"), (1,"Z"), (2,"A") as
        // (1,"Z"), (2,"A"), (2,"B").
        final String _sql = "SELECT * FROM Category WHERE Parent = ? ORDER BY Number,Title";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Parent = ? with a bound integer never matches a NULL Parent, so categories without a
        // parent cannot be listed through this method.
        _statement.bindLong(_argIndex, parent);
        return CoroutinesRoom.execute(__db, false, new Callable<List<Category>>() {
            @Override
            public List<Category> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
                    final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "Number");
                    final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "Parent");
                    final int _cursorIndexOfHasArticle = CursorUtil.getColumnIndexOrThrow(_cursor, "HasArticle");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "Title");
                    // Sized to the row count; a parent with no children yields an empty list.
                    final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Category _item;
                        final int _tmpCategoryId;
                        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
                        final int _tmpNumber;
                        _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
                        final Integer _tmpParent;
                        // Nullable Parent is read the same way as in the single-row lookups,
                        // keeping NULL as null.
                        if (_cursor.isNull(_cursorIndexOfParent)) {
                            _tmpParent = null;
                        } else {
                            _tmpParent = _cursor.getInt(_cursorIndexOfParent);
                        }
                        final boolean _tmpHasArticle;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfHasArticle);
                        _tmpHasArticle = _tmp != 0;
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        _item = new Category(_tmpCategoryId, _tmpNumber, _tmpParent, _tmpHasArticle, _tmpTitle);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Runs whether or not mapping succeeds, returning the statement to Room's
                    // pool.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }
}
