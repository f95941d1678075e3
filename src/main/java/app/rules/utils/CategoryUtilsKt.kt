package app.rules.utils

import com.ixvozo.rules.db.CategoryDao

/**
 * Walks parent links recursively and lists titles from the root down, e.g. category 5 under root 2
 * gives [2's title, 5's title].
 */
suspend fun getCategoryPath(categoryId: Int, dao: CategoryDao): List<String> {
    val category = dao.getById(categoryId)
    val title = category.title
    val parent = category.parent ?: return listOf(title)
    return getCategoryPath(parent, dao) + listOf(title)
}
