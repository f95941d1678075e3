/*
 * Builds the one navigation action from the bookmarked theories screen to a single theory: the
 * returned NavDirections carries that action id and a bundle holding the id under theoryId, the
 * key TheoryFragment reads.
 */
package com.ixvozo.theories.ui

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.blackOak.ixvozo.R

/**
 * Navigation actions that lead out of the bookmarked theories screen.
 */
class BookmarkedTheoriesFragmentDirections private constructor() {
    companion object {
        fun actionBookmarkedTheoriesToTheory(theoryId: Int): NavDirections =
            object : NavDirections {
                override fun getActionId() = R.id.bookmarked_theories_to_theory

                override fun getArguments() = bundleOf("theoryId" to theoryId)
            }
    }
}
