/*
 * Serves the articles of one category, either taken directly from it or, when showAllArticles is
 * set, gathered from its subtree. The list is rebuilt through switchMap whenever refreshTrigger is
 * set, once in init and again after each bookmark toggle. A separate one-shot LiveData emits the
 * category path, which sharing also uses.
 */
package com.ixvozo.rules.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.article.model.ArticleWithBookmark
import app.article.model.Bookmark
import app.article.model.Category
import app.rules.utils.getCategoryPath
import app.util.AppIntents
import com.ixvozo.rules.db.RuleDatabase
import kotlinx.coroutines.launch

class ArticleViewModel(
    app: Application,
    private val categoryId: Int,
    private val showAllArticles: Boolean,
) : AndroidViewModel(app) {

    private val articleDao =
        RuleDatabase.getDatabase(app.applicationContext).articleDao()
    private val categoryDao =
        RuleDatabase.getDatabase(app.applicationContext).categoryDao()

    // Setting a value re-runs the article query below.
    private val refreshTrigger = MutableLiveData<Unit?>()

    init {
        // switchMap only runs its block once the source holds a value, so without this assignment
        // articles would never emit.
        refreshTrigger.value = null
    }

    /**
     * Each trigger starts a fresh liveData block that queries the database once; the result does
     * not follow later database changes, so any update must go through refreshTrigger.
     */
    val articles: LiveData<List<ArticleWithBookmark>> = refreshTrigger.switchMap {
        liveData {
            if (!showAllArticles)
                emit(articleDao.getArticlesByParent(categoryId))
            else {
                val category = categoryDao.getById(categoryId)
                val articles = getAllArticles(category)
                emit(articles)
            }
        }
    }

    val categoryTitles: LiveData<List<String>> = liveData {
        emit(getCategoryPath(categoryId, categoryDao))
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
            // Re-runs the article query so the toggled bookmark shows in the list.
            refreshTrigger.value = null
        }
    }

    // Collects the articles of a category, descending into its children when it holds none itself.
    private suspend fun getAllArticles(category: Category): List<ArticleWithBookmark> {
        // A category with articles returns only those and its children are not visited; otherwise
        // results are appended depth-first in the order getChildren returns them, and a category
        // with neither yields an empty list.
        if (category.hasArticle()) {
            return articleDao.getArticlesByParent(category.id)
        }
        val articles = mutableListOf<ArticleWithBookmark>()
        val children = categoryDao.getChildren(category.id)
        for (child in children) {
            articles.addAll(getAllArticles(child))
        }
        return articles
    }

    fun shareArticle(item: ArticleWithBookmark) {
        viewModelScope.launch {
            val article = item.article
            val categoryPath = getCategoryPath(article.parent, categoryDao)
            val adding = categoryPath.joinToString(" > ")
            // For a path of A and B this gives the title, the content and [A > B] on three lines.
            val shareText = "${article.title}\n${article.content}\n[$adding]"
            val app = getApplication<Application>()
            val shareIntent = AppIntents.INSTANCE.createShareIntent(app, shareText)
            app.startActivity(shareIntent)
        }
    }
}
