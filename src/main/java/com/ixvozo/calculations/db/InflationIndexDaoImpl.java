/*
 * Room-backed implementation of inflation index storage. The monthly insertion adapter binds year,
 * month and index into an INSERT OR REPLACE, and insertMonthly runs it in a transaction as a
 * coroutine call. getMonthlyIndexes and getYearlyIndexes each return LiveData whose callable reads
 * the whole table into a list. Each callable reruns when its own table changes. Neither query has
 * an ORDER BY, so rows come back in whatever order SQLite returns.
 */
package com.ixvozo.calculations.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.inheritance.MonthlyInflationIndex;
import app.inheritance.YearlyInflationIndex;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class InflationIndexDaoImpl implements InflationIndexDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<MonthlyInflationIndex> monthlyInsertionAdapter;

    public InflationIndexDaoImpl(RoomDatabase database){
        this.database = database;
        // Year and Month form the table key. Inserting year 2020, month 3 twice leaves one row
        // holding the second index value.
        this.monthlyInsertionAdapter = new EntityInsertionAdapter<MonthlyInflationIndex> (database){
            
            public String createQuery() {
                return "INSERT OR REPLACE INTO `MonthlyInflationIndex` (`Year`,`Month`,`Index`) VALUES (?,?,?)";
            }

            
            public void bind(SupportSQLiteStatement stmnt, MonthlyInflationIndex entity) {
                stmnt.bindLong(1, entity.getYear());
                stmnt.bindLong(2, entity.getMonth());
                // The index is bound as a double to match the REAL column. Positions 1 to 3 follow
                // the column order in the statement.
                stmnt.bindDouble(3, entity.getIndex());
            }
        };
    }

    
    public LiveData<List<MonthlyInflationIndex>> getMonthlyIndexes() {
        final RoomSQLiteQuery _statement =
          RoomSQLiteQuery.acquire("SELECT * FROM MonthlyInflationIndex", 0);
        // Only writes to MonthlyInflationIndex trigger a rerun. false means the read is not
        // wrapped in a transaction.
        return database.getInvalidationTracker().createLiveData(new String[]{"MonthlyInflationIndex"},
                false, new Callable<List<MonthlyInflationIndex>>() {
                    @Override
                    public List<MonthlyInflationIndex> call() {
                        Cursor _cursor =
                                DBUtil.query(database, _statement, false, null);
                        try {
                            // Column positions are looked up by name once per run. A missing
                            // column throws instead of reading the wrong field.
                            final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "Year");
                            final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "Month");
                            final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "Index");
                            // Sized to the row count. An empty table gives an empty list, never
                            // null.
                            final List<MonthlyInflationIndex> _result = new ArrayList<MonthlyInflationIndex>(_cursor.getCount());
                            // The cursor starts before the first row, so moveToNext visits each
                            // row once, the first included.
                            while(_cursor.moveToNext()) {
                                final MonthlyInflationIndex _item;
                                final int _tmpYear;
                                _tmpYear = _cursor.getInt(_cursorIndexOfYear);
                                final int _tmpMonth;
                                _tmpMonth = _cursor.getInt(_cursorIndexOfMonth);
                                final double _tmpIndex;
                                _tmpIndex = _cursor.getDouble(_cursorIndexOfIndex);
                                _item = new MonthlyInflationIndex(_tmpYear, _tmpMonth, _tmpIndex);
                                _result.add(_item);
                            }
                            return _result;
                        } finally {
                            // Closing in finally releases the cursor even when reading a value
                            // throws.
                            _cursor.close();
                        }
                    }

                    
                    protected void finalize() {
                        // The pooled statement is reused on every rerun, so it is returned to Room
                        // only when this callable is collected.
                        _statement.release();
                    }
                });
    }

    
    public Object insertMonthly(MonthlyInflationIndex monthlyInflationIndex,
                                Continuation<? super Unit> cont) {
        // true marks a transactional write, so Room runs it on its transaction dispatcher.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            public Unit call() {
                database.beginTransaction();
                try {
                    // setTransactionSuccessful() is reached only after the insert succeeds.
                    // endTransaction() in the finally block runs either way.
                    monthlyInsertionAdapter.insert(monthlyInflationIndex);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, cont);
    }

    @Override
    public LiveData<List<YearlyInflationIndex>> getYearlyIndexes() {
        // Same pattern as getMonthlyIndexes, for the yearly table, which has only Year and Index
        // columns.
        final RoomSQLiteQuery _statement =
                RoomSQLiteQuery.acquire("SELECT * FROM YearlyInflationIndex", 0);
        // Observes only YearlyInflationIndex, so monthly inserts do not rerun this query.
        return database.getInvalidationTracker().createLiveData(new String[]{"YearlyInflationIndex"},
                false, new Callable<List<YearlyInflationIndex>>() {
                    @Override
                    public List<YearlyInflationIndex> call() {
                        Cursor _cursor =
                                DBUtil.query(database, _statement, false, null);
                        try {
                            final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "Year");
                            final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "Index");
                            // An empty yearly table likewise gives an empty list rather than null.
                            final List<YearlyInflationIndex> _result = new ArrayList<YearlyInflationIndex>(_cursor.getCount());
                            while(_cursor.moveToNext()) {
                                final YearlyInflationIndex _item;
                                final int _tmpYear;
                                _tmpYear = _cursor.getInt(_cursorIndexOfYear);
                                final double _tmpIndex;
                                _tmpIndex = _cursor.getDouble(_cursorIndexOfIndex);
                                _item = new YearlyInflationIndex(_tmpYear, _tmpIndex);
                                _result.add(_item);
                            }
                            return _result;
                        } finally {
                            _cursor.close();
                        }
                    }

                    
                    protected void finalize() {
                        // Releases the pooled statement the same way as the monthly query.
                        _statement.release();
                    }
                });
    }
}
