/*
 * Shows a searchable, filterable list of saved addresses whose state lives in a view model shared
 * across the addresses navigation graph. Search text, voice results, the category filter chip and
 * list-item actions all flow into that view model. Paged results and the selected category flow
 * back through LiveData observers registered in onViewCreated. The fragment also navigates to the
 * filter, map and single-address screens.
 */
package com.ixvozo.addresses.ui

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.RecyclerView
import com.blackOak.ixvozo.R
import app.addresses.viewmodel.AddressListViewModelFactory
import app.addresses.viewmodel.AddressSharedViewModel
import app.util.inflateView
import app.util.toEnglishDigits
import com.ixvozo.addresses.db.AddressDatabase
import com.ixvozo.addresses.models.CatWithAddresses
import com.ixvozo.addresses.models.Category
import com.ixvozo.core.widgets.MySearchBox
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton

class AddressListFragment : Fragment(R.layout.fragment_address_list), AddressAdapter.Listener,
    MySearchBox.SearchListener {

    /**
     * Created once per fragment instance, so it can outlive a destroyed view; the fragment itself
     * receives its item callbacks.
     */
    private val adapter by lazy { AddressAdapter(this) }

    // Scoped to the back stack entry of the addresses navigation graph
    private val viewModel by navGraphViewModels<AddressSharedViewModel>(R.id.nav_addresses) {
        // Runs only when the graph-scoped view model is first created, wiring it to the
        // application and the address DAO.
        val owner = requireActivity()
        val application = owner.application
        val dao = AddressDatabase.getDatabase(application).addressDao()
        AddressListViewModelFactory(application, dao)
    }

    /**
     * Builds one chip tagged with its category; closing it removes the chip and clears the
     * category, and the selected-category observer then empties the group again.
     */
    private fun createFilterChip(category: Category): Chip {
        val chip =
            requireView().findViewById<ChipGroup>(R.id.chip_group_filters)
                .inflateView(R.layout.list_item_entry_chip) as Chip
        chip.tag = category
        chip.text = category.title
        chip.setOnCloseIconClickListener {
            requireView().findViewById<ChipGroup>(R.id.chip_group_filters)
                .removeView(it)
            viewModel.setCategory(null)
        }
        return chip
    }

    override fun onVoiceSearchClick() {
        try {
            // Asks for free-form speech in fa_IR; the extras only state a preference, and the
            // recognizer may ignore them.
            val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            intent.putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
            )

            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE, "fa_IR")
            intent.putExtra(RecognizerIntent.EXTRA_SUPPORTED_LANGUAGES, "fa_IR")
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "fa")

            // The request code 1000 must match the branch checked in onActivityResult.
            startActivityForResult(
                intent,
                1000
            )
        } catch (e: ActivityNotFoundException) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(
                "https://market.android.com/details?id=" +
                        "com.google.android.googlequicksearchbox"
            ))
            startActivity(intent)
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        dataN: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, dataN)

        when (requestCode) {
            1000 -> if (resultCode == Activity.RESULT_OK && dataN != null) {
                // Returns without changes if the result carries no match list.
                val mText: ArrayList<String> =
                    dataN.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                        ?: return

                if (mText.isNotEmpty()) {
                    // Only the first match is used and written into the search box.
                    val s = mText[0]
                    requireView().findViewById<MySearchBox>(R.id.search_box)
                        .setText(s)
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.address_menu, menu)
    }

    override fun onDestroyView() {
        // The lazy adapter outlives the view, so detaching it here keeps the RecyclerView from
        // staying reachable through the adapter.
        requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = null
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Opens the filter screen while still returning the superclass result.
        if (item.itemId == R.id.app_bar_filter) {
            findNavController().navigate(R.id.show_filter_address)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onQueryChanged(text: String) {
        // The text passes through toEnglishDigits before it reaches the view model, so digit
        // characters are converted before the search runs.
        viewModel.setSearchText(text.toEnglishDigits())
    }

    override fun onBookmarkClick(item: CatWithAddresses) {
        viewModel.changeBookmarkState(item)
    }

    override fun onShareClick(item: CatWithAddresses) {
        viewModel.shareAddress(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not invoked for
        // this fragment.
        setHasOptionsMenu(true)

        viewModel.pagedAddresses.observe(viewLifecycleOwner) {
            adapter.submitList(it)

            // The adapter is attached only once data has been submitted, so the RecyclerView
            // receives a filled list when it gets an adapter and can restore saved scroll state.
            if (view.findViewById<RecyclerView>(R.id.recycler_view).adapter == null) {
                view.findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
            }
        }

        viewModel.selectedCategoryLiveData.observe(viewLifecycleOwner) {
            // The group is rebuilt on each emission, so it holds at most one chip, and none when
            // the category is null.
            view.findViewById<ChipGroup>(R.id.chip_group_filters)
                .removeAllViews()

            it?.let {
                val newFilterChip = createFilterChip(it)
                view.findViewById<ChipGroup>(R.id.chip_group_filters)
                    .addView(newFilterChip)
            }
        }

        view.findViewById<ExtendedFloatingActionButton>(R.id.fab_show_on_map)
            .setOnClickListener {
                it.findNavController()
                    .navigate(R.id.address_list_to_map)
            }

        view.findViewById<MySearchBox>(R.id.search_box).listener = this
    }

    override fun onShowOnMapClick(item: CatWithAddresses) {
        val address = item.address
        // The destination receives the address id and name as navigation arguments.
        val action =
            AddressListDirections.Companion.actionToAddress(address.id, address.name)
        findNavController().navigate(action)
    }
}
