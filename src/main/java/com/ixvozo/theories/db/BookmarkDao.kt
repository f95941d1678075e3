/*
 * Suspend bookmark access for theories: delete one, read all, insert a list or one.
 */
package com.ixvozo.theories.db

import app.theories.core.entity.Bookmark

interface BookmarkDao {
  suspend fun delete(bookmark: Bookmark)

  suspend fun getAllBookmarks(): List<Bookmark>

  suspend fun insertAll(list: List<Bookmark>)

  suspend fun insert(bookmark: Bookmark)
}
