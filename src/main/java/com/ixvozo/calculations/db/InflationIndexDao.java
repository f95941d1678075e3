/*
 * Declares access to inflation indexes: observable lists of all monthly rows and all yearly rows,
 * and a suspending insert of one monthly row. Yearly rows can only be read here.
 */
package com.ixvozo.calculations.db;

import androidx.lifecycle.LiveData;

import app.inheritance.MonthlyInflationIndex;
import app.inheritance.YearlyInflationIndex;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;

public interface InflationIndexDao {
    LiveData<List<MonthlyInflationIndex>> getMonthlyIndexes();

    Object insertMonthly(MonthlyInflationIndex index, Continuation<? super Unit> cont);

    LiveData<List<YearlyInflationIndex>> getYearlyIndexes();
}
