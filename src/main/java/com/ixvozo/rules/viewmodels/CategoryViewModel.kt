package com.ixvozo.rules.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.blackOak.ixvozo.R
import com.ixvozo.rules.db.CategoryDao
import com.ixvozo.rules.db.RuleDatabase
import app.article.model.Category
import com.ixvozo.rules.utils.getCategoryPath
import kotlinx.coroutines.launch

class CategoryViewModel(
    application: Application,
    private val categoryId: Int,
    private val dao: CategoryDao
) : AndroidViewModel(application) {

    val categories = liveData {
        val categoriesList = dao.getChildren(categoryId)
        // Only category 1 shows its children as they are. Every other category gets a synthetic
        // "all" entry placed first.
        if (categoryId == 1) {
            emit(categoriesList)
        } else {
            val categoriesListResult =
                mutableListOf(createAllCategoriesItem()).apply { addAll(categoriesList) }.toList()
            emit(categoriesListResult)
        }
    }

    private val categoryDbDao = RuleDatabase.getDatabase(application.applicationContext).categoryDao()

    /**
     * Loaded once, on first access. The value stays unset until the launched path lookup finishes.
     */
    val categoryTitles: LiveData<List<String>> by lazy {
        MutableLiveData<List<String>>().also { liveData ->
            viewModelScope.launch {
                liveData.value = categoryId.getCategoryPath(categoryDbDao)
            }
        }
    }

    /**
     * The fixed id -1 and a title from resources mark this entry apart from the children loaded
     * through dao.
     */
    private fun createAllCategoriesItem(): Category = Category(
        id = -1,
        parent = 0,
        number = 0,
        isNumberShown = true,
        title = getApplication<Application>().getString(R.string.button_title_all_categories)
    )

}
