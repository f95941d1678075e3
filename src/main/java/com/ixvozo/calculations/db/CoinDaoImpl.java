package com.ixvozo.calculations.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.e_2;
import androidx.room.l_2;
import androidx.room.o;

import app.inheritance.CoinData;

import d.t.a.f_2;

import i.s;
import i.v.d_2;

import java.util.List;
import java.util.concurrent.Callable;

public final class CoinDaoImpl implements CoinDao {
    private final l_2 database;
    private final e_2<CoinData> coinInsertionAdapter;

    public CoinDaoImpl(l_2 database){
        this.database = database;
        this.coinInsertionAdapter = new e_2<CoinData>(database){
            
            public String d() {
                // A row whose Date already exists replaces the stored price.
                return "INSERT OR REPLACE INTO `CoinData` (`Date`,`Price`) VALUES (?,?)";
            }

            
            // Bind positions 1 and 2 follow the column order in the INSERT text above.
            public void g(f_2 stmnt, CoinData entity) {
                stmnt.bindLong(1, entity.getDate());
                stmnt.bindLong(2, entity.getPrice());
            }
        };
    }

    
    public Object insertAll(List<CoinData> coinData, d_2<? super s> cont) {
        return androidx.room.a.a(database, true, new Callable<s>() {
            public s call() {
                // v() is reached only after every row in the list was inserted. h() in the finally
                // block runs even when one of them throws.
                database.c();
                try {
                    coinInsertionAdapter.h(coinData);
                    database.v();
                    return s.a;
                } finally {
                    database.h();
                }
            }
        }, cont);
    }

    @Override
    public LiveData<CoinData> getLatestCoin() {
        final o _statement =
                o.f("SELECT * FROM CoinData ORDER BY Date DESC LIMIT 1", 0);
        return database.k().d(new String[]{"CoinData"},
                false, new Callable<CoinData>() {
            @Override
            public CoinData call() {
                Cursor _cursor =
                        androidx.room.x.c.b(database, _statement, false, null);
                CoinData _result = null;
                try {
                    final int _cursorIndexOfDate = androidx.room.x.b.b(_cursor, "Date");
                    final int _cursorIndexOfPrice = androidx.room.x.b.b(_cursor, "Price");
                    // An empty table skips this block and leaves the result null.
                    if(_cursor.moveToFirst()) {
                        final long _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                        final long _tmpPrice = _cursor.getLong(_cursorIndexOfPrice);
                        _result = new CoinData(_tmpDate, _tmpPrice);
                    }
                } finally {
                    // The cursor is closed even when reading a column throws.
                    _cursor.close();
                }
                return _result;
            }

            @Override
            protected void finalize() {
                // The statement is released only when this callable is finalized, so every run of
                // call() reuses it.
                _statement.m();
            }
        });
    }
}
