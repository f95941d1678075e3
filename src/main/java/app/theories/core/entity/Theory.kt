package app.theories.core.entity

/** A row of the Theory table (columns TheoryID, Title, Content, CategoryID). */
data class Theory(val id: Int, val title: String, val content: String, val categoryId: Int)
