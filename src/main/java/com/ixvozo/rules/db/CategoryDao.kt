/*
 * Looks up a category by id, suspending or not, and its children by parent.
 */
package com.ixvozo.rules.db

import app.article.model.Category

interface CategoryDao {
    suspend fun getById(id: Int): Category

    fun getByIdBlocking(id: Int): Category

    suspend fun getChildren(parent: Int): List<Category>
}
