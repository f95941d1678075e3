/*
 * Lets the user enter an amount, a due year-month and a payment year-month, and shows the adjusted
 * amount the view model computes from its index list. Year dropdowns are filled from the range of
 * years in that list. Picking a year fills the matching month dropdown with only the months
 * present for that year. The calculate button validates the form, parses the fields, checks that
 * payment comes after the due date, then either shows a result dialog or navigates to the premium
 * link. A separate button requests fresh indexes and swaps itself for a loading animation while
 * that runs.
 */
package com.ixvozo.calculations.ui.fragments

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.airbnb.lottie.LottieAnimationView
import com.ixvozo.calculations.db.CalculationDatabase
import com.google.android.material.textfield.TextInputLayout
import com.blackOak.ixvozo.R.layout as LayoutIds
import com.blackOak.ixvozo.R.string as StringIds
import app.ids.ViewIds
import app.calculation.viewmodel.DaoRepositoryViewModelFactory
import app.calculation.viewmodel.PaymentDelayMonthlyViewModel
import app.data.model.ResourceStatus
import app.repository.CoinRepository
import app.ui.dialog.ResultDialogFragment
import app.util.PremiumManager
import app.util.PremiumType
import app.util.ThousandSeparatorWatcher
import app.util.getNormalizedText
import app.util.showSnackbar

class PaymentMonthlyFragment :
    Fragment(LayoutIds.fragment_payment_monthly) {

    private fun showSnackbar(message: String) = requireView().showSnackbar(message)

    /**
     * The factory lambda runs lazily, on the first access to viewModel in onViewCreated, so
     * requireContext() is available by then.
     */
    private val viewModel: PaymentDelayMonthlyViewModel by viewModels {
        val database = CalculationDatabase.getDatabase(requireContext())
        val indexDao = database.inflationIndexDao()
        val repository = CoinRepository()

        DaoRepositoryViewModelFactory(indexDao, repository)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs again on every new index list, rebinding both year dropdowns and replacing the
        // calculate click handler each time. The calculate button does nothing until a non-empty
        // list has arrived.
        viewModel.indexes.observe(viewLifecycleOwner) { indexList ->
            if (indexList.isEmpty()) return@observe
            val firstYear = indexList[0].year
            // Assumes the list is ordered by year, because only the first and last entries set the
            // range. For example, years 2015 and 2023 give 2015..2023, including any years with no
            // entries.
            val lastYear = indexList[indexList.lastIndex].year
            val years = (firstYear..lastYear).toList()

            val dueDateYearInput =
                (requireView().findViewById<TextInputLayout>(ViewIds.input_due_date_year)).editText as AutoCompleteTextView
            val dueDateMonthInput =
                (requireView().findViewById<TextInputLayout>(ViewIds.input_due_date_month)).editText as AutoCompleteTextView
            dueDateYearInput.bindDropDown(dueDateMonthInput, years)

            val paymentDateYearInput =
                (requireView().findViewById<TextInputLayout>(ViewIds.input_payment_year)).editText as AutoCompleteTextView
            val paymentDateMonthInput =
                (requireView().findViewById<TextInputLayout>(ViewIds.input_payment_month)).editText as AutoCompleteTextView
            // Payment years are listed newest first, and due years oldest first.
            paymentDateYearInput.bindDropDown(paymentDateMonthInput, years.reversed())


            requireView().findViewById<Button>(ViewIds.btn_calculate).setOnClickListener {
                if (validateFormFields()) {
                    calculatePaymentDelay()
                }
            }
        }

        // The returned LiveData is not observed here; the first list arrives through the indexes
        // observer above.
        viewModel.updateIndexes()

        val amountInput =
            (requireView().findViewById<TextInputLayout>(ViewIds.input_amount)).editText
        if (amountInput != null) {
            amountInput.addTextChangedListener(ThousandSeparatorWatcher(amountInput))
        }

        val updateButton = requireView().findViewById<Button>(ViewIds.btn_update_indexes)
        updateButton.setOnClickListener {
            // Each click adds another observer on the LiveData returned by updateIndexes. SUCCESS,
            // LOADING and ERROR each map to a loading state plus, where relevant, a snackbar.
            viewModel.updateIndexes().observe(viewLifecycleOwner) { resource ->
                when (resource.status) {
                    ResourceStatus.SUCCESS -> {
                        setLoading(false)
                        showMessageResource(StringIds.dialog_info_updated_successfully)
                    }

                    ResourceStatus.LOADING -> setLoading(true)

                    ResourceStatus.ERROR -> {
                        setLoading(false)
                        showSnackbar(resource.message)
                    }
                }
            }
        }
    }

    /**
     * Wires a year dropdown to its month dropdown, so choosing a year refills the months for that
     * year.
     */
    private fun AutoCompleteTextView.bindDropDown(
        month: AutoCompleteTextView,
        years: List<Int>
    ) {
        setDropDownAdapter(this, years)
        this.setOnItemClickListener { parent, _, position, _ ->
            month.updateDropDownOptions(parent.getItemAtPosition(position) as Int)
        }
    }

    /**
     * Clears any earlier month choice first, so a month from a previously chosen year cannot stay
     * selected.
     */
    private fun AutoCompleteTextView.updateDropDownOptions(
        selectedYear: Int
    ) {
        this.text.clear()
        if (!isEnabled) {
            isEnabled = true
        }
        val monthOptions: MutableList<Int> = mutableListOf()
        // If the view model has no list yet, the month adapter is left unchanged but the field
        // stays cleared and enabled.
        viewModel.indexes.value?.let { indexes ->
            indexes.forEach { index ->
                if (index.year == selectedYear) {
                    monthOptions.add(index.month)
                }
            }
            setDropDownAdapter(this, monthOptions)
        }
    }

    private fun setDropDownAdapter(
        view: AutoCompleteTextView,
        options: List<Int>
    ) {
        view.setAdapter(
            ArrayAdapter(
                requireContext(), LayoutIds.list_item_drop_down_number, options
            )
        )
        // Removing the key listener stops typing, so the value can only come from the adapter's
        // options.
        view.keyListener = null
    }

    private fun validateFormFields(): Boolean {
        // Only direct TextInputLayout children of this layout have their errors reset.
        val layout = requireView().findViewById<ConstraintLayout>(ViewIds.layout_form)

        for (i in 0 until layout.childCount) {
            val child = layout.getChildAt(i)

            if (child is TextInputLayout) {
                child.error = null
            }
        }

        val errorMessage = getString(StringIds.dialog_message_error_empty_input)

        // Checks run in form order and stop at the first blank field, so at most one error is
        // shown per attempt.
        if (requireView().findViewById<TextInputLayout>(ViewIds.input_amount).getNormalizedText()
                .isBlank()
        ) {
            requireView().findViewById<TextInputLayout>(ViewIds.input_amount).error = errorMessage
            return false
        }

        if (requireView().findViewById<TextInputLayout>(ViewIds.input_due_date_year)
                .getNormalizedText().isBlank()
        ) {
            requireView().findViewById<TextInputLayout>(ViewIds.input_due_date_year).error =
                errorMessage
            return false
        }

        if (requireView().findViewById<TextInputLayout>(ViewIds.input_due_date_month)
                .getNormalizedText().isBlank()
        ) {
            requireView().findViewById<TextInputLayout>(ViewIds.input_due_date_month).error =
                errorMessage
            return false
        }

        if (requireView().findViewById<TextInputLayout>(ViewIds.input_payment_year)
                .getNormalizedText().isBlank()
        ) {
            requireView().findViewById<TextInputLayout>(ViewIds.input_payment_year).error =
                errorMessage
            return false
        }

        if (requireView().findViewById<TextInputLayout>(ViewIds.input_payment_month)
                .getNormalizedText().isBlank()
        ) {
            requireView().findViewById<TextInputLayout>(ViewIds.input_payment_month).error =
                errorMessage
            return false
        }

        return true
    }

    private fun showMessageResource(messageResId: Int) {
        showSnackbar(getString(messageResId))
    }

    private fun calculatePaymentDelay() {

        // Validation only guarantees that the fields are not blank. Each value is parsed from the
        // normalized text of its field.
        val targetAmount =
            requireView().findViewById<TextInputLayout>(ViewIds.input_amount).getNormalizedText()
                .toLong()
        val issueYear =
            requireView().findViewById<TextInputLayout>(ViewIds.input_due_date_year)
                .getNormalizedText().toInt()
        val issueMonth =
            requireView().findViewById<TextInputLayout>(ViewIds.input_due_date_month)
                .getNormalizedText().toInt()
        val targetYear =
            requireView().findViewById<TextInputLayout>(ViewIds.input_payment_year)
                .getNormalizedText().toInt()
        val targetMonth =
            requireView().findViewById<TextInputLayout>(ViewIds.input_payment_month)
                .getNormalizedText().toInt()

        // Dates are compared as year * 100 + month
        val issueDate = issueYear * 100 + issueMonth
        // For example, due 2020-11 gives 202011 and payment 2021-02 gives 202102, so month
        // rollover across years still orders correctly.
        val paymentDate = targetYear * 100 + targetMonth

        // Equal dates are rejected too; the payment must fall in a strictly later month.
        if (paymentDate <= issueDate) {
            showMessageResource(StringIds.dialog_error_due_date_after_payment_date)
            return
        }

        val paymentDelay = viewModel.adjustByIndex(
            targetAmount, issueYear, issueMonth, targetYear, targetMonth
        )

        val title = getString(StringIds.fragment_title_payment_delay)

        // %,d adds grouping separators for the default locale, and the currency unit string
        // follows the number.
        val message = String.format(
            "%,d %s", paymentDelay, getString(StringIds.label_text_currency_unit)
        )

        if (!PremiumManager.hasPremiumAccess(PremiumType.PAYMENT_DELAY)) {
            findNavController().navigate(Uri.parse("shop://premium"))
        } else {
            val dialog = ResultDialogFragment.newInstance(
                title, message
            )
            // The dialog is attached to this fragment's child manager under the tag "dialog".
            dialog.show(childFragmentManager, "dialog")
        }
    }

    private fun setLoading(isLoading: Boolean) {
        // The update button and the animation always have opposite visibility. INVISIBLE keeps
        // each view's layout space, so the form does not shift.
        requireView().findViewById<Button>(ViewIds.btn_update_indexes).visibility =
            if (isLoading) View.INVISIBLE else View.VISIBLE
        requireView().findViewById<LottieAnimationView>(ViewIds.anim_loading).visibility =
            if (isLoading) View.VISIBLE else View.INVISIBLE

        // The animation plays only while loading and is cancelled otherwise, so it does not keep
        // running while hidden.
        if (isLoading) {
            requireView().findViewById<LottieAnimationView>(ViewIds.anim_loading).playAnimation()
        } else {
            requireView().findViewById<LottieAnimationView>(ViewIds.anim_loading).cancelAnimation()
        }
    }
}
