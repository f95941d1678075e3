/*
 * Bottom sheet that lets the user pick one address category as a filter. Its view model is scoped
 * to the nav_addresses graph, so the category stored through setCategory outlives this dialog.
 * Each time the categories LiveData emits, the chip group is rebuilt with one chip per category
 * and the stored category is re-checked. Only after that is a listener attached that saves the new
 * choice and closes the sheet.
 */
package com.ixvozo.addresses.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.navigation.navGraphViewModels
import com.blackOak.ixvozo.R
import app.addresses.viewmodel.AddressListViewModelFactory
import app.addresses.viewmodel.AddressSharedViewModel
import app.util.inflateView
import com.ixvozo.addresses.db.AddressDatabase
import com.ixvozo.addresses.models.Category
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

class AddressFilterDialogFragment : BottomSheetDialogFragment() {

	// Shared with the address list through the nav_addresses graph back stack entry
	private val viewModel: AddressSharedViewModel by navGraphViewModels(R.id.nav_addresses) {
		val application = requireActivity().application
		val addressDao = AddressDatabase.getDatabase(application).addressDao()
		AddressListViewModelFactory(application, addressDao)
	}

	/**
	 * Requires the view to exist, so it is called only from the observer. The Category is kept in
	 * the chip's tag so the check listener can get it back.
	 */
	private fun createChip(category: Category) = (requireView().findViewById<ChipGroup>(R.id.chip_group_category)
		.inflateView(R.layout.list_item_filter_chip) as Chip).apply {
		tag = category
		text = category.title
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	) = inflater.inflate(
		R.layout.dialog_fragment_address_filter,
		container,
		false
	)

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		view.findViewById<ImageView>(R.id.img_close_button).setOnClickListener { dismiss() }
		viewModel.categories.observe(viewLifecycleOwner, {
			val currentCategory = viewModel.selectedCategory
			val chipGroup = view.findViewById<ChipGroup>(R.id.chip_group_category)
			// The listener is detached first so that clearCheck and the re-check below do not call
			// setCategory and dismiss the sheet while it is being rebuilt.
			chipGroup.setOnCheckedChangeListener(null)
			chipGroup.clearCheck()
			chipGroup.removeAllViews()
			it.forEach {
				val chip = createChip(it)
				chipGroup.addView(chip)
				// Categories are matched by id, not equality, so a re-emitted object with the same
				// id is still re-selected.
				if (currentCategory?.id == it.id) chipGroup.check(chip.id)
			}
			chipGroup.setOnCheckedChangeListener { group, checkedId ->
				val selectedCat = group.findViewById<Chip>(checkedId)?.tag as? Category
				viewModel.setCategory(selectedCat)
				dismiss()
			}
		})
	}
}
