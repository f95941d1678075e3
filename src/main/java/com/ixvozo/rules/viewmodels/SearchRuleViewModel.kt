/*
 * Runs a text search over articles as a paged list in which each row carries its bookmark state
 * and a category path joined with " > ". It also lets the UI toggle an article's bookmark and
 * share an article. Each call to setSearchText feeds searchText, and switchMap turns every new
 * value into a fresh paged query that replaces the previous one. Bookmark changes and sharing run
 * in viewModelScope coroutines. Result rows get their path from a recursive chain of blocking DAO
 * lookups inside the paging map.
 */
package com.ixvozo.rules.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.Config
import androidx.paging.PagedList
import androidx.paging.toLiveData
import app.rules.utils.getCategoryPath
import app.util.AppIntents
import com.ixvozo.rules.db.ArticleDao
import com.ixvozo.rules.db.CategoryDao
import com.ixvozo.rules.db.RuleDatabase
import app.article.model.ArticleWithBookmark
import app.article.model.ArticleWithPath
import app.article.model.Bookmark
import kotlinx.coroutines.launch

class SearchRuleViewModel(
    application: Application,
    private val articleDao: ArticleDao,
    private val categoryDao: CategoryDao,
) : AndroidViewModel(application) {

    /**
     * Starting at an empty string means the first observer gets the placeholder query's results
     * straight away.
     */
    private val searchText = MutableLiveData("")

    /**
     * Pages hold 10 rows without placeholders, and every row passes through addPathToArticle
     * before it reaches the list.
     */
    val searchResults: LiveData<PagedList<ArticleWithPath>> = searchText.switchMap { searchText ->
        // A blank query is replaced by a fixed placeholder term
        articleDao.searchArticles(
            searchText.takeUnless { it.isNullOrBlank() } ?: "\$\$\$"
        ).map(::addPathToArticle)
            .toLiveData(Config(pageSize = 10, enablePlaceholders = false))
    }

    fun setSearchText(text: String) {
        // Assigning value directly requires the caller to be on the main thread.
        searchText.value = text
    }

    fun changeBookmarkState(item: ArticleWithPath) {
        viewModelScope.launch {
            // The bookmark is built from the article id alone, so both delete and insert target
            // that id.
            val bookmark = Bookmark(item.articleId)
            val database = RuleDatabase.getDatabase(getApplication()).bookmarkDao()
            // item.isBookmarked is the current state: true deletes the bookmark, false inserts it.
            if (item.isBookmarked) {
                database.delete(bookmark)
            } else {
                database.insert(bookmark)
            }
        }
    }

    fun shareArticle(item: ArticleWithPath) {
        viewModelScope.launch {
            val path = getCategoryPath(item.parent, categoryDao).joinToString(" > ")
            // For example, title "T", content "C" and path "Root > Sub" give "T\nC\n[Root > Sub]".
            val articleContentText = "${item.title}\n${item.content}\n[$path]"
            val intent = AppIntents.INSTANCE.createShareIntent(getApplication(), articleContentText)
            getApplication<Application>().startActivity(intent)
        }
    }

    /**
     * hasBookmark() supplies the isBookmarked flag that changeBookmarkState later reads to decide
     * between delete and insert.
     */
    private fun addPathToArticle(article: ArticleWithBookmark) =
        ArticleWithPath(
            article.article.articleId,
            article.article.number,
            article.article.title,
            article.article.parent,
            article.article.content,
            article.hasBookmark(),
            buildCategoryPath(article.article.parent, categoryDao).joinToString(" > ")
        )

    /**
     * Walks up the parents recursively and appends the current title after its ancestors, so Sub
     * under Root yields [Root, Sub]; each level makes one blocking lookup.
     */
    private fun buildCategoryPath(parentId: Int, categoryDao: CategoryDao): List<String> {
        val category = categoryDao.getByIdBlocking(parentId)
        return if (category.parent != null) {
            buildCategoryPath(category.parent, categoryDao) + category.title
        } else {
            listOf(category.title)
        }
    }

}
