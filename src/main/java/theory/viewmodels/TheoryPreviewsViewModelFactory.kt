package theory.viewmodels

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Builds TheoryPreviewsViewModel with a category id, which the default factory cannot supply.
 */
class TheoryPreviewsViewModelFactory(
    private val application: Application,
    private val categoryId: Int
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        TheoryPreviewsViewModel(application, categoryId) as T
}
