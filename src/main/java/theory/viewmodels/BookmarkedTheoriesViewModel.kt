/*
 * Keeps a paged, live list of bookmarked theory previews and lets the screen toggle a preview's
 * bookmark. The list is built once, when the ViewModel is constructed, from the theory DAO.
 * Bookmark changes are written to the bookmark DAO in a coroutine on viewModelScope.
 */
package theory.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import androidx.paging.toLiveData
import com.ixvozo.theories.db.DatabaseHelper
import app.theories.core.entity.Bookmark
import app.theories.core.entity.TheoryPreview
import kotlinx.coroutines.launch

class BookmarkedTheoriesViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Pages hold 20 items with no placeholders, and a prefetch distance of 1 starts the next load
     * only when an access comes within one item of the loaded edge.
     */
    private val pagedListConfig: PagedList.Config = PagedList.Config.Builder()
        .setEnablePlaceholders(false)
        .setPageSize(20)
        .setPrefetchDistance(1)
        .setInitialLoadSizeHint(20)
        .build()

    private val bookmarkedTheories: LiveData<PagedList<TheoryPreview>> =
        DatabaseHelper.getDatabase(application).getTheoryDao().getBookmarkedPreviews()
            .toLiveData(pagedListConfig)

    /**
     * Decides from the preview's own bookmarked flag as it was delivered: true deletes the
     * bookmark row keyed by item.id, and false inserts one.
     */
    fun bookmarkTheory(item: TheoryPreview) {
        viewModelScope.launch {
            val bookmark = Bookmark(item.id)
            val dao = DatabaseHelper.getDatabase(getApplication()).getBookmarkDao()
            when {
                item.bookmarked -> dao.delete(bookmark)
                else -> dao.insert(bookmark)
            }
        }
    }

    fun getBookmarkedTheories(): LiveData<PagedList<TheoryPreview>> = bookmarkedTheories
}
