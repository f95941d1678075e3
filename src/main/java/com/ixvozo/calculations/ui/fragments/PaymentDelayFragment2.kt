/*
 * Builds a form that turns an amount owed in one year into an adjusted amount for a later payment
 * year, and shows the result in a dialog. Once the view model's inflation list arrives, its years
 * fill the due-year drop-down, and the same years plus one fill the payment-year drop-down.
 * Pressing calculate first runs validateInputs and then calculateAndShow. calculateAndShow checks
 * the order of the two years before passing amount and years to RatioViewModel.convert. Faults in
 * the order of the years appear as a snackbar, not as a field error.
 */
package com.ixvozo.calculations.ui.fragments

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.forEach
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.blackOak.ixvozo.R
import com.ixvozo.calculations.db.CalculationDatabase
import app.ui.dialog.ResultDialogFragment
import app.calculation.viewmodel.RatioViewModel
import app.calculation.viewmodel.RatioViewModelFactory
import app.util.ThousandSeparatorWatcher
import app.util.getNormalizedText
import app.util.showSnackbar
import com.google.android.material.textfield.TextInputLayout

class PaymentDelayFragment2 : Fragment(R.layout.fragment_payment_delay_yearly) {
    /**
     * The view model is built from the DAO of the shared database, so convert works on the same
     * inflation records that fill the drop-downs.
     */
    private val viewModel: RatioViewModel by viewModels {
        val context = requireContext()
        val database = CalculationDatabase.getDatabase(context)
        RatioViewModelFactory(database.inflationIndexDao())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each emission rebuilds both adapters and the click listener. Until the first list
        // arrives, the calculate button has no listener and does nothing.
        viewModel.items.observe(viewLifecycleOwner) { inflationList ->
            // Input Due Date
            val yearList = inflationList.map { it.year }
            requireView().setupDropDown(R.id.input_due_date_year, yearList)

            // Input Payment Date
            val paymentDateYearList = yearList.map { it + 1 }
            requireView().setupDropDown(R.id.input_payment_year, paymentDateYearList)

            // Set Onclick
            requireView().findViewById<Button>(R.id.btn_calculate).setOnClickListener {
                if (validateInputs()) {
                    calculateAndShow()
                }
            }
        }

        // The watcher gets the same EditText that it listens to, so it can rewrite the text as the
        // user types.
        requireView().findViewById<TextInputLayout>(R.id.input_amount).editText?.addTextChangedListener(
            ThousandSeparatorWatcher(requireView().findViewById<TextInputLayout>(R.id.input_amount).editText!!)
        )
    }

    /**
     * Only the first blank field gets an error, because each check returns at once, so at most one
     * field shows an error at a time.
     */
    private fun validateInputs(): Boolean {
        requireView().findViewById<ConstraintLayout>(R.id.layout_form).run {
            // This loop covers only the direct children of layout_form, so any TextInputLayout
            // nested deeper keeps its old error.
            forEach { view ->
                if (view is TextInputLayout) view.error = null
            }
        }

        val errorMessage = getString(R.string.dialog_message_error_empty_input)

        if (requireView().findViewById<TextInputLayout>(R.id.input_amount).getNormalizedText().isBlank()) {
            requireView().findViewById<TextInputLayout>(R.id.input_amount).error = errorMessage
            return false
        }
        if (requireView().findViewById<TextInputLayout>(R.id.input_due_date_year).getNormalizedText().isBlank()) {
            requireView().findViewById<TextInputLayout>(R.id.input_due_date_year).error = errorMessage
            return false
        }
        if (requireView().findViewById<TextInputLayout>(R.id.input_payment_year).getNormalizedText().isBlank()) {
            requireView().findViewById<TextInputLayout>(R.id.input_payment_year).error = errorMessage
            return false
        }

        return true
    }

    private fun calculateAndShow() {
        val amount = requireView().findViewById<TextInputLayout>(R.id.input_amount).getNormalizedText().toLong()
        val dueDate = requireView().findViewById<TextInputLayout>(R.id.input_due_date_year).getNormalizedText().toInt()
        // Undoes the plus one from the drop-down. For example, with due year 2010, choosing 2011
        // gives payDate 2010 (rejected as equal) and choosing 2012 gives payDate 2011 (accepted).
        val payDate = requireView().findViewById<TextInputLayout>(R.id.input_payment_year).getNormalizedText().toInt() - 1
        if (payDate < dueDate) {
            showErrorMessage(R.string.dialog_error_due_date_after_payment_date)
            return
        }
        if (payDate == dueDate) {
            showErrorMessage(R.string.dialog_error_continues_due_date_and_payment_date)
            return
        }

        val result = viewModel.convert(amount, dueDate, payDate)
        val dialog = ResultDialogFragment.newInstance(
            getString(R.string.fragment_title_payment_delay),
            "%,d %s".format(result, getString(R.string.label_text_currency_unit))
        )
        dialog.show(parentFragmentManager, "dialog")
    }

    private fun View.setupDropDown(viewId: Int, list: List<Int>) {
        (findViewById<TextInputLayout>(viewId).editText as AutoCompleteTextView).run {
            setAdapter(
                ArrayAdapter(
                    requireContext(),
                    R.layout.list_item_drop_down_number,
                    list
                )
            )
            // Removing the key listener blocks typing, so the field only takes values picked from
            // the list.
            setKeyListener(null)
        }
    }

    private fun showErrorMessage(messageResId: Int) {
        val message = getString(messageResId)
        requireView().showSnackbar(message)
    }

}
