/*
 * Declares storage for coin price rows: a suspending batch insert and an observable newest row.
 */
package com.ixvozo.calculations.db;

import androidx.lifecycle.LiveData;

import app.inheritance.CoinData;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;

public interface CoinDao {
    Object insertAll(List<CoinData> data, Continuation<? super Unit> cont);

    LiveData<CoinData> getLatestCoin();
}
