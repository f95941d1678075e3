/*
 * Shows paged theory previews for one category and re-queries whenever the search text changes.
 * Each new value of searchQuery makes switchMap pick a DAO source and wrap it in a fresh paged
 * LiveData that uses the shared config, replacing the previous list. Bookmark toggling and sharing
 * act on a single preview supplied by the caller.
 */
package theory.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import androidx.paging.toLiveData
import com.blackOak.ixvozo.R
import app.util.AppIntents
import com.ixvozo.theories.db.DatabaseHelper
import app.theories.core.entity.Bookmark
import app.theories.core.entity.TheoryPreview
import kotlinx.coroutines.launch

class TheoryPreviewsViewModel(application: Application, categoryId: Int) : AndroidViewModel(application) {
    private val pagedListConfig: PagedList.Config = PagedList.Config.Builder()
        .setEnablePlaceholders(false)
        .setPageSize(20)
        .setPrefetchDistance(1)
        .setInitialLoadSizeHint(20)
        .build()
    private val theoryDao = DatabaseHelper.getDatabase(application).getTheoryDao()
    /**
     * Starting at "" means the first observation yields the unfiltered category list.
     */
    private val searchQuery = MutableLiveData("")
    private val theoryPreviews: LiveData<PagedList<TheoryPreview>> =
        searchQuery.switchMap {
            when {
                // Whitespace-only text such as "   " counts as blank, so it shows every preview of
                // categoryId instead of running a search.
                it.isNullOrBlank() -> theoryDao.getPreviewsByCategory(categoryId)
                else -> theoryDao.searchPreviews(categoryId, it)
            }.toLiveData(pagedListConfig)
        }

    /**
     * Exposed as the mutable object so the UI can set search text directly, and each set value
     * triggers the switchMap above.
     */
    fun getSearchQuery() = searchQuery

    fun getTheoryPreviews() = theoryPreviews

    /**
     * Uses the preview's bookmarked flag at call time: true deletes the Bookmark for item.id and
     * false inserts it, on viewModelScope.
     */
    fun changeBookmarkState(item: TheoryPreview) {
        viewModelScope.launch {
            val bookmark = Bookmark(item.id)
            val dao = DatabaseHelper.getDatabase(getApplication()).getBookmarkDao()
            when {
                item.bookmarked -> dao.delete(bookmark)
                else -> dao.insert(bookmark)
            }
        }
    }

    fun shareTheory(item: TheoryPreview) {
        val application = getApplication<Application>()
        // The message has two lines: the title, then the resource text in square brackets. No
        // content is included.
        val message = "${item.title}\n[${application.getString(R.string.dialog_message_info_see_theory_in_app)}]"
        val shareIntent = AppIntents.INSTANCE.createShareIntent(application, message)
        application.startActivity(shareIntent)
    }
}
