/*
 * Lists the theory previews of the category given by navArgs, filtered by what is typed into the
 * search box. TheoryPreviewAdapter sends row actions back here through TheoryPreviewListener.
 * Typed text goes into the view model's search query LiveData, and each list the view model emits
 * is submitted to the adapter. Opening a theory first asks PremiumManager for THEORIES access.
 */
package com.ixvozo.theories.ui

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.observe
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.theories.core.entity.TheoryPreview
import app.util.PremiumManager
import app.util.PremiumType
import com.blackOak.ixvozo.R
import theory.viewmodels.TheoryPreviewsViewModel
import theory.viewmodels.TheoryPreviewsViewModelFactory

/**
 * Theories of one category, filtered by the title typed into the search box. Opening a theory
 * spends one free use of THEORIES unless the user is premium; with none left the premium screen
 * opens instead.
 */
class TheoryPreviewsFragment : Fragment(R.layout.fragment_theory_previews),
    TheoryPreviewAdapter.TheoryPreviewListener {

    private val navArgs: TheoryPreviewsFragmentArgs by navArgs()
    private val viewModel: TheoryPreviewsViewModel by viewModels {
        TheoryPreviewsViewModelFactory(requireActivity().application, navArgs.categoryId)
    }
    /**
     * The adapter is created with the fragment, not with its view, so it outlives view recreation;
     * onViewCreated attaches it to each new RecyclerView.
     */
    private val adapter = TheoryPreviewAdapter(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        view.findViewById<EditText>(R.id.et_search_box).doAfterTextChanged {
            // Every text change overwrites the query, so clearing the box sets an empty string
            // rather than null.
            viewModel.getSearchQuery().value = it.toString()
        }
        viewModel.getTheoryPreviews().observe(viewLifecycleOwner) { adapter.submitList(it) }
    }

    override fun onShowTheory(item: TheoryPreview) {
        // With access the theory opens by its id; without access the premium screen opens instead,
        // and no theory id is passed.
        val directions = if (PremiumManager.hasPremiumAccess(PremiumType.THEORIES)) {
            TheoryPreviewsDirections.companion.actionToTheory(item.id)
        } else {
            TheoryPreviewsDirections.companion.actionToTheoryPremium()
        }
        findNavController().navigate(directions)
    }

    /**
     * Bookmark and share go to the view model with the row's item, and neither checks premium
     * access here.
     */
    override fun onBookmarkClick(item: TheoryPreview) = viewModel.changeBookmarkState(item)

    override fun onShareClick(item: TheoryPreview) = viewModel.shareTheory(item)
}
