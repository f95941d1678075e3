/*
 * Converts an amount of money from a marriage year to a payment year, using inflation index rows
 * that the view model loads through a database DAO. When the view model's list of rows arrives,
 * both year dropdowns are filled and the calculate button is wired. A click validates the three
 * fields, checks the order of the years, calls the view model's convert and shows the formatted
 * result in a dialog. At view creation, the amount field gets a thousand-separator watcher.
 */
package com.ixvozo.calculations.ui.fragments

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.blackOak.ixvozo.R
import app.calculation.viewmodel.ConversionViewModel
import app.calculation.viewmodel.ConversionViewModelFactory
import app.ui.dialog.ResultDialogFragment
import app.util.ThousandSeparatorWatcher
import app.util.getNormalizedText
import app.util.showSnackbar
import com.ixvozo.calculations.db.CalculationDatabase
import com.google.android.material.textfield.TextInputLayout

class MahrInMoneyFragment : Fragment(R.layout.fragment_mahr_in_money) {

    /**
     * Created lazily on first access, and the factory calls requireContext, so the view model must
     * only be read while the fragment is attached.
     */
    private val viewModel: ConversionViewModel by viewModels {
        ConversionViewModelFactory(
            CalculationDatabase.getDatabase(requireContext()).inflationIndexDao()
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to the view lifecycle, so it stops with the view. Each new list refills both
        // adapters and replaces the single click listener. Until the first list arrives, the
        // button has no listener and does nothing.
        viewModel.items.observe(viewLifecycleOwner, Observer { list ->
            val years = list.map { it.year }
            // DropDown
            (requireView().findViewById<TextInputLayout>(R.id.input_marriage_year).editText as AutoCompleteTextView).setDropDownAdapter(
                years
            )
            // Payment year options are shifted one year ahead of the indexed years
            (requireView().findViewById<TextInputLayout>(R.id.input_payment_year).editText as AutoCompleteTextView).setDropDownAdapter(
                years.map { it + 1 }.toList()
            )

            requireView().findViewById<Button>(R.id.btn_calculate).setOnClickListener {
                if (validateInputs())
                    calculateMahr()
            }
        })

        // for format input to number by , as thousand separator
        requireView().findViewById<TextInputLayout>(R.id.input_amount).editText?.apply {
            // The watcher is given the same EditText that it listens to.
            addTextChangedListener(ThousandSeparatorWatcher(this))
        }
    }

    /**
     * Clears errors only on TextInputLayouts that are direct children of layout_form. It then
     * flags just the first blank field, checked in the order amount, marriage year, payment year,
     * and returns true only when none of them is blank.
     */
    private fun validateInputs(): Boolean {
        val layoutForm: ConstraintLayout = requireView().findViewById(R.id.layout_form)

        // Clear all errors of older validation
        for (i in 0 until layoutForm.childCount) {
            val field = layoutForm.getChildAt(i)
            if (field is TextInputLayout) {
                field.error = null
            }
        }

        val errorEmptyInput = getString(R.string.dialog_message_error_empty_input)

        // The else branch returns from the whole function, so the lines below run only when a
        // blank field was found.
        val fieldId: Int = when {
            requireView().findViewById<TextInputLayout>(R.id.input_amount)
                .getNormalizedText().isBlank() -> R.id.input_amount

            requireView().findViewById<TextInputLayout>(R.id.input_marriage_year)
                .getNormalizedText().isBlank() -> R.id.input_marriage_year

            requireView().findViewById<TextInputLayout>(R.id.input_payment_year)
                .getNormalizedText().isBlank() -> R.id.input_payment_year

            else -> return true // All inputs are valid
        }

        val field: TextInputLayout = requireView().findViewById(fieldId)
        field.error = errorEmptyInput
        return false
    }

    private fun calculateMahr() {
        val amount: Long =
            requireView().findViewById<TextInputLayout>(R.id.input_amount)
                .getNormalizedText().toLong()
        val marriageYear: Int =
            requireView().findViewById<TextInputLayout>(R.id.input_marriage_year)
                .getNormalizedText().toInt()
        // Subtracting 1 undoes the +1 shift of the payment dropdown. For example, choosing 1402
        // gives 1401, so a marriage year of 1401 then fails the equality check below.
        val paymentYear: Int =
            requireView().findViewById<TextInputLayout>(R.id.input_payment_year)
                .getNormalizedText()
                .toInt() - 1

        // Validate Marriage Year Smaller Than Payment Year
        if (paymentYear < marriageYear)
            return showErrorMessage(R.string.dialog_error_marriage_date_after_payment_date)

        // Marriage year and payment year must not be the same
        if (paymentYear == marriageYear)
            return showErrorMessage(R.string.dialog_error_continues_marriage_date_and_payment_date)

        // Receives the payment year after the shift back, so both years are values from the index
        // list.
        val result = viewModel.convert(amount, marriageYear, paymentYear)

        val resultDialog = ResultDialogFragment.newInstance(
            getString(R.string.fragment_title_mahr),
            String.format("%,d %s", result, getString(R.string.label_text_currency_unit))
        )
        resultDialog.show(parentFragmentManager, "dialog")
    }

    private fun AutoCompleteTextView.setDropDownAdapter(list: List<Int>) {
        setAdapter(
            ArrayAdapter(
                requireContext(),
                R.layout.list_item_drop_down_number,
                list
            )
        )
        // Clearing the key listener blocks typing, so a year can only come from the list.
        keyListener = null
    }

    /**
     * Shows the message as a snackbar on the fragment's root view, not in a dialog.
     */
    private fun showErrorMessage(@StringRes resId: Int) {
        requireView().showSnackbar(getString(resId))
    }
}
