/*
 * Assessment-fee calculator screen: the user picks a service type from a dropdown, may enter an
 * amount and tick options, and a dialog then shows either a computed fee or a fixed cost range.
 * The dropdown position is used directly as an index into ServiceType.values(), and that type
 * decides which fields and checkboxes are visible. On calculate, isInputValid checks the form.
 * Types ordered before STATISTICS go through calculateAndShowFor and the tiered fee functions.
 * Later types, and handwriting recognition marked as non-financial or criminal, go to
 * showCostRange. Each fee function adds per-band rates to a base fee and caps the total.
 */
package com.ixvozo.calculations.ui.fragments

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.blackOak.ixvozo.R
import app.inheritance.ServiceType
import app.ui.dialog.ResultDialogFragment
import app.util.ThousandSeparatorWatcher
import app.util.formatPriceInt
import app.util.formatPriceLong
import app.util.normalizedText
import app.util.selectedPosition
import com.google.android.material.textfield.TextInputLayout
import kotlin.math.min

class AssessmentWageFragment : Fragment(R.layout.fragment_assessment_wage) {

    /**
     * Clears old errors on the direct TextInputLayout children of layout_form, then flags only the
     * first failing field: the type if it is empty, otherwise the amount if it is visible and
     * empty. Returns true when neither applies.
     */
    private fun isInputValid(): Boolean {
        val parent = requireView().findViewById<LinearLayout>(R.id.layout_form)

        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (child is TextInputLayout) {
                child.error = null
            }
        }

        val errorMessage = getString(R.string.dialog_message_error_empty_input)
        var errorInput: TextInputLayout? = null

        // The visibility check keeps a hidden amount field from blocking range-only types.
        if (requireView().findViewById<TextInputLayout>(R.id.input_assessment_type).normalizedText.isNullOrBlank()) {
            errorInput = requireView().findViewById(R.id.input_assessment_type)
        } else if (requireView().findViewById<TextInputLayout>(R.id.input_amount).isVisible &&
            requireView().findViewById<TextInputLayout>(R.id.input_amount).normalizedText.isNullOrBlank()
        ) {
            errorInput = requireView().findViewById(R.id.input_amount)
        } else
        //no errors
            return true

        errorInput!!.error = errorMessage

        return false
    }

    /**
     * Reads the amount, sends it to the fee function for the type and shows the formatted result
     * with the selected type text; a type without a branch here gets 0.
     */
    private fun calculateAndShowFor(serviceType: ServiceType) {
        val amount =
            requireView().findViewById<TextInputLayout>(R.id.input_amount).normalizedText.toLong()
        val assessedAmount: Long = when (serviceType) {
            ServiceType.ACCOUNTING,
            ServiceType.DAMAGE,
            ServiceType.CONTRACT_BREACH,
            -> calculateTotalCostFee(amount)
            ServiceType.RENT_COST -> calculateRentFee(amount)
            ServiceType.TENURE_WAGE -> calculateTenureFee(amount)
            ServiceType.MAPPING -> {
                val isClearObstacle = requireView()
                    .findViewById<CheckBox>(R.id.chk_obstacle_is_clear).isChecked
                calculateMappingFee(amount, isClearObstacle)
            }
            ServiceType.HANDWRITING_RECOGNITION -> calculateHandwritingFee(amount)
            ServiceType.WATER -> calculateWaterFee(amount)
            ServiceType.PRICING -> calculatePricingFee(amount)
            ServiceType.EMPLOYER_EMPLOYEE_DISCORD -> calculateDiscordFee(amount)
            else -> 0
        }
        val selectedText =
            requireView().findViewById<TextInputLayout>(R.id.input_assessment_type).normalizedText

        showResultDialog(selectedText, assessedAmount.formatPriceLong())
    }

    /**
     * Picks a fixed cost pair by ordinal; any ordinal not listed gives 0 to 0, which is shown as a
     * single formatted zero.
     */
    private fun showCostRange(serviceType: ServiceType) {
        // min and max cost, keyed by the service type's position in the enum
        val range = when (serviceType.ordinal) {
            7 -> 400_000 to 3_000_000
            10 -> 300_000 to 2_000_000
            11 -> 300_000 to 4_000_000
            12 -> 200_000 to -1
            13 -> 200_000 to 3_000_000
            14 -> 300_000 to 3_000_000
            15 -> 300_000 to 4_000_000
            16 -> 500_000 to 500_000
            17 -> 250_000 to 300_000
            18 -> 700_000 to 700_000
            19 -> 300_000 to 300_000
            20 -> 400_000 to 8_000_000
            21 -> 800_000 to 800_000
            22 -> 400_000 to 4_000_000
            23 -> 400_000 to 4_000_000
            24 -> 300_000 to 5_000_000
            25 -> 300_000 to 300_000
            else -> 0 to 0
        }
        val selectedText =
            requireView().findViewById<TextInputLayout>(R.id.input_assessment_type).normalizedText

        // Equal ends show one price; otherwise two lines, the minimum and then the maximum.
        val result =
            if (range.first == range.second)
                range.first.formatPriceInt()
            else
                StringBuilder()
                    .also {
                        val min = range.first.formatPriceInt()
                        val max = range.second.formatPriceInt()

                        it.appendLine(getString(R.string.label_text_min_cost, min))
                            .append(getString(R.string.label_text_max_cost, max))
                    }.toString()
        showResultDialog(selectedText, result)
    }

    /**
     * 1.5 times the pricing fee, e.g. amount 20,000,000 gives a pricing fee of 370,000 and 555,000
     * here.
     */
    private fun calculateTotalCostFee(amount: Long): Long {
        var out = 0L
        out += calculatePricingFee(amount)
        return (out.toDouble() * 1.5).toLong()
    }

    private fun calculateHandwritingFee(amount: Long): Long {
        var out: Long = 0L
        out += calculatePricingFee(amount)
        // The pricing fee is capped at 5,000,000.
        return min(out, 50 * 100000L)
    }

    /**
     * Twice the pricing fee, e.g. 20,000,000 gives 740,000.
     */
    private fun calculateDiscordFee(amount: Long): Long {
        var out = 0L
        out += calculatePricingFee(amount)
        out += calculatePricingFee(amount)
        return out
    }

    /**
     * Marginal bands on a base of 300,000: each band charges its rate only on the part of the
     * amount inside it, with coerceAtMost clipping the amount at the band top. E.g. 20,000,000
     * gives 10,000,000 × 0.005 = 50,000 plus 5,000,000 × 0.004 = 20,000, for 370,000 in total.
     * Amounts up to 5,000,000 pay only the base, and the total is capped at 59,000,000.
     */
    private fun calculatePricingFee(amount: Long): Long {
        var out = 300 * 1000.0
        if (amount > 50 * 100000L) out += (amount.coerceAtMost(150 * 100000L) - 50 * 100000L) * 0.005
        if (amount > 150 * 100000L) out += (amount.coerceAtMost(250 * 100000L) - 150 * 100000L) * 0.004
        if (amount > 250 * 100000L) out += (amount.coerceAtMost(1000 * 100000L) - 250 * 100000L) * 0.003
        if (amount > 1000 * 100000L) out += (amount.coerceAtMost(10000 * 100000L) - 1000 * 100000L) * 0.00125
        if (amount > 10000 * 100000L) out += (amount.coerceAtMost(150000 * 100000L) - 10000 * 100000L) * 0.0006
        if (amount > 150000 * 100000L) out += (amount.coerceAtMost(500000 * 100000L) - 150000 * 100000L) * 0.0003
        if (amount > 500000 * 100000L) out += (amount.coerceAtMost(650000 * 100000L) - 500000 * 100000L) * 0.00025
        if (amount > 650000 * 100000L) out += (amount.coerceAtMost(1000000 * 100000L) - 650000 * 100000L) * 0.00015
        if (amount > 1000000 * 100000L) out += (amount.coerceAtMost(3000000 * 100000L) - 1000000 * 100000L) * 0.00012
        if (amount > 3000000 * 100000L) out += (amount - 3000000 * 100000L) * 0.0001
        return out.coerceAtMost(5.9e7).toLong()
    }

    /**
     * Base 300,000, then 10% from 1,500,000 to 5,000,000, 5% up to 10,000,000 and 2% above that.
     * E.g. 6,000,000 gives 300,000 + 350,000 + 50,000 = 700,000. The cap is 30,000,000.
     */
    private fun calculateRentFee(amount: Long): Long {
        var out = 300 * 1000.0
        if (amount > 15 * 100000L) out += (amount.coerceAtMost(50 * 100000L) - 15 * 100000L) * 0.1
        if (amount > 50 * 100000L) out += (amount.coerceAtMost(100 * 100000L) - 50 * 100000L) * 0.05
        if (amount > 100 * 100000L) out += (amount - 100 * 100000L) * 0.02
        return out.coerceAtMost(300 * 100000.0).toLong()
    }

    /**
     * 1.25 times the rent fee, e.g. 6,000,000 gives 875,000. The cap is applied before the
     * multiplication, so this can reach 37,500,000.
     */
    private fun calculateTenureFee(rentAmountSum: Long): Long {
        val out = calculateRentFee(rentAmountSum).toDouble() * 1.25
        return out.toLong()
    }

    /**
     * Base 400,000 when the obstacle box is ticked, otherwise 1,000,000. Adds 40 per unit of area
     * from 1,000 to 100,000 and 20 per unit above that. E.g. area 2,000 with the box ticked gives
     * 440,000. The cap is 8,000,000 or 10,000,000.
     */
    private fun calculateMappingFee(area: Long, isClearObstacle: Boolean): Long {
        var out = if (isClearObstacle) 400 * 1000L else 1000 * 1000L
        if (area > 1000) out += (area.coerceAtMost(100_000) - 1000) * 40
        if (area > 100_000) out += (area - 100_000) * 20

        out = out.coerceAtMost(if (isClearObstacle) 8000 * 1000L else 10000 * 1000L)
        return out
    }

    /**
     * E.g. 1,500 gives 300,000 + 950 × 200 + 500 × 80 = 530,000; the cap is 3,500,000.
     */
    private fun calculateWaterFee(consumptionSum: Long): Long {
        var out = 300_000L
        if (consumptionSum > 50L) {
            out += (consumptionSum.coerceAtMost(1_000L) - 50L) * 200L
        }
        if (consumptionSum > 1_000L) {
            out += (consumptionSum - 1_000L) * 80L
        }
        out = out.coerceAtMost(35 * 100000L)
        return out
    }

    private fun setupAssessmentTypeDropdown() {
        // The click handler maps the list position straight to ServiceType.values(), so this array
        // must list the types in enum order.
        val items = resources.getStringArray(R.array.content_assessment_type)
        val adapter = ArrayAdapter(
            requireContext(),
            R.layout.list_item_drop_down_text,
            android.R.id.text1,
            items
        )
        val input = requireView()
            .findViewById<TextInputLayout>(R.id.input_assessment_type)
            .editText as AutoCompleteTextView

        input.apply {
            setText(null)
            // With no key listener the field cannot be typed into, so its text only ever comes
            // from a list pick.
            keyListener = null
            setAdapter(adapter)
            setOnItemClickListener { _, _, position, _ ->
                val serviceType = ServiceType.values()[position]
                requireView().apply {
                    // This uncheck must come before the visibility line: it fires the checkbox
                    // listener, which shows the amount field and would otherwise undo hiding it.
                    requireView().findViewById<CheckBox>(R.id.chk_non_financial_or_criminal).isChecked =
                        false
                    // The amount is shown only for types before STATISTICS, the ones that
                    // calculateAndShowFor computes.
                    findViewById<TextInputLayout>(R.id.input_amount).isVisible =
                        serviceType < ServiceType.STATISTICS
                    val hint = when (serviceType) {
                        ServiceType.ACCOUNTING,
                        ServiceType.HANDWRITING_RECOGNITION,
                        ServiceType.PRICING,
                        ServiceType.CONTRACT_BREACH,
                        -> R.string.input_hint_subject_value
                        ServiceType.DAMAGE -> R.string.input_hint_assessed_damage
                        ServiceType.WATER -> R.string.input_hint_water_consumption
                        ServiceType.EMPLOYER_EMPLOYEE_DISCORD -> R.string.input_hint_contract_value
                        ServiceType.RENT_COST -> R.string.input_hint_rent_cost
                        ServiceType.TENURE_WAGE, ServiceType.MAPPING -> R.string.input_hint_land_area
                        else -> null
                    }
                    // A type without a hint keeps the previous hint.
                    hint?.let {
                        requireView().findViewById<TextInputLayout>(R.id.input_amount)
                            .hint = getString(it)
                    }
                    requireView().findViewById<CheckBox>(R.id.chk_non_financial_or_criminal)
                        .isVisible = serviceType == ServiceType.HANDWRITING_RECOGNITION

                    requireView().findViewById<CheckBox>(R.id.chk_obstacle_is_clear).isVisible =
                        serviceType == ServiceType.MAPPING
                    // Reset so that a tick from an earlier mapping pick does not carry over.
                    requireView().findViewById<CheckBox>(R.id.chk_obstacle_is_clear).isChecked =
                        false
                }
            }
        }
    }

    private fun showResultDialog(selectedText: String?, result: String) {
        ResultDialogFragment.newInstance(selectedText, result).show(
            parentFragmentManager, "dialog"
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<Button>(R.id.btn_calculate).setOnClickListener {
            val valid = isInputValid()
            if (valid) {
                val serviceType =
                    ServiceType.values()[(requireView().findViewById<TextInputLayout>(R.id.input_assessment_type).editText as AutoCompleteTextView).selectedPosition]
                val isCriminal = requireView()
                    .findViewById<CheckBox>(R.id.chk_non_financial_or_criminal).isChecked
                // Handwriting recognition with the criminal box ticked has its amount field
                // hidden, so it gets a range instead.
                if (serviceType < ServiceType.STATISTICS &&
                    !(serviceType == ServiceType.HANDWRITING_RECOGNITION && isCriminal)
                ) {
                    calculateAndShowFor(serviceType)
                } else {
                    showCostRange(serviceType)
                }
            }
        }
        requireView().findViewById<TextInputLayout>(R.id.input_amount).editText?.run {
            this.addTextChangedListener(ThousandSeparatorWatcher(this))
        }
        setupAssessmentTypeDropdown()

        // Ticking hides the amount field, so isInputValid skips it and calculate shows a range.
        requireView().findViewById<CheckBox>(R.id.chk_non_financial_or_criminal)
            .setOnCheckedChangeListener { _, isChecked ->
                requireView()
                    .findViewById<TextInputLayout>(R.id.input_amount).isVisible = !isChecked
            }
    }
}
