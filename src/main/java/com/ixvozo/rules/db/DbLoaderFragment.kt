package com.ixvozo.rules.db

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.rules.utils.setupDatabase
import com.blackOak.ixvozo.R
import kotlinx.coroutines.launch

/**
 * Copies or refreshes the rules database, then opens the bookmarked articles or the categories.
 */
class DbLoaderFragment : Fragment(R.layout.fragment_rule_db_loader) {

    private val navArgs: DbLoaderFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleScope.launch {
            // Raise the version whenever the bundled database changes.
            setupDatabase(requireContext(), "rule_database.db", 1)
            findNavController().navigate(
                if (navArgs.goToBookmarks) R.id.rule_db_loader_to_bookmarked_articles
                else R.id.rule_db_loader_to_categories
            )
        }
    }
}
