/*
 * Room-backed implementation of coin price storage. A reusable insertion adapter binds each row's
 * date and price into an INSERT OR REPLACE statement. insertAll runs that adapter over a whole
 * list inside one transaction as a coroutine call. getLatestCoin returns LiveData that reruns a
 * newest-by-date query whenever the CoinData table changes.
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

import app.inheritance.CoinData;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;
import java.util.concurrent.Callable;

public final class CoinDaoImpl implements CoinDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<CoinData> coinInsertionAdapter;

    public CoinDaoImpl(RoomDatabase database){
        this.database = database;
        // Date is the table key, so inserting a row with an existing date overwrites that date's
        // price instead of failing.
        this.coinInsertionAdapter = new EntityInsertionAdapter<CoinData>(database){
            
            public String createQuery() {
                return "INSERT OR REPLACE INTO `CoinData` (`Date`,`Price`) VALUES (?,?)";
            }

            
            public void bind(SupportSQLiteStatement stmnt, CoinData entity) {
                // Both values are bound by position, in the column order named in the statement:
                // Date first, then Price.
                stmnt.bindLong(1, entity.getDate());
                stmnt.bindLong(2, entity.getPrice());
            }
        };
    }

    
    public Object insertAll(List<CoinData> coinData, Continuation<? super Unit> cont) {
        // The true argument tells Room that the block opens a transaction, so Room runs it on its
        // transaction dispatcher.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            public Unit call() {
                // setTransactionSuccessful() is reached only after every row in the list was inserted.
                // endTransaction() in the finally block runs even when one of them throws.
                database.beginTransaction();
                try {
                    coinInsertionAdapter.insert(coinData);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, cont);
    }

    @Override
    public LiveData<CoinData> getLatestCoin() {
        final RoomSQLiteQuery _statement =
                RoomSQLiteQuery.acquire("SELECT * FROM CoinData ORDER BY Date DESC LIMIT 1", 0);
        // Observes only the CoinData table; false means the read is not wrapped in a transaction.
        // The callable reruns on each invalidation while the LiveData is observed.
        return database.getInvalidationTracker().createLiveData(new String[]{"CoinData"},
                false, new Callable<CoinData>() {
            @Override
            public CoinData call() {
                Cursor _cursor =
                        DBUtil.query(database, _statement, false, null);
                CoinData _result = null;
                try {
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "Date");
                    final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "Price");
                    // An empty table leaves moveToFirst false, so the LiveData emits null rather
                    // than a row.
                    if(_cursor.moveToFirst()) {
                        final long _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                        final long _tmpPrice = _cursor.getLong(_cursorIndexOfPrice);
                        _result = new CoinData(_tmpDate, _tmpPrice);
                    }
                } finally {
                    _cursor.close();
                }
                return _result;
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
