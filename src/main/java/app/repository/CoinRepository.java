/*
 * Implements CoinCalls over two Api interfaces, CoinApi for coin data and InflationApi for the
 * inflation index, each created from ServiceProvider on every call.
 */
package app.repository;

import app.api.CoinApi;
import app.api.InflationApi;
import app.data.model.CoinData;
import app.data.model.MonthlyInflationIndex;
import app.network.ServiceProvider;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 *
 * Fetchs coins data from network calls
 */
public final class CoinRepository implements CoinCalls {

    public final Object getCoinData(Continuation<? super List<CoinData>> continuation) {
        return ServiceProvider.INSTANCE.getService().create(CoinApi.class).getCoinData(continuation);
    }

    /**
     * Passes the caller's Continuation straight through, so the result is delivered to the
     * caller's coroutine.
     */
    public final Object getInflationIndex(Continuation<? super List<MonthlyInflationIndex>> continuation) {
        return ServiceProvider.INSTANCE.getService().create(InflationApi.class).getInflationIndex(continuation);
    }
}
