/*
 * Gets the theory categories LiveData from the DAO once, at construction, and returns that same
 * instance to every caller, so all observers share one query across configuration changes.
 */
package theory.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import app.theories.core.entity.Category
import com.ixvozo.theories.db.DatabaseHelper

class CategoriesViewModel(application: Application) : AndroidViewModel(application) {
    private val categories: LiveData<List<Category>> =
        DatabaseHelper.getDatabase(application).getCategoryDao().getCategories()

    fun getCategories(): LiveData<List<Category>> = categories
}
