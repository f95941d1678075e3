/*
 * Reads articles three ways: a suspend call by parent, an observable LiveData list, and a paged
 * search source factory.
 */
package com.ixvozo.rules.db

import androidx.lifecycle.LiveData
import androidx.paging.DataSource

import app.article.model.ArticleWithBookmark

interface ArticleDao {

    suspend fun getArticlesByParent(parent: Int): List<ArticleWithBookmark>

    fun observeBookmarkedArticles(): LiveData<List<ArticleWithBookmark>>

    fun searchArticles(query: String?): DataSource.Factory<Int, ArticleWithBookmark>

}
