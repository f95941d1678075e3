package app.theories.core.entity

/** A row of the TheoryPreview view: a theory without its content, and its bookmark if any. */
data class TheoryPreview(val id: Int, val title: String, val categoryId: Int, val bookmark: Bookmark?) {
    @get:JvmName("isBookmarked")
    val bookmarked: Boolean
        get() = bookmark != null
}
