/*
 * Shows bookmarked addresses as a paged list, and lets each row toggle its bookmark or be shared.
 * bookmarkedAddresses is built once, when the ViewModel is constructed. Bookmark writes run in
 * viewModelScope through the database's DAO.
 */
package app.addresses.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import androidx.paging.toLiveData
import app.util.AppIntents
import com.ixvozo.addresses.db.AddressDatabase
import com.ixvozo.addresses.models.Bookmark
import com.ixvozo.addresses.models.CatWithAddresses
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.launch

class BookmarkedAddressesViewModel(application: Application) : AndroidViewModel(application) {
    private val pagedListConfig = PagedList.Config.Builder()
        .setEnablePlaceholders(false)
        .setPageSize(20)
        .setInitialLoadSizeHint(20)
        .setPrefetchDistance(20)
        .build()
    /**
     * Created at construction, with pages of 20 and no placeholders. The next page is fetched
     * within 20 items of the end.
     */
    val bookmarkedAddresses: LiveData<PagedList<CatWithAddresses>> =
        AddressDatabase.getDatabase(application)
            .addressDao()
            .getPagedCatWithAddresses()
            .toLiveData(pagedListConfig)

    fun changeBookmarkState(item: CatWithAddresses) {
        viewModelScope.launch {
            val bookmark = Bookmark(item.address.id)
            val dao = AddressDatabase.getDatabase(getApplication()).cityDao()
            // An item that already has a bookmark loses it, and any other item gains one keyed by
            // its address id.
            if (item.hasBookmark()) suspendCoroutineUninterceptedOrReturn<Unit> { dao.deleteBookmark(bookmark, it) }
            else suspendCoroutineUninterceptedOrReturn<Unit> { dao.insertBookmark(bookmark, it) }
        }
    }

    fun shareAddress(item: CatWithAddresses) {
        // Three lines: the category title, the address name, and the postal address in square
        // brackets.
        val text =
            item.category.title
                .plus('\n').plus(item.address.name)
                .plus('\n').plus('[').plus(item.address.postalAddress).plus(']')
        getApplication<Application>().startActivity(AppIntents.INSTANCE.createShareIntent(getApplication(), text))
    }
}
