/*
 * Shows one theory from TheoryViewModel, which TheoryViewModelFactory builds with the int stored
 * under theoryId in the fragment's arguments. Two LiveData streams drive the view: the item fills
 * the title and the content, and the bookmarked state picks the filled or the outline icon. Taps
 * on bookmark and share go back to the view model.
 */
package com.ixvozo.theories.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.observe
import com.blackOak.ixvozo.R
import theory.viewmodels.TheoryViewModel
import theory.viewmodels.TheoryViewModelFactory

/**
 * One theory, chosen by the theoryId argument: its title and text, a bookmark toggle and share.
 */
class TheoryFragment : Fragment(R.layout.fragment_theory) {
    /**
     * This is lazy: the factory runs the first time viewModel is used, inside onViewCreated.
     * requireArguments throws if the fragment has no arguments, and an absent theoryId key gives
     * 0.
     */
    private val viewModel: TheoryViewModel by viewModels {
        TheoryViewModelFactory(requireActivity().application, requireArguments().getInt("theoryId"))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bookmarkButton = view.findViewById<ImageView>(R.id.btn_bookmark)
        // Observing with viewLifecycleOwner drops these observers when the view is destroyed. A
        // recreated view then gets no duplicate callbacks writing into a dead layout.
        viewModel.getItem().observe(viewLifecycleOwner) {
            view.findViewById<TextView>(R.id.tv_title).text = it.theory.title
            view.findViewById<TextView>(R.id.tv_content).text = it.theory.content
        }
        viewModel.getBookmarkedState().observe(viewLifecycleOwner) { bookmarked ->
            bookmarkButton.setImageResource(
                if (bookmarked) R.drawable.ic_bookmark_filled else R.drawable.ic_bookmark_outline
            )
        }
        // The click only asks the view model to toggle the bookmark. The icon changes when the
        // bookmarked-state LiveData emits.
        bookmarkButton.setOnClickListener { viewModel.bookmarkTheory() }
        view.findViewById<View>(R.id.btn_share).setOnClickListener { viewModel.shareTheory() }
    }
}
