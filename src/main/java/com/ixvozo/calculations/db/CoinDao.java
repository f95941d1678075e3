package com.ixvozo.calculations.db;

import androidx.lifecycle.LiveData;

import app.inheritance.CoinData;

import i.s;
import i.v.d_2;

import java.util.List;

public interface CoinDao {
    Object insertAll(List<CoinData> data, d_2<? super s> cont);

    /**
     * Yields the row with the greatest Date, or null when the table is empty.
     */
    LiveData<CoinData> getLatestCoin();
}
