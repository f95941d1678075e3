/*
 * Converts money amounts between months using monthly inflation indexes stored locally, and
 * refreshes those indexes from a repository. Conversion reads the current value held by the DAO's
 * index LiveData, so it depends on the indexes already being loaded. A refresh runs on the IO
 * dispatcher and inserts each fetched index one at a time.
 */
package app.calculation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.inheritance.MonthlyInflationIndex
import app.data.model.Resource
import app.repository.CoinRepository
import com.ixvozo.calculations.db.InflationIndexDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class PaymentDelayMonthlyViewModel(
    private val dao: InflationIndexDao,
    private val repo: CoinRepository
) : ViewModel() {
    val indexes by lazy { dao.monthlyIndexes }

    private fun findIndexValue(year: Int, month: Int): Double {
        // A month that is not found, or a list that has not loaded, gives 0.0.
        return indexes.value?.firstOrNull { it.year == year && it.month == month }?.index ?: 0.0
    }

    // Scales the amount by the ratio of the target month's index to the source month's index
    fun adjustByIndex(money: Long, fromYear: Int, fromMonth: Int, toYear: Int, toMonth: Int): Long {
        val fromIndex = findIndexValue(fromYear, fromMonth)
        val toIndex = findIndexValue(toYear, toMonth)

        val coeff = toIndex / fromIndex
        // For example, 1000 moved from index 200 to index 300 gives a coeff of 1.5 and a result of
        // 1500; any fraction is truncated toward zero.
        return (money.toDouble() * coeff).toLong()
    }

    fun updateIndexes() : LiveData<Resource<Unit>> {
        val r = MutableLiveData<Resource<Unit>>()
        // This runs on IO, so every state is set with postValue.
        viewModelScope.launch(Dispatchers.IO) {
            r.postValue(Resource.factory.Loading())
            try {
                // Indexes saved before a failure stay stored.
                repo.getInflationIndex().forEach {
                    saveIndex(it.dateCode, it.year, it.index)
                }
                r.postValue(Resource.factory.Success())
            } catch (e: Exception) {
                r.postValue(Resource.factory.Error())
            }
        }
        return r
    }

    private suspend fun saveIndex(month:Int, year:Int, index: Double){
        val obj = MonthlyInflationIndex(month, year, index)
        suspendCoroutineUninterceptedOrReturn<Unit> { dao.insertMonthly(obj, it) }
    }
}
