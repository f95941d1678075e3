package app.theories.core.entity

/** A row of the Category table (columns ID, Title). */
data class Category(val id: Int, val title: String)
