/*
 * Keeps the search state shared by the address screens, a selected category and a keyword, and
 * turns it into lists read through the DAO. Each change to searchState re-runs both switchMaps, so
 * addresses and pagedAddresses query again. Bookmark toggling runs in viewModelScope, and sharing
 * hands a plain-text message to a share intent.
 */
package app.addresses.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import androidx.paging.toLiveData
import app.util.AppIntents
import com.ixvozo.addresses.db.AddressDao
import com.ixvozo.addresses.db.AddressDatabase
import com.ixvozo.addresses.models.Bookmark
import com.ixvozo.addresses.models.CatWithAddresses
import com.ixvozo.addresses.models.Category
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.launch

class AddressSharedViewModel(application: Application, dao: AddressDao) : AndroidViewModel(application) {
    /**
     * First is the category filter, where null means all categories. Second is the keyword, where
     * null or blank means no name filter. It starts as (null, "") so both lists load unfiltered.
     */
    private val searchState = MutableLiveData<Pair<Category?, String?>>(Pair(null, ""))
    /**
     * Built on first access: the continuation goes straight to getCities, and its single result is
     * emitted once the LiveData is observed.
     */
    val categories by lazy { liveData { emit(suspendCoroutineUninterceptedOrReturn<List<Category>> { dao.getCities(it) }) } }
    /**
     * Loads pages of 20 without placeholders, so the list grows as pages arrive, and asks for more
     * within 20 items of the end.
     */
    private val pagedListConfig = PagedList.Config.Builder()
        .setEnablePlaceholders(false)
        .setPageSize(20)
        .setInitialLoadSizeHint(20)
        .setPrefetchDistance(20)
        .build()
    val addresses = searchState.switchMap { (category, _) ->
        if (category == null) dao.getAllAddresses()
        else dao.getAddressesByCategory(category.id)
    }
    val pagedAddresses = searchState.switchMap { (category, keyword) ->
        when (category) {
            // Example: (null, "  ") is blank and loads every address, while (c, "ma") filters by
            // c.id and by name.
            null -> if (keyword.isNullOrBlank()) dao.getPagedAddresses() else dao.getPagedAddressesByName(keyword!!)
            else -> if (keyword.isNullOrBlank()) dao.getPagedAddressesByCity(category.id) else dao.getPagedAddressesByCityAndName(category.id, keyword!!)
        }.toLiveData(pagedListConfig)
    }

    val selectedCategory get() = searchState.value?.first
    val selectedCategoryLiveData get() = searchState.map { it.first }
    /**
     * Keeps the current keyword; setting value must happen on the main thread.
     */
    fun setCategory(c: Category?) {
        searchState.value = Pair(c, searchState.value?.second)
    }

    fun setSearchText(searchText: String) {
        val currentCategory = searchState.value?.first
        searchState.value = Pair(currentCategory, searchText)
    }

    fun changeBookmarkState(item: CatWithAddresses) {
        viewModelScope.launch {
            val bookmark = Bookmark(item.address.id)
            val dao = AddressDatabase.getDatabase(getApplication()).cityDao()
            // Deletes the bookmark if the item has one, otherwise inserts one keyed by the address
            // id.
            if (item.hasBookmark()) suspendCoroutineUninterceptedOrReturn<Unit> { dao.deleteBookmark(bookmark, it) }
            else suspendCoroutineUninterceptedOrReturn<Unit> { dao.insertBookmark(bookmark, it) }
        }
    }

    fun shareAddress(item: CatWithAddresses) {
        // Example: title "Parks", name "Main" and postal "1 Road" give three lines, the last being
        // "[1 Road]".
        val text =
            item.category.title
                .plus('\n').plus(item.address.name)
                .plus('\n').plus('[').plus(item.address.postalAddress).plus(']')
        getApplication<Application>().startActivity(AppIntents.INSTANCE.createShareIntent(getApplication(), text))
    }
}
