package com.ixvozo.calculations.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.e_2;
import androidx.room.l_2;
import androidx.room.o;

import app.inheritance.MonthlyInflationIndex;
import app.inheritance.YearlyInflationIndex;

import d.t.a.f_2;

import i.s;
import i.v.d_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Monthly indexes can be read and written. Yearly indexes are only read here, since no insertion
 * adapter exists for them.
 */
public final class InflationIndexDaoImpl implements InflationIndexDao {
    private final l_2 database;
    private final e_2<MonthlyInflationIndex> monthlyInsertionAdapter;

    public InflationIndexDaoImpl(l_2 database){
        this.database = database;
        this.monthlyInsertionAdapter = new e_2<MonthlyInflationIndex> (database){
            
            public String d() {
                // A row for an existing (Year, Month) pair is replaced, so re-inserting a month
                // updates its Index.
                return "INSERT OR REPLACE INTO `MonthlyInflationIndex` (`Year`,`Month`,`Index`) VALUES (?,?,?)";
            }

            
            // Positions 1 to 3 follow the column order in the INSERT text. Year and Month are
            // bound as longs but read back with getInt.
            public void g(f_2 stmnt, MonthlyInflationIndex entity) {
                stmnt.bindLong(1, entity.getYear());
                stmnt.bindLong(2, entity.getMonth());
                stmnt.bindDouble(3, entity.getIndex());
            }
        };
    }

    
    public LiveData<List<MonthlyInflationIndex>> getMonthlyIndexes() {
        final o _statement =
          o.f("SELECT * FROM MonthlyInflationIndex", 0);
        return database.k().d(new String[]{"MonthlyInflationIndex"},
                false, new Callable<List<MonthlyInflationIndex>>() {
                    @Override
                    public List<MonthlyInflationIndex> call() {
                        Cursor _cursor =
                                androidx.room.x.c.b(database, _statement, false, null);
                        try {
                            // Column positions are looked up by name on each run, so the column
                            // order of SELECT * does not matter.
                            final int _cursorIndexOfYear = androidx.room.x.b.b(_cursor, "Year");
                            final int _cursorIndexOfMonth = androidx.room.x.b.b(_cursor, "Month");
                            final int _cursorIndexOfIndex = androidx.room.x.b.b(_cursor, "Index");
                            // Presized to the row count. An empty table gives an empty list, never
                            // null.
                            final List<MonthlyInflationIndex> _result = new ArrayList<MonthlyInflationIndex>(_cursor.getCount());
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
                            _cursor.close();
                        }
                    }

                    
                    // The statement is released only when this callable is finalized, so every run
                    // of call() reuses it.
                    protected void finalize() {
                        _statement.m();
                    }
                });
    }

    
    public Object insertMonthly(MonthlyInflationIndex monthlyInflationIndex,
                                d_2<? super s> cont) {
        return androidx.room.a.a(database, true, new Callable<s>() {
            public s call() {
                database.c();
                try {
                    // v() is reached only after the insert succeeds. h() in the finally block runs
                    // either way.
                    monthlyInsertionAdapter.i(monthlyInflationIndex);
                    database.v();
                    return s.a;
                } finally {
                    database.h();
                }
            }
        }, cont);
    }

    @Override
    public LiveData<List<YearlyInflationIndex>> getYearlyIndexes() {
        // Same pattern as getMonthlyIndexes: no ORDER BY, and an empty table yields an empty list.
        final o _statement =
                o.f("SELECT * FROM YearlyInflationIndex", 0);
        return database.k().d(new String[]{"YearlyInflationIndex"},
                false, new Callable<List<YearlyInflationIndex>>() {
                    @Override
                    public List<YearlyInflationIndex> call() {
                        Cursor _cursor =
                                androidx.room.x.c.b(database, _statement, false, null);
                        try {
                            final int _cursorIndexOfYear = androidx.room.x.b.b(_cursor, "Year");
                            final int _cursorIndexOfIndex = androidx.room.x.b.b(_cursor, "Index");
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

                    
                    // The statement is released only when this callable is finalized, so every run
                    // of call() reuses it.
                    protected void finalize() {
                        _statement.m();
                    }
                });
    }
}
