/*
 * Supplies the bookmarked articles as a LiveData from the article DAO and lets the user toggle or
 * share any of them. Bookmark toggles write to the database without re-querying here, so the list
 * only changes through what the DAO's LiveData delivers. Sharing builds the same title, content
 * and bracketed category path text as the per-category view.
 */
package com.ixvozo.rules.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.article.model.ArticleWithBookmark
import app.article.model.Bookmark
import app.rules.utils.getCategoryPath
import app.util.AppIntents
import com.ixvozo.rules.db.CategoryDao
import com.ixvozo.rules.db.RuleDatabase
import kotlinx.coroutines.launch

class BookmarkedArticlesViewModel(application: Application) : AndroidViewModel(application) {

    private val categoryDao: CategoryDao

    init {
        val db = RuleDatabase.getDatabase(application)
        categoryDao = db.categoryDao()
    }

    /**
     * Created on first access, so the query is only set up once something reads the list.
     */
    val bookmarkedArticles: LiveData<List<ArticleWithBookmark>> by lazy {
        RuleDatabase.getDatabase(application).articleDao().observeBookmarkedArticles()
    }

    fun changeBookmarkState(item: ArticleWithBookmark) {
        viewModelScope.launch {
            val bookmark = Bookmark(item.article.articleId)
            val bookmarkDao = RuleDatabase.getDatabase(getApplication()).bookmarkDao()
            // hasBookmark is the current state: a bookmarked article loses its bookmark, any
            // other gains one.
            if (item.hasBookmark()) {
                bookmarkDao.delete(bookmark)
            } else {
                bookmarkDao.insert(bookmark)
            }
        }
    }

    fun shareArticle(item: ArticleWithBookmark) {
        viewModelScope.launch {
            val article = item.article
            // Path entries are joined with " > "; an empty path leaves empty brackets.
            val categoryPath = getCategoryPath(article.parent, categoryDao)
            val adding = categoryPath.joinToString(" > ")
            val shareText = "${article.title}\n${article.content}\n[$adding]"
            val app = getApplication<Application>()
            val shareIntent = AppIntents.INSTANCE.createShareIntent(app, shareText)
            app.startActivity(shareIntent)
        }
    }
}
