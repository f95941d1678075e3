/*
 * Shows a loading layout while the theories database is set up, then moves on to either the
 * bookmarked theories or the theory categories. The choice depends on a navigation argument.
 */
package com.ixvozo.theories.db

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.blackOak.ixvozo.R
import app.db.utils.setupDatabase
import kotlinx.coroutines.launch

class DBLoaderFragment:Fragment(R.layout.fragment_theory_db_loader) {
    
    private val navArgs:DBLoaderFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The coroutine runs in the fragment's lifecycle scope. Navigation follows only after
        // setupDatabase returns, so neither next screen opens before the database step finishes.
        lifecycleScope.launch {
            requireContext().setupDatabase("theories_database.db", 3)
            navigateToNextScreen()
        }
    }

    private fun navigateToNextScreen() {
        // goToBookmarks is the Safe Args value passed to this destination. False picks the
        // categories action.
        val destinationId = if (navArgs.goToBookmarks) { R.id.theory_db_loader_to_bookmarked_theories }
        else R.id.theory_db_loader_to_theory_categories
        findNavController().navigate(destinationId)
    }
}
