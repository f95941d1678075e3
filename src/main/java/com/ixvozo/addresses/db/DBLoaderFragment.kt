/*
 * Runs database setup once the view exists, then leaves this screen for either the
 * bookmarked-addresses or the addresses destination, picked by the goToBookmarks navigation
 * argument. Navigation happens only after setupDatabase returns, inside the same coroutine.
 */
package com.ixvozo.addresses.db

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.addresses.utils.setupDatabase
import com.blackOak.ixvozo.R
import kotlinx.coroutines.launch

class DBLoaderFragment : Fragment(R.layout.fragment_db_loader) {

    private val args: DBLoaderFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The coroutine runs setup and navigation in order, so the next screen is never opened
        // before setupDatabase finishes.
        lifecycleScope.launch {
            setupDatabase(requireContext(), "address_database.db", 3)
            navigateNext()
        }
    }

    private fun navigateNext() {
        // goToBookmarks true leads to the bookmarked addresses screen; false leads to the plain
        // addresses screen.
        findNavController().navigate(
            if (args.goToBookmarks) {
                DBLoaderFragmentDirections.actions.run {
                    actionDbLoaderToBookmarkedAddresses()
                }
            } else DBLoaderFragmentDirections.actions.actionDbLoaderToAddresses()
        )
    }

}
