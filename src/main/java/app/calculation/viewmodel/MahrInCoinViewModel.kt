/*
 * Computes a mahr amount from the latest stored coin price and refreshes the stored coin prices
 * from a repository. A refresh fetches and writes rows on the IO dispatcher through the DAO, and
 * each call reports its progress through a new LiveData.
 */
package app.calculation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.inheritance.CoinData
import app.data.model.Resource
import app.repository.CoinRepository
import com.ixvozo.calculations.db.CoinDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class MahrInCoinViewModel(
    private val repo: CoinRepository,
    private val dao: CoinDao
): ViewModel() {

    val coinData by lazy {dao.getLatestCoin()}

    fun computeMahr(coinCount: Int): Long {
        // A missing price or missing data gives 0; for example, a price of 1000 and 5 coins give
        // 5000.
        return (coinData.value?.price?: 0).toLong() * coinCount
    }

    fun updateCoinData(): LiveData<Resource<CoinData>> {
        val result = MutableLiveData<Resource<CoinData>>()
        viewModelScope.launch {
            result.value = Resource.factory.Loading()
            try {
                withContext(Dispatchers.IO) {
                    val list = repo.getCoinData().map {
                        CoinData(it.date, it.cost)
                    }
                    // Hands the current continuation to the DAO insert, so the block waits for the
                    // insert to finish before returning.
                    suspendCoroutineUninterceptedOrReturn<Unit> { dao.insertAll(list, it) }
                }
            result.value = Resource.factory.Success()
            }catch (e:Exception){
                result.value = Resource.factory.Error()
            }
        }
        return result
    }
}
