package app.theories.core.entity

/** A row of the Bookmark table; BookmarkID is the id of the bookmarked theory. */
data class Bookmark(val bookmarkId: Int)
