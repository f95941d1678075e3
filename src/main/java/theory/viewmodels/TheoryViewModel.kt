/*
 * Loads one theory together with its bookmark flag by theoryId, and offers bookmark toggling and
 * sharing for it. The DAO LiveData is created on first use. Getters, the derived flag and both
 * actions all read that same instance. Both actions use its current value and return early while
 * no row has been delivered yet.
 */
package theory.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.blackOak.ixvozo.R
import app.util.AppIntents
import com.ixvozo.theories.db.DatabaseHelper
import app.theories.core.entity.Bookmark
import app.theories.core.entity.TheoryWithBookmark
import kotlinx.coroutines.launch

class TheoryViewModel(application: Application, private val theoryId: Int) : AndroidViewModel(application) {
    /**
     * The lazy delegate creates this LiveData once per ViewModel, so getItem and
     * getBookmarkedState observe one source.
     */
    private val itemLiveData: LiveData<TheoryWithBookmark> by lazy {
        DatabaseHelper.getDatabase(application).getTheoryDao().getTheoryWithBookmark(theoryId)
    }

    fun getItem() = itemLiveData

    /**
     * Each call builds a new mapped LiveData that follows the item's bookmarked flag.
     */
    fun getBookmarkedState(): LiveData<Boolean> = itemLiveData.map { it.bookmarked }

    fun bookmarkTheory() {
        // Checked before launching, so no coroutine starts when nothing has loaded yet.
        itemLiveData.value ?: return

        viewModelScope.launch {
            // Read again inside the coroutine, and the non-null assertion relies on the check
            // above.
            val theory = itemLiveData.value!!

            val bookmark = Bookmark(theory.theory.id)
            val dao = DatabaseHelper.getDatabase(getApplication()).getBookmarkDao()

            when {
                theory.bookmarked -> dao.delete(bookmark)
                else -> dao.insert(bookmark)
            }
        }
    }

    fun shareTheory() {
        val item = itemLiveData.value ?: return

        val typeOfTheory = item.theory
        val application = getApplication<Application>()
        val info = application.getString(R.string.dialog_message_info_see_theory_in_app)
        // Share only the first 250 characters of the content
        val content = typeOfTheory.content
        // For example, 600-character content keeps characters 0 to 249, while 100-character
        // content keeps all 100 because minOf caps endIndex at the length.
        val excerpt = content.substring(startIndex = 0, endIndex = minOf(250, content.length))
        // The "..." is added even when the whole content fit within 250 characters.
        val message = "${typeOfTheory.title}\n$excerpt...\n[$info]"

        val shareIntent = AppIntents.INSTANCE.createShareIntent(application, message)
        application.startActivity(shareIntent)
    }
}
