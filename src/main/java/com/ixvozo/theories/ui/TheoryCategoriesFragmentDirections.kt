/*
 * Builds the navigation action from the theory categories screen to one category's theory
 * previews. It packs the id and the title into the argument bundle under the keys categoryId and
 * categoryTitle.
 */
package com.ixvozo.theories.ui

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.blackOak.ixvozo.R

/**
 * Navigation actions that lead out of the theory categories screen.
 */
class TheoryCategoriesFragmentDirections private constructor() {
    companion object {
        fun actionTheoryCategoriesToTheoryPreviews(categoryId: Int, categoryTitle: String): NavDirections =
            object : NavDirections {
                override fun getActionId() = R.id.theory_categories_to_theory_previews

                override fun getArguments() =
                    bundleOf("categoryId" to categoryId, "categoryTitle" to categoryTitle)
            }
    }
}
