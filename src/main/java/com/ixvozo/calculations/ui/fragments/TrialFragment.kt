/*
 * A fee calculator screen where the user picks a petition category, then a petition type from the
 * list that category loads, and either enters an amount or gets a fixed text result. The category
 * listener swaps the type adapter and installs a new type listener. That type listener writes the
 * shared rate, resultText and amount-field visibility, which buildResultText reads later.
 * Submitting validates the visible fields and checks premium access, then either navigates to the
 * premium deep link or shows the title and result in a dialog. Views come from a cache that
 * onDestroyView empties, and saved selections are replayed after state restore so that listeners
 * and hidden state match the restored texts.
 */
package com.ixvozo.calculations.ui.fragments

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.LinearLayout
import androidx.core.net.toUri
import androidx.core.view.forEach
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.blackOak.ixvozo.R.array as ArrayIds
import com.blackOak.ixvozo.R.layout as LayoutIds
import com.blackOak.ixvozo.R.string as StringIds
import app.ids.ViewIds
import app.ui.dialog.ResultDialogFragment
import app.util.PremiumManager
import app.util.PremiumType
import app.util.ThousandSeparatorWatcher
import app.util.getNormalizedText
import app.util.setText
import com.google.android.material.textfield.TextInputLayout

class TrialFragment : Fragment(LayoutIds.fragment_trial) {
    /**
     * Fraction applied to the entered amount when a type option shows the amount field. For
     * example, 0.025 turns 20,000,000 into 500,000. Listeners overwrite it and nothing resets it,
     * but it is only read while both the amount and type fields are visible.
     */
    private var rate: Double = 0.0
    private lateinit var petitionTypeView: AutoCompleteTextView
    /**
     * Fixed result set by options that need no amount. It is kept when a later option shows the
     * amount field, and buildResultText ignores it then because it checks amount visibility first.
     */
    private var resultText: String = ""

    /**
     * Created on first lookup and maps a view id to the found view, so repeated lookups skip
     * findViewById. It holds views of the current view hierarchy only.
     */
    private var viewCache: HashMap<Int, View>? = null

    private fun setTrial2Options() {
        setPetitionTypeAdapter(ArrayIds.trial_2)
        // Replaces any type listener left by an earlier category. Each pick first hides the amount
        // field, so only position 0 asks for an amount, at rate 0.05 (200,000 gives 10,000);
        // positions 1 to 3 set a fixed text.
        petitionTypeView.setOnItemClickListener { _, _, which, _ ->
            val inputAmountView = getCachedView(ViewIds.input_amount) as TextInputLayout
            inputAmountView.visibility = View.GONE
            when (which) {
                0 -> {
                    val inputAmountView = getCachedView(ViewIds.input_amount) as TextInputLayout
                    inputAmountView.visibility = View.VISIBLE
                    val inputAmountView2 = getCachedView(ViewIds.input_amount) as TextInputLayout
                    inputAmountView2.hint = "محکومیه (تومان)"
                    rate = 0.05
                }

                1 -> {
                    resultText = "از 40 تا 180 هزار تومان"
                }

                2 -> {
                    resultText = "30 هزار تومان"
                }

                3 -> {
                    resultText = "20 هزار تومان"
                }
            }
        }
    }

    private fun setTrial4Options() {
        setPetitionTypeAdapter(ArrayIds.trial_4)
        // This listener never touches the amount field, which stays hidden because the category
        // listener hid it before loading these options.
        petitionTypeView.setOnItemClickListener { _, _, which, _ ->
            when (which) {
                0 -> {
                    resultText = "از 330 هزار تومان تا 3 میلیون و 300 هزار تومان"
                }

                1 -> {
                    resultText = "از 3 میلیون و 300 هزار تومان تا 9 میلیون و 900 هزار تومان"
                }

                2 -> {
                    resultText = "از 9 میلیون و 900 هزار تومان تا 99 میلیون تومان"
                }
            }
        }
    }

    private fun setupPetitionCategory() {
        val petitionCategories = resources.getStringArray(ArrayIds.content_petition_categories)
        val adapter = ArrayAdapter(
            requireContext(),
            LayoutIds.list_item_drop_down_text,
            android.R.id.text1,
            petitionCategories
        )

        val categoryView =
            (getCachedView(ViewIds.input_petition_category) as TextInputLayout).editText as AutoCompleteTextView
        // A null key listener stops typing, so the field only takes values picked from the list,
        // and restoreSelections can match its text back to the array.
        categoryView.keyListener = null
        categoryView.setAdapter(adapter)

        categoryView.setOnItemClickListener { _, _, categoryPosition, _ ->
            // Hide amount input
            val inputAmountView = getCachedView(ViewIds.input_amount) as TextInputLayout
            inputAmountView.visibility = View.GONE

            // Show petition type input
            val inputPetitionTypeView = getCachedView(ViewIds.input_petition_type) as TextInputLayout
            inputPetitionTypeView.visibility = View.VISIBLE
            // The type field gets an empty text, so a type picked under the previous category
            // cannot pass validateForm.
            setText(getCachedView(ViewIds.input_petition_type) as TextInputLayout, "")

            // Load the petition type options of the selected category
            when (categoryPosition) {
                0 -> setFinancialPetitionOptions()
                1 -> setTrial2Options()
                2 -> setTrial1Options()
                3 -> setTrial3Options()
                4 -> setTrial4Options()
                5 -> switchToAmountInput()
                6 -> setTrial5Options()
            }
        }
    }

    private fun setTrial5Options() {
        setPetitionTypeAdapter(ArrayIds.trial_5)

        // As in the trial 2 listener, the amount field is hidden first and only position 0 shows
        // it again with rate 0.05.
        petitionTypeView.setOnItemClickListener { _, _, which, _ ->
            getCachedView(ViewIds.input_amount).let { view ->
                (view as TextInputLayout).visibility = View.GONE
            }

            when (which) {
                0 -> {
                    val inputAmountView = getCachedView(ViewIds.input_amount) as TextInputLayout
                    inputAmountView.visibility = View.VISIBLE
                    val inputAmountView2 = getCachedView(ViewIds.input_amount) as TextInputLayout
                    inputAmountView2.hint = "هزینه دادرسی در محاکم دادگستری (تومان)"
                    rate = 0.05
                }

                1 -> {
                    resultText = "معادل هزینه دادرسی در محاکم دادگستری"
                }

                2 -> {
                    resultText = getString(StringIds.label_text_free)
                }

                3 -> {
                    resultText = "برابر هزینه دادرسی مرجع تجدید نظر"
                }
            }
        }
    }

    private fun validateForm(): Boolean {
        val layout = getCachedView(ViewIds.layout_form) as LinearLayout
        // Errors from an earlier submit are cleared on every TextInputLayout directly inside the
        // form, and the checks below stop at the first failing field, so only one field is marked.
        layout.forEach { if (it is TextInputLayout) it.error = null }
        val errorMessage = getString(StringIds.dialog_message_error_empty_input)

        if ((getCachedView(ViewIds.input_petition_category) as TextInputLayout).getNormalizedText()
                .isBlank()
        ) {
            (getCachedView(ViewIds.input_petition_category) as TextInputLayout).error =
                errorMessage
            return false
        }

        if ((getCachedView(ViewIds.input_petition_type) as TextInputLayout).getNormalizedText()
                .isBlank()
        ) {
            (getCachedView(ViewIds.input_petition_type) as TextInputLayout).error = errorMessage
            return false
        }

        // The amount is required only while visible. Category and type are rejected when blank,
        // the amount only when empty.
        if ((getCachedView(ViewIds.input_amount) as TextInputLayout).visibility == View.VISIBLE &&
            (getCachedView(ViewIds.input_amount) as TextInputLayout).getNormalizedText().isEmpty()
        ) {
            (getCachedView(ViewIds.input_amount) as TextInputLayout).error =
                getString(StringIds.dialog_message_error_empty_input)
            return false
        }

        return true
    }

    private fun submitCalculation() {
        if (!validateForm()) return

        // Validation runs before the premium check, so a user without access is sent to the
        // premium link only after filling the form.
        if (!PremiumManager.hasPremiumAccess(PremiumType.TRIAL)) {
            findNavController().navigate("shop://premium".toUri())
            return
        }

        // The picked type text becomes the dialog title.
        val title = petitionTypeView.text.toString()
        val resultText = buildResultText()

        val dialog = ResultDialogFragment.newInstance(title, resultText)
        dialog.show(parentFragmentManager, "dialog")
    }

    private fun setPetitionTypeAdapter(resId: Int) {
        val autoCompleteTextView =
            (getCachedView(ViewIds.input_petition_type) as TextInputLayout).editText as AutoCompleteTextView
        val adapter = ArrayAdapter(
            requireContext(),
            LayoutIds.list_item_drop_down_text,
            android.R.id.text1,
            resources.getStringArray(resId)
        )
        // A new adapter replaces the list but not the current text, which the category listener
        // empties separately.
        autoCompleteTextView.setAdapter(adapter)
    }

    // Fixed fee tiers plus 0.1% of the amount above 10,000,000
    private fun calculateFee(amount: Long): Long {
        // The tiers add up. For example, 50,000 pays 6,000 and 500,000 pays 36,000. 20,000,000
        // pays 6,000 + 30,000 + 40,000 + 10,000 = 86,000. The sum is cut to a whole Long, not
        // rounded.
        var allFee = 6000.0
        if (amount > 100000) allFee += 30000.0
        if (amount > 1000000) allFee += 40000.0
        if (amount > 10000000) allFee += (amount - 10000000).toDouble() * 0.001
        return allFee.toLong()
    }


    private fun buildResultText(): String {
        // Amount visibility picks the branch, so a stale resultText is never shown while an amount
        // is expected.
        return if ((getCachedView(ViewIds.input_amount) as TextInputLayout).visibility == View.VISIBLE) {
            // validateForm only ensures this text is not empty, so this step relies on the
            // normalized text parsing as a Long.
            val amount = (getCachedView(ViewIds.input_amount) as TextInputLayout).getNormalizedText()
                .toLong()

            // Type field visibility tells the two amount cases apart. Visible means a type option
            // set rate, so 20,000,000 at 0.025 gives 500,000. Hidden happens only after
            // switchToAmountInput, which uses the tiered calculateFee.
            val fee = if ((getCachedView(ViewIds.input_petition_type) as TextInputLayout).visibility == View.VISIBLE) {
                (amount * rate).toLong()
            } else {
                calculateFee(amount)
            }

            "${fee} تومان"
        } else {
            resultText
        }
    }

    private fun switchToAmountInput() {
        val inputAmountView = getCachedView(ViewIds.input_amount) as TextInputLayout
        inputAmountView.visibility = View.VISIBLE
        (getCachedView(ViewIds.input_petition_type) as TextInputLayout).visibility = View.GONE
        // The hidden type field still gets the category text. That lets the type check in
        // validateForm pass, and submitCalculation uses it as the dialog title.
        petitionTypeView.setText((getCachedView(ViewIds.input_petition_category) as TextInputLayout).getNormalizedText())
        val inputAmountView2 = getCachedView(ViewIds.input_amount) as TextInputLayout
        inputAmountView2.hint = "مبلغ چک (تومان)"
    }

    private fun setTrial1Options() {
        setPetitionTypeAdapter(ArrayIds.trial_1)

        // This list has only two priced positions, and the amount field stays hidden as the
        // category listener left it.
        petitionTypeView.setOnItemClickListener { _, _, which, _ ->
            when (which) {
                0 -> resultText = "20 هزار تومان"
                1 -> resultText = "40 هزار تومان"
            }
        }
    }

    private fun setFinancialPetitionOptions() {
        setPetitionTypeAdapter(ArrayIds.content_financial_petition_types)

        petitionTypeView.setOnItemClickListener { _, _, which, _ ->
            val inputAmountView = getCachedView(ViewIds.input_amount) as TextInputLayout
            inputAmountView.visibility = View.GONE

            // Positions 1 to 4 ask for an amount with rising rates of 0.025, 0.035, 0.045 and
            // 0.055; the rest set fixed texts. For example, 1,000,000 at position 3 gives 45,000.
            when (which) {
                0 -> resultText = "2 هزار تومان"

                1 -> {
                    val inputAmountView = getCachedView(ViewIds.input_amount) as TextInputLayout
                    inputAmountView.visibility = View.VISIBLE
                    val inputAmountView2 = getCachedView(ViewIds.input_amount) as TextInputLayout
                    inputAmountView2.hint = "ارزش خواسته (تومان)"
                    rate = 0.025
                }

                2 -> {
                    val inputAmountView = getCachedView(ViewIds.input_amount) as TextInputLayout
                    inputAmountView.visibility = View.VISIBLE
                    val inputAmountView2 = getCachedView(ViewIds.input_amount) as TextInputLayout
                    inputAmountView2.hint = "ارزش خواسته (تومان)"
                    rate = 0.035
                }

                3 -> {
                    val inputAmountView = getCachedView(ViewIds.input_amount) as TextInputLayout
                    inputAmountView.visibility = View.VISIBLE
                    val inputAmountView2 = getCachedView(ViewIds.input_amount) as TextInputLayout
                    inputAmountView2.hint = "ارزش خواسته (تومان)"
                    rate = 0.045
                }

                4 -> {
                    val inputAmountView = getCachedView(ViewIds.input_amount) as TextInputLayout
                    inputAmountView.visibility = View.VISIBLE
                    val inputAmountView2 = getCachedView(ViewIds.input_amount) as TextInputLayout
                    inputAmountView2.hint = "ارزش خواسته (تومان)"
                    rate = 0.055
                }

                5 -> resultText = "150 هزار تومان"

                6 -> resultText = "از 40 تا 180 هزار تومان"

                7 -> resultText = "30 هزار تومان"

                // Branches are matched by value, so listing 9 and 10 before 8 changes nothing.
                9 -> resultText = "5 هزار تومان"

                10 -> resultText = "5 هزار تومان"

                8 -> resultText = "1500 تومان"

                11 -> resultText = "30 هزار تومان"

                12 -> resultText = "10 هزار تومان"

                13 -> resultText = "30 هزار تومان"

                14 -> resultText = "30 هزار تومان"

                15 -> resultText = "30 هزار تومان"

                16 -> resultText = "30 هزار تومان"
            }
        }
    }

    private fun setTrial3Options() {
        setPetitionTypeAdapter(ArrayIds.trial_3)
        petitionTypeView.setOnItemClickListener { _, _, which, _ ->
            when (which) {
                0 -> resultText = "10 هزار تومان"
                1 -> resultText = "30 هزار تومان"
                2 -> resultText = "20 هزار تومان"
                3 -> resultText = "50 هزار تومان"
                4 -> resultText = "30 هزار تومان"
                5 -> resultText = "30 هزار تومان"
                6 -> resultText = "20 هزار تومان"
                7 -> resultText = "15 هزار تومان"
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing here drops references to views of the destroyed hierarchy. Without it, a
        // recreated view would be served the old, detached views from the cache.
        clearViewCache()
    }

    fun clearViewCache() {
        viewCache?.clear()
    }

    /**
     * Returns the cached view, or looks it up in the current view. When the fragment has no view
     * or the id is not found, it returns null without caching, so a later call tries again.
     */
    fun getCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        if (viewCache?.get(id) == null) {
            // The elvis return leaves the whole method before put runs, so null is never stored.
            viewCache?.put(id, view?.findViewById(id) ?: return null)
        }
        return viewCache?.get(id)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Restored texts do not bring back the adapters, listeners, amount field or result, so the
        // saved choices are replayed.
        restoreSelections()
    }

    private fun restoreSelections() {
        val categoryView =
            (getCachedView(ViewIds.input_petition_category) as TextInputLayout).editText as AutoCompleteTextView
        val categoryPosition = resources.getStringArray(ArrayIds.content_petition_categories)
            .indexOf(categoryView.text.toString())
        // A category text that is not in the array, including the empty text of a first open,
        // means there is nothing to replay.
        if (categoryPosition < 0) return
        // The type text is read before the category replay, because that listener empties it.
        val type = petitionTypeView.text.toString()
        // Null parent and view are passed because the listeners in this file only use the
        // position.
        categoryView.onItemClickListener?.onItemClick(null, null, categoryPosition, 0)
        // Category 5 sets no adapter, so with no adapter from an earlier pick the replay stops
        // here.
        val adapter = petitionTypeView.adapter ?: return
        val typePosition = (0 until adapter.count).firstOrNull { adapter.getItem(it).toString() == type } ?: return
        // Passing false sets the text without filtering, so the dropdown list does not open during
        // restore.
        petitionTypeView.setText(type, false)
        // Replaying the type click brings back rate, resultText and amount visibility for the
        // restored type.
        petitionTypeView.onItemClickListener?.onItemClick(null, null, typePosition, 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // onViewStateRestored runs after this method, so restoreSelections finds the listeners and
        // petitionTypeView set here.
        super.onViewCreated(view, savedInstanceState)

        // Setup petition category first
        setupPetitionCategory()

        // Petition type can only be picked from the list
        petitionTypeView = (getCachedView(ViewIds.input_petition_type) as TextInputLayout).editText as AutoCompleteTextView
        petitionTypeView.keyListener = null

        // Handle calculate button
        (getCachedView(ViewIds.btn_calculate) as Button).setOnClickListener {
            submitCalculation()
        }

        // Setup money input formatting
        (getCachedView(ViewIds.input_amount) as TextInputLayout).editText?.let { editText ->
            editText.addTextChangedListener(ThousandSeparatorWatcher(editText))
        }
    }
}
