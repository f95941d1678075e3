package app.theories.core.entity

/** A row of the TheoryWithBookmark view: a whole theory and its bookmark if any. */
data class TheoryWithBookmark(val theory: Theory, val bookmark: Bookmark?) {
    val bookmarked: Boolean
        get() = bookmark != null
}
