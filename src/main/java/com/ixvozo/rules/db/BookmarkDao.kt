/*
 * Suspend bookmark access: read all, insert one or a list, delete one.
 */
package com.ixvozo.rules.db

import app.article.model.Bookmark

interface BookmarkDao {
    suspend fun getAll(): List<Bookmark>

    suspend fun insertAll(bookmarkList: List<Bookmark>)

    suspend fun insert(bookmark: Bookmark)

    suspend fun delete(bookmark: Bookmark)
}
