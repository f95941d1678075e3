/*
 * Declares one parameterless GET to inflationIndex that resumes its Continuation with the list of
 * MonthlyInflationIndex entries.
 */
package app.api;

import app.data.model.MonthlyInflationIndex;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Api for fetching the inflation index
 * */
public interface InflationApi {
    @retrofit2.http.GET("inflationIndex")
    Object getInflationIndex(Continuation<? super List<MonthlyInflationIndex>> continuation);
}
