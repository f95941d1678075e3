package com.ixvozo.calculations.db;

import androidx.lifecycle.LiveData;

import app.inheritance.MonthlyInflationIndex;
import app.inheritance.YearlyInflationIndex;

import i.s;
import i.v.d_2;

import java.util.List;

public interface InflationIndexDao {
    /**
     * The query has no ORDER BY, so rows come in no guaranteed order.
     */
    LiveData<List<MonthlyInflationIndex>> getMonthlyIndexes();

    /**
     * Inserting a year and month that already exist replaces their index.
     */
    Object insertMonthly(MonthlyInflationIndex index, d_2<? super s> cont);

    LiveData<List<YearlyInflationIndex>> getYearlyIndexes();
}
