/*
 * Computes a notary cost breakdown from two dropdown choices and, for one service, an amount, then
 * shows the result in a dialog. Choosing a service in the first dropdown refills the document
 * dropdown with that service's list and shows the amount field only for service 0. The calculate
 * button runs validation first and calculates only if it passes. The calculation turns the
 * selected list positions into a base fee, 9% VAT, a registration fee, an electronic registration
 * fee and a transfer tax, then adds them into a total.
 */
package com.ixvozo.calculations.ui.fragments

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.blackOak.ixvozo.R
import app.ui.dialog.ResultDialogFragment
import app.util.ThousandSeparatorWatcher
import app.util.formatPriceLong
import app.util.getNormalizedText
import app.util.selectedPosition
import app.util.setText
import com.google.android.material.textfield.TextInputLayout

class NotaryServicesFragment : Fragment(R.layout.fragment_notary_services) {

    /**
     * Both type arguments are list positions. Service 0 prices by amount through one of three
     * tiered schedules, and the other services use fixed amounts per document; for example,
     * service 1 with document 5 gives 300,000.
     */
    private fun getNotaryBaseFee(serviceType: Int, docType: Int, promissoryValue: Long): Long {
        return when (serviceType) {
            // Document 0 uses the high schedule, document 1 the low schedule, and any other
            // document the mid schedule.
            0 -> when (docType) { 0 -> getHighValueFee(promissoryValue); 1 -> getLowValueFee(promissoryValue); else -> getMidValueFee(promissoryValue) }
            1 -> when (docType) { 0, 6 -> 150000L; 1, 2, 3, 7 -> 100000L; 4 -> 20000L; 5 -> 300000L; 8 -> 120000L; else -> 80000L }
            2 -> when (docType) { 0 -> 80000L; 1 -> 200000L; 2 -> 20000L; 3 -> 25000L; 4 -> 40000L; 5 -> 1500L; 6 -> 6000L; 7 -> 5000L; 8 -> 60000L; 9 -> 50000L; 10 -> 30000L; else -> 15000L }
            else -> if (docType == 0) 300000L else if (docType == 1 || docType == 2) 400000L else if (docType == 3) 40000L else if (docType == 4 || docType == 5) 30000L else 50000L
        }
    }
    private fun getRegistrationFee(serviceType: Int, docType: Int, promissoryValue: Long): Long {
        return when (serviceType) {
            // Half a percent of the amount, truncated; an amount of 10,000,000 gives 50,000.
            0 -> (promissoryValue * 0.005).toLong()
            1 -> 2000L
            // A flat 2,000 applies only to the listed documents of service 2; the rest pay
            // nothing.
            2 -> if (docType == 0 || docType == 4 || docType == 5 || docType == 6 || docType == 7 || docType == 9 || docType == 10) 2000L else 0L
            else -> 0L
        }
    }
    private fun getElectronicRegistrationFee(serviceType: Int): Long { return if (serviceType == 0 || serviceType == 1) 5000L else 0L }
    /**
     * Marginal brackets: each band adds its rate times only the part of the value inside that
     * band, starting from 80,000. The result is capped at 30,000,000. For a value of 10,000,000
     * the fee is 80,000 + 5,000,000 × 0.008 = 120,000.
     */
    private fun getHighValueFee(value: Long): Long { var fee = 80000.0; if (value > 5_000_000) fee += (minOf(value, 20_000_000) - 5_000_000) * 0.008; if (value > 20_000_000) fee += (minOf(value, 50_000_000) - 20_000_000) * 0.005; if (value > 50_000_000) fee += (minOf(value, 100_000_000) - 50_000_000) * 0.004; if (value > 100_000_000) fee += (minOf(value, 300_000_000) - 100_000_000) * 0.002; if (value > 300_000_000) fee += (minOf(value, 600_000_000) - 300_000_000) * 0.001; if (value > 600_000_000) fee += (minOf(value, 1_000_000_000) - 600_000_000) * 0.0007; if (value > 1_000_000_000) fee += (minOf(value, 2_000_000_000) - 1_000_000_000) * 0.0005; if (value > 2_000_000_000) fee += (minOf(value, 10_000_000_000) - 2_000_000_000) * 0.0002; if (value > 10_000_000_000) fee += (value - 10_000_000_000) * 0.0004; return minOf(fee, 30_000_000.0).toLong() }
    /**
     * Same bracket method, capped at 5,000,000. For a value of 3,000,000 the fee is 80,000 +
     * 2,000,000 × 0.12 = 320,000.
     */
    private fun getMidValueFee(value: Long): Long { var fee = 80000.0; if (value > 1_000_000) fee += (minOf(value, 5_000_000) - 1_000_000) * 0.12; if (value > 5_000_000) fee += (minOf(value, 10_000_000) - 5_000_000) * 0.04; if (value > 10_000_000) fee += (minOf(value, 20_000_000) - 10_000_000) * 0.02; if (value > 20_000_000) fee += (minOf(value, 50_000_000) - 20_000_000) * 0.012; if (value > 50_000_000) fee += (minOf(value, 100_000_000) - 50_000_000) * 0.006; if (value > 100_000_000) fee += (value - 100_000_000) * 0.003; return minOf(fee, 5_000_000.0).toLong() }
    /**
     * Has no cap. For 21,000,000 the fee is 35,000 + 19,000,000 × 0.006 + 1,000,000 × 0.004 =
     * 153,000.
     */
    private fun getLowValueFee(value: Long): Long { var fee = 35000.0; if (value > 1_000_000) fee += (minOf(value, 20_000_000) - 1_000_000) * 0.006; if (value > 20_000_000) fee += (minOf(value, 100_000_000) - 20_000_000) * 0.004; if (value > 100_000_000) fee += (value - 100_000_000) * 0.001; return fee.toLong() }
    /**
     * True only for the case that uses the low-value schedule, service 0 with document 1.
     */
    private fun isPromissoryNoteApplicable(serviceType: Int, docType: Int): Boolean { return serviceType == 0 && docType == 1 }

    /**
     * Stops at the first empty required field, so at most one error shows at a time.
     */
    private fun validateInputFields(): Boolean {
        val formContainer = requireView().findViewById<LinearLayout>(R.id.layout_form)
        // Clears old errors on every TextInputLayout child of the form before checking again.
        for (i in 0 until formContainer.childCount) { (formContainer.getChildAt(i) as? TextInputLayout)?.error = null }
        val errorMsg = getString(R.string.dialog_message_error_empty_input)
        if (requireView().findViewById<TextInputLayout>(R.id.input_service_type).getNormalizedText().isBlank()) { requireView().findViewById<TextInputLayout>(R.id.input_service_type).error = errorMsg; return false }
        if (requireView().findViewById<TextInputLayout>(R.id.input_document_type).getNormalizedText().isBlank()) { requireView().findViewById<TextInputLayout>(R.id.input_document_type).error = errorMsg; return false }
        // The amount is required only while its field is visible, which is only for service 0.
        if (requireView().findViewById<TextInputLayout>(R.id.input_promissory_note_value).visibility == View.VISIBLE) { if (requireView().findViewById<TextInputLayout>(R.id.input_promissory_note_value).getNormalizedText().isBlank()) { requireView().findViewById<TextInputLayout>(R.id.input_promissory_note_value).error = errorMsg; return false } }
        return true
    }

    private fun runCalculation() {
        val serviceType = (requireView().findViewById<TextInputLayout>(R.id.input_service_type).editText as AutoCompleteTextView).selectedPosition
        val docType = (requireView().findViewById<TextInputLayout>(R.id.input_document_type).editText as AutoCompleteTextView).selectedPosition
        val docName = requireView().findViewById<TextInputLayout>(R.id.input_document_type).getNormalizedText()
        // For service 0 the amount field is visible, so validation has already rejected a blank
        // value before this parse.
        val promissoryValue = if (serviceType == 0) requireView().findViewById<TextInputLayout>(R.id.input_promissory_note_value).getNormalizedText().toLong() else 0L
        val baseFee = getNotaryBaseFee(serviceType, docType, promissoryValue)
        // VAT is 9% of the base fee only, truncated; a base of 120,000 gives 10,800.
        val vat = (baseFee * 0.09).toLong()
        val registrationFee = getRegistrationFee(serviceType, docType, promissoryValue)
        val electronicRegFee = getElectronicRegistrationFee(serviceType)
        // Twice the registration fee: an amount of 10,000,000 gives a registration fee of 50,000
        // and a transfer tax of 100,000.
        val transferTax = if (isPromissoryNoteApplicable(serviceType, docType)) registrationFee * 2 else 0L
        val totalFee = baseFee + vat + registrationFee + electronicRegFee + transferTax
        val resultText = buildString {
            append(getString(R.string.label_text_notary_write_down_cost)).append(": ").append(baseFee.formatPriceLong()).appendLine()
            append(getString(R.string.label_text_value_added_tax)).append(": ").append(vat.formatPriceLong()).appendLine()
            append(getString(R.string.label_text_doc_reg_cost)).append(": ").append(registrationFee.formatPriceLong()).appendLine()
            append(getString(R.string.label_text_doc_electronic_reg_cost)).append(": ").append(electronicRegFee.formatPriceLong()).appendLine()
            append(getString(R.string.label_text_transfer_tax)).append(": ").append(transferTax.formatPriceLong()).appendLine()
            append(getString(R.string.label_text_total_cost, totalFee.formatPriceLong()))
        }
        // Passes the selected document's text and the breakdown to the result dialog.
        ResultDialogFragment.newInstance(docName, resultText).show(parentFragmentManager, "dialog")
    }

    private fun setupServiceTypeDropdown() {
        val serviceTypeItems = resources.getStringArray(R.array.content_notary_service_type)
        val inputService = requireView().findViewById<TextInputLayout>(R.id.input_service_type)
        // The callback receives the position of the chosen service in the service list.
        setupDropdown(inputService.editText as AutoCompleteTextView, serviceTypeItems) { serviceType ->
            val inputDocType = requireView().findViewById<TextInputLayout>(R.id.input_document_type)
            inputDocType.visibility = View.VISIBLE // نمایش فیلد نوع سند

            // Position 3 and any higher position fall through to the marriage documents list.
            val docItems = when (serviceType) {
                0 -> resources.getStringArray(R.array.content_notary_financial_docs)
                1 -> resources.getStringArray(R.array.content_notary_non_financial_docs)
                2 -> resources.getStringArray(R.array.content_notary_other_docs)
                else -> resources.getStringArray(R.array.content_notary_marriage_docs)
            }
            // Rebuilding the adapter also clears the document field, so a position chosen from a
            // different list cannot carry over.
            setupDropdown(inputDocType.editText as AutoCompleteTextView, docItems)

            val promissoryLayout = requireView().findViewById<TextInputLayout>(R.id.input_promissory_note_value)
            val isFinancial = serviceType == 0
            promissoryLayout.visibility = if (isFinancial) View.VISIBLE else View.GONE
            // Empties the amount so a value typed for an earlier choice is not kept.
            setText(promissoryLayout, "")
        }
    }

    // متد کمکی برای تنظیم آداپتور و شنونده کلیک
    private fun setupDropdown(autoComplete: AutoCompleteTextView, items: Array<String>, onSelected: (Int) -> Unit = {}) {
        val adapter = ArrayAdapter(requireContext(), R.layout.list_item_drop_down_text, android.R.id.text1, items)
        // Clears any text from an earlier selection before the new items are installed.
        autoComplete.setText(null)
        // With no key listener the field cannot be typed into, so a value can only come from
        // picking a list item.
        autoComplete.keyListener = null
        autoComplete.setAdapter(adapter)
        // Reports the position of the clicked item, which the fee methods use as their type index.
        autoComplete.setOnItemClickListener { _, _, position, _ -> onSelected(position) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the service dropdown is set up here; the document dropdown gets its items after the
        // first service is chosen.
        setupServiceTypeDropdown()

        requireView().findViewById<Button>(R.id.btn_calculate).setOnClickListener {
            if (validateInputFields()) {
                runCalculation()
            }
        }

        // فرمت‌کردن فیلد مبلغ به صورت همزمان با تایپ
        val promissoryEditText = requireView().findViewById<TextInputLayout>(R.id.input_promissory_note_value).editText
        // Formats the amount with thousands separators as the user types.
        promissoryEditText?.addTextChangedListener(ThousandSeparatorWatcher(promissoryEditText))
    }
}
