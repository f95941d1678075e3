/*
 * Declares one parameterless GET that resumes its Continuation with the list of CoinData.
 */
package app.api;

import app.data.model.CoinData;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Api for fetching coins data
 * */
public interface CoinApi {
    @retrofit2.http.GET("fetchCoinData")
    Object getCoinData(Continuation<? super List<CoinData>> continuation);
}
