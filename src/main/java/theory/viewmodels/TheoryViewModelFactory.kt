package theory.viewmodels

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Builds TheoryViewModel with a theory id, which the default factory cannot supply.
 */
class TheoryViewModelFactory(
    private val application: Application,
    private val theoryId: Int
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        TheoryViewModel(application, theoryId) as T
}
